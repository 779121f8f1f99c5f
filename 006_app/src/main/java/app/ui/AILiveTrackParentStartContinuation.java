/*
 * Holds the saved state for AILiveWorkflowMobTracker.trackParentStart: only the resumed value, a
 * label and the tracker. On resume, invokeSuspend stores the value, sets the label's sign bit and
 * calls trackParentStart with three nulls and this frame. It returns whatever trackParentStart
 * returns.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
        f = "AILiveWorkflowMobTracker.kt",
        l = {200},
        m = "trackParentStart",
        c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.trace.AILiveWorkflowMobTracker"
)
public final class AILiveTrackParentStartContinuation extends _03X5 {
    public Object result;
    public int label;
    public final AILiveWorkflowMobTracker tracker;

    public AILiveTrackParentStartContinuation(AILiveWorkflowMobTracker tracker, _03X3<? super AILiveTrackParentStartContinuation> continuation) {
        super((_03X3) continuation);
        this.tracker = tracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("AILiveWorkflowMobTracker@5945.trackParentStart$1");
        this.result = result;
        // Must run before the call, because trackParentStart receives this frame and reads the
        // label.
        this.label |= Integer.MIN_VALUE;
        // Passing nulls is fine here only because the state travels in this frame.
        final Object trackParentStart = this.tracker.trackParentStart(null, null, null, this);
        TraceLogger.exit("AILiveWorkflowMobTracker@5945.trackParentStart$1");
        return trackParentStart;
    }
}
