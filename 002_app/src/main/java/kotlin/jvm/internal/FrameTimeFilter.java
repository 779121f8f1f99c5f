/*
 * Holds one long cutoff and applies it in one of four ways chosen by dispatchIndex. Two branches
 * are predicates over BudgetedTask. One returns a PlayerParams2 copy carrying the cutoff. One is a
 * builder step that records the cutoff as a parameter. Other indexes make invoke return null.
 */
package kotlin.jvm.internal;

import app.ui.BudgetedTask;
import app.ui.FrameStatus;
import common.LambdaBase;
import app.ui.ParamBuilder2;
import app.ui.ParamKeys5;
import app.ui.PlayerParams2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FrameTimeFilter extends LambdaBase implements Function1 {
    public final int dispatchIndex;
    public long cutoff;

    public FrameTimeFilter(long cutoff, int dispatchIndex) {
        super(1);
        this.dispatchIndex = dispatchIndex;
        this.cutoff = cutoff;
    }

    public static final Object invoke0(FrameTimeFilter $this, Object obj) {
        BudgetedTask it = (BudgetedTask) obj;
        // The bound is inclusive, so a task stamped exactly at the cutoff passes. invoke1 uses the
        // same bound with the opposite status test, so any task at or before the cutoff matches
        // exactly one of the two predicates.
        return it.timestamp <= $this.cutoff && it.status == FrameStatus.SECOND_FRAME_REQUIRED;
    }

    public static final Object invoke1(FrameTimeFilter $this, Object obj) {
        BudgetedTask it = (BudgetedTask) obj;
        return it.timestamp <= $this.cutoff && it.status != FrameStatus.SECOND_FRAME_REQUIRED;
    }
    public static final Object invoke2(FrameTimeFilter $this, Object obj) {
        // The cutoff goes into the long slot of the PlayerParams2 returned by copy, with
        // default-looking values in the other explicit arguments.
        return PlayerParams2.copy((PlayerParams2) obj, null, $this.cutoff, false, 0, 13);
    }

    public static Object invoke3(FrameTimeFilter $this, Object obj) {
        ParamBuilder2 $this$withSafe = (ParamBuilder2) obj;
        // Adds the cutoff under ParamKeys5.CUTOFF_TIME and returns Unit, so this branch works as a
        // configuration block on the builder.
        $this$withSafe.withParam(ParamKeys5.CUTOFF_TIME, $this.cutoff);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.dispatchIndex){
            case 0:
                return invoke0(this, obj);
            case 1:
                return invoke1(this, obj);
            case 2:
                return invoke2(this, obj);
            case 3:
                return invoke3(this, obj);
        }
        return null;
    }
}
