/*
 * Registers all three kinds on the given ItemListConfig with icon-less style setters. ICON and
 * LANDSCAPE_ICON end up with the same layout id, because LayoutSetter10 and LayoutSetter12 assign
 * one value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EntryListBuilder06 extends LambdaBase implements Function1 {
    public EntryListBuilder06() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A wrong argument type ends the build with ClassCastException before any kind is added.
        ItemListConfig $this$build = (ItemListConfig) obj;
        $this$build.add(IconKind.ICON, new EntryPair(BindingFactory.style(new IconStyleSetter11()), BindingFactory.layout(new LayoutSetter10())));
        $this$build.add(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.style(new IconStyleSetter12()), BindingFactory.layout(new LayoutSetter11())));
        $this$build.add(IconKind.LANDSCAPE_ICON, new EntryPair(BindingFactory.style(new IconStyleSetter13()), BindingFactory.layout(new LayoutSetter12())));
        return Unit.INSTANCE;
    }
}
