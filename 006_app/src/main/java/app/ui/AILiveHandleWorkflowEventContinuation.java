/*
 * Holds the saved state for AILiveWorkflowMobTracker.handleWorkflowEvent: four untyped slots, the
 * resumed value, a label and the tracker. invokeSuspend stores the value and sets the top bit of
 * label. It then calls handleWorkflowEvent with three nulls and this frame, and returns that
 * call's result.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
        f = "AILiveWorkflowMobTracker.kt",
        l = {71, 72, 77, 413, 89},
        m = "handleWorkflowEvent",
        c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.trace.AILiveWorkflowMobTracker"
)
public final class AILiveHandleWorkflowEventContinuation extends _03X5 {
    // Untyped slots that handleWorkflowEvent fills before pausing and reads back after.
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final AILiveWorkflowMobTracker tracker;

    public AILiveHandleWorkflowEventContinuation(AILiveWorkflowMobTracker tracker, _03X3<? super AILiveHandleWorkflowEventContinuation> continuation) {
        super((_03X3) continuation);
        this.tracker = tracker;
    }

    @Override
    public final Object invokeSuspend(Object s) {
        TraceLogger.enter("AILiveWorkflowMobTracker@5945.handleWorkflowEvent$1");
        this.result = s;
        this.label |= Integer.MIN_VALUE;
        // The three nulls stand in for the real arguments; the call must rebuild them from the
        // frame.
        final Object handleWorkflowEvent = this.tracker.handleWorkflowEvent(null, null, null, this);
        TraceLogger.exit("AILiveWorkflowMobTracker@5945.handleWorkflowEvent$1");
        return handleWorkflowEvent;
    }
}
