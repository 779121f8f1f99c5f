/*
 * One-argument callback that fixes the second argument of the plan's two-argument callback: invoke
 * passes its item with the stored flag and returns that callback's result.
 */
package app.ui;

import X._02pH;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BoardFlagInvoker extends _02pH implements Function1 {
    public final BoardRenderPlan plan;
    public final boolean flag;

    public BoardFlagInvoker(BoardRenderPlan boardRenderPlan, boolean flag) {
        super(1);
        this.plan = boardRenderPlan;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object item) {
        // The cast happens at call time, so a callback of another type fails only when invoked.
        return ((Function2) this.plan.callback).invoke(item, this.flag);
    }
}
