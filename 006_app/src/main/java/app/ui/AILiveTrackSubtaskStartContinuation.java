/*
 * Holds the saved state for AILiveWorkflowMobTracker.trackSubtaskStart: only the resumed value, a
 * label and the tracker. invokeSuspend stores the value and sets the label's sign bit. It then
 * calls trackSubtaskStart with five nulls and this frame, and returns that call's result
 * unchanged.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
        f = "AILiveWorkflowMobTracker.kt",
        l = {245},
        m = "trackSubtaskStart",
        c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.trace.AILiveWorkflowMobTracker"
)
public final class AILiveTrackSubtaskStartContinuation extends _03X5 {
    public Object result;
    public int label;
    public final AILiveWorkflowMobTracker tracker;

    public AILiveTrackSubtaskStartContinuation(AILiveWorkflowMobTracker tracker, _03X3<? super AILiveTrackSubtaskStartContinuation> continuation) {
        super((_03X3) continuation);
        this.tracker = tracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("AILiveWorkflowMobTracker@5945.trackSubtaskStart$1");
        this.result = result;
        // The lower label bits are left as they were; only the sign bit is added.
        this.label |= Integer.MIN_VALUE;
        final Object trackSubtaskStart = this.tracker.trackSubtaskStart(null, null, null, null, null, this);
        TraceLogger.exit("AILiveWorkflowMobTracker@5945.trackSubtaskStart$1");
        return trackSubtaskStart;
    }
}
