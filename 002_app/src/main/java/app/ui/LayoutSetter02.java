/*
 * Overwrites the ItemLayout's layoutRes with a single layout id and leaves every other field
 * unchanged. It takes exactly one argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutSetter02 extends LambdaBase implements Function1 {
    public LayoutSetter02() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemLayout $this$applyLayout = (ItemLayout) obj;
        $this$applyLayout.layoutRes = online.lihon.tiktok.R.layout.i4y;
        return Unit.INSTANCE;
    }
}
