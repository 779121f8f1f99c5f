/*
 * Registers ICON, ICON_WITH_TEXT and LANDSCAPE_ICON on the given ItemListConfig. Each kind pairs
 * one of IconStyleSetter04 to 06, which all set the same values, with a layout function that
 * ignores its argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EntryListBuilder02 extends LambdaBase implements Function1 {
    public EntryListBuilder02() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast fails with ClassCastException on any other argument type.
        ItemListConfig $this$build = (ItemListConfig) obj;
        $this$build.add(IconKind.ICON, new EntryPair(BindingFactory.style(new IconStyleSetter04()), BindingFactory.layout(new NoOpAction06())));
        $this$build.add(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.style(new IconStyleSetter05()), BindingFactory.layout(new NoOpAction07())));
        $this$build.add(IconKind.LANDSCAPE_ICON, new EntryPair(BindingFactory.style(new IconStyleSetter06()), BindingFactory.layout(new NoOpAction08())));
        return Unit.INSTANCE;
    }
}
