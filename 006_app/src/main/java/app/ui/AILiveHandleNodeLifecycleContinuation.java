/*
 * Holds the saved state for AILiveWorkflowMobTracker.handleNodeLifecycle across its several resume
 * points. The state is a node slot, a config slot, a NodeTrace slot, untyped slots, a long and the
 * label. On resume, invokeSuspend stores the delivered value and flags the label's sign bit. It
 * then calls handleNodeLifecycle with four nulls and this frame, and returns its result unchanged.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.global.AIGCWorkflowConfig;

@_0ACI(
        f = "AILiveWorkflowMobTracker.kt",
        l = {133, 147, 413, 163, 417, 178},
        m = "handleNodeLifecycle",
        c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.trace.AILiveWorkflowMobTracker"
)
public final class AILiveHandleNodeLifecycleContinuation extends _03X5 {
    public Object L$0;
    // WorkflowNode kept across resumes; only handleNodeLifecycle writes it.
    public WorkflowNode L$1;
    public AIGCWorkflowConfig L$2;
    public Object L$3;
    public Object L$4;
    public NodeTrace L$5;
    // Long slot, paired with the NodeTrace slot above, that handleNodeLifecycle saves and
    // restores.
    public long J$0;
    public Object result;
    public int label;
    public final AILiveWorkflowMobTracker tracker;

    public AILiveHandleNodeLifecycleContinuation(AILiveWorkflowMobTracker tracker, _03X3<? super AILiveHandleNodeLifecycleContinuation> continuation) {
        super((_03X3) continuation);
        this.tracker = tracker;
    }

    @Override
    public final Object invokeSuspend(Object s) {
        TraceLogger.enter("AILiveWorkflowMobTracker@5945.handleNodeLifecycle$1");
        this.result = s;
        // Setting the sign bit keeps the lower label bits intact while marking the frame before
        // the call.
        this.label |= Integer.MIN_VALUE;
        final Object handleNodeLifecycle = this.tracker.handleNodeLifecycle(null, null, null, null, this);
        TraceLogger.exit("AILiveWorkflowMobTracker@5945.handleNodeLifecycle$1");
        return handleNodeLifecycle;
    }
}
