/*
 * Registers ICON and ICON_WITH_TEXT on the given ItemListConfig. Each kind pairs a style setter
 * that sets a shared title and text id and a null icon with a layout setter that picks a separate
 * layout.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EntryListBuilder04 extends LambdaBase implements Function1 {
    public EntryListBuilder04() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemListConfig $this$build = (ItemListConfig) obj;
        $this$build.add(IconKind.ICON, new EntryPair(BindingFactory.style(new IconStyleSetter09()), BindingFactory.layout(new LayoutSetter06())));
        $this$build.add(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.style(new IconStyleSetter10()), BindingFactory.layout(new LayoutSetter07())));
        return Unit.INSTANCE;
    }
}
