/*
 * Registers ICON and ICON_WITH_TEXT on the given ItemListConfig. Each kind pairs a style function
 * that does nothing with a layout setter, LayoutSetter13 or LayoutSetter14, that sets that kind's
 * layout id.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EntryListBuilder07 extends LambdaBase implements Function1 {
    public EntryListBuilder07() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemListConfig $this$build = (ItemListConfig) obj;
        $this$build.add(IconKind.ICON, new EntryPair(BindingFactory.style(new NoOpAction11()), BindingFactory.layout(new LayoutSetter13())));
        $this$build.add(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.style(new NoOpAction12()), BindingFactory.layout(new LayoutSetter14())));
        return Unit.INSTANCE;
    }
}
