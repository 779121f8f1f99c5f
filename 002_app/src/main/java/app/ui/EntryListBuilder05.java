/*
 * Registers ICON and ICON_WITH_TEXT on the given ItemListConfig. The style functions do nothing,
 * so only the layout setters, LayoutSetter08 and LayoutSetter09, change anything for these
 * entries.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EntryListBuilder05 extends LambdaBase implements Function1 {
    public EntryListBuilder05() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemListConfig $this$build = (ItemListConfig) obj;
        $this$build.add(IconKind.ICON, new EntryPair(BindingFactory.style(new NoOpAction09()), BindingFactory.layout(new LayoutSetter08())));
        $this$build.add(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.style(new NoOpAction10()), BindingFactory.layout(new LayoutSetter09())));
        return Unit.INSTANCE;
    }
}
