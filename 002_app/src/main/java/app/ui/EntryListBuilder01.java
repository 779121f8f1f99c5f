/*
 * Registers three item kinds on the ItemListConfig it receives: ICON, ICON_WITH_TEXT and
 * LANDSCAPE_ICON. Each kind gets an EntryPair made of a style setter, passed through
 * BindingFactory.style, and a layout function that does nothing, passed through
 * BindingFactory.layout.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EntryListBuilder01 extends LambdaBase implements Function1 {
    public EntryListBuilder01() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if invoke is given anything other than an
        // ItemListConfig.
        ItemListConfig $this$build = (ItemListConfig) obj;
        $this$build.add(IconKind.ICON, new EntryPair(BindingFactory.style(new IconStyleSetter01()), BindingFactory.layout(new NoOpAction03())));
        $this$build.add(IconKind.ICON_WITH_TEXT, new EntryPair(BindingFactory.style(new IconStyleSetter02()), BindingFactory.layout(new NoOpAction04())));
        $this$build.add(IconKind.LANDSCAPE_ICON, new EntryPair(BindingFactory.style(new IconStyleSetter03()), BindingFactory.layout(new NoOpAction05())));
        return Unit.INSTANCE;
    }
}
