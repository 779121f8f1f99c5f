/*
 * Registers only ICON and ICON_WITH_TEXT on the given ItemListConfig; no LANDSCAPE_ICON entry is
 * added. Each style setter nulls the icon, and each layout setter assigns its own layout id.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EntryListBuilder03 extends LambdaBase implements Function1 {
    public EntryListBuilder03() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemListConfig $this$build = (ItemListConfig) obj;
        $this$build.add(IconKind.ICON, new EntryPair(BindingFactory.style(new IconStyleSetter07()), BindingFactory.layout(new LayoutSetter04())));
        $this$build.add(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.style(new IconStyleSetter08()), BindingFactory.layout(new LayoutSetter05())));
        return Unit.INSTANCE;
    }
}
