/*
 * Holds the saved state for AILiveWorkflowMobTracker.appendServerTaskId between resumes: one typed
 * slot, the incoming result, a label and the owning tracker. On resume, invokeSuspend stores the
 * result and sets the label's sign bit. It then calls appendServerTaskId again with null arguments
 * and this same frame, and returns whatever that call gives.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;
import X._0El2;

@_0ACI(
        f = "AILiveWorkflowMobTracker.kt",
        l = {413, 417},
        m = "appendServerTaskId",
        c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.trace.AILiveWorkflowMobTracker"
)
public final class AILiveAppendServerTaskIdContinuation extends _03X5 {
    // Typed slot that appendServerTaskId reads and writes through this frame; nothing in this
    // class sets it.
    public _0El2 L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final AILiveWorkflowMobTracker tracker;

    public AILiveAppendServerTaskIdContinuation(AILiveWorkflowMobTracker tracker, _03X3<? super AILiveAppendServerTaskIdContinuation> continuation) {
        super((_03X3) continuation);
        this.tracker = tracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("AILiveWorkflowMobTracker@5945.appendServerTaskId$1");
        this.result = result;
        // The OR sets only the top bit and leaves the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        // Both real arguments go in as null, so this frame is the only state carried into the
        // call.
        final Object outcome = this.tracker.appendServerTaskId(null, null, this);
        TraceLogger.exit("AILiveWorkflowMobTracker@5945.appendServerTaskId$1");
        return outcome;
    }
}
