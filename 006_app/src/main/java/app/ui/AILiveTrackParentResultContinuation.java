/*
 * Holds the saved state for AILiveWorkflowMobTracker.trackParentResult: a boolean, an int, a long,
 * two untyped slots, the resumed value and a label. invokeSuspend stores the value and sets the
 * top bit of label. It then calls trackParentResult with placeholder arguments and this frame, and
 * returns its result.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
        f = "AILiveWorkflowMobTracker.kt",
        l = {220, 233, 234},
        m = "trackParentResult",
        c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.trace.AILiveWorkflowMobTracker"
)
public final class AILiveTrackParentResultContinuation extends _03X5 {
    // Primitive slots keep their own types, so the boolean, int and long survive a resume without
    // boxing.
    public boolean Z$0;
    public int I$0;
    public Object L$0;
    public Object L$1;
    public long J$0;
    public Object result;
    public int label;
    public final AILiveWorkflowMobTracker tracker;

    public AILiveTrackParentResultContinuation(AILiveWorkflowMobTracker tracker, _03X3<? super AILiveTrackParentResultContinuation> continuation) {
        super((_03X3) continuation);
        this.tracker = tracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("AILiveWorkflowMobTracker@5945.trackParentResult$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // false, 0 and 0L fill the primitive parameters and null fills the object ones; none of
        // them carries real data.
        final Object trackParentResult = this.tracker.trackParentResult(null, false, 0, null, 0L, null, null, this);
        TraceLogger.exit("AILiveWorkflowMobTracker@5945.trackParentResult$1");
        return trackParentResult;
    }
}
