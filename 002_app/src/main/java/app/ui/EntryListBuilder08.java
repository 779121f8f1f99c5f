/*
 * Registers ICON, ICON_WITH_TEXT and LANDSCAPE_ICON on the given ItemListConfig. Every style
 * function does nothing. ICON and ICON_WITH_TEXT get LayoutSetter15 and LayoutSetter16 for layout,
 * and LANDSCAPE_ICON is passed LayoutI5tSetter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EntryListBuilder08 extends LambdaBase implements Function1 {
    public EntryListBuilder08() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemListConfig $this$build = (ItemListConfig) obj;
        $this$build.add(IconKind.ICON, new EntryPair(BindingFactory.style(new NoOpAction13()), BindingFactory.layout(new LayoutSetter15())));
        $this$build.add(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.style(new NoOpAction14()), BindingFactory.layout(new LayoutSetter16())));
        $this$build.add(IconKind.LANDSCAPE_ICON, new EntryPair(BindingFactory.style(new NoOpAction15()), BindingFactory.layout(new LayoutI5tSetter())));
        return Unit.INSTANCE;
    }
}
