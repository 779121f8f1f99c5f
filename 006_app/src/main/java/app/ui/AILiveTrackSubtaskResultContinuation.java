/*
 * Holds the saved state for AILiveWorkflowMobTracker.trackSubtaskResult: three untyped slots, a
 * boolean, an int, a long, the resumed value and a label. invokeSuspend records the value and
 * marks the label's top bit. It then calls trackSubtaskResult with placeholder arguments and this
 * frame, returning its result.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
        f = "AILiveWorkflowMobTracker.kt",
        l = {267, 281},
        m = "trackSubtaskResult",
        c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.trace.AILiveWorkflowMobTracker"
)
public final class AILiveTrackSubtaskResultContinuation extends _03X5 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    // Boolean, int and long slots that the call saves and restores alongside the untyped ones.
    public boolean Z$0;
    public int I$0;
    public long J$0;
    public Object result;
    public int label;
    public final AILiveWorkflowMobTracker tracker;

    public AILiveTrackSubtaskResultContinuation(AILiveWorkflowMobTracker tracker, _03X3<? super AILiveTrackSubtaskResultContinuation> continuation) {
        super((_03X3) continuation);
        this.tracker = tracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("AILiveWorkflowMobTracker@5945.trackSubtaskResult$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The nulls, false, 0 and 0L are placeholders in parameter order; the real values live in
        // the frame.
        final Object trackSubtaskResult = this.tracker.trackSubtaskResult(null, null, null, false, 0, null, 0L, null, null, this);
        TraceLogger.exit("AILiveWorkflowMobTracker@5945.trackSubtaskResult$1");
        return trackSubtaskResult;
    }
}
