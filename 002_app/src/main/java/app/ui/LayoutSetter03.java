/*
 * Assigns the same layoutRes as LayoutSetter01. Any other ItemLayout field stays as it was before
 * the call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutSetter03 extends LambdaBase implements Function1 {
    public LayoutSetter03() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemLayout $this$applyLayout = (ItemLayout) obj;
        $this$applyLayout.layoutRes = online.lihon.tiktok.R.layout.i4x;
        return Unit.INSTANCE;
    }
}
