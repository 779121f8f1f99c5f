/*
 * Holds the saved state for the tracker's buildCommonParams between resumes: six slots (one an
 * AIGCWorkflowConfig, one a _0El2), the incoming result, a label and the tracker. On resume,
 * invokeSuspend records the result and sets the label's top bit. It then calls the static
 * buildCommonParams with the tracker and this frame, and hands its return value straight back.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;
import X._0El2;

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.global.AIGCWorkflowConfig;

@_0ACI(
        f = "AILiveWorkflowMobTracker.kt",
        l = {298},
        m = "buildCommonParams$suspendImpl",
        c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.trace.AILiveWorkflowMobTracker"
)
public final class AILiveBuildCommonParamsContinuation extends _03X5 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    // Typed slot for the workflow config; it is filled and read only by buildCommonParams.
    public AIGCWorkflowConfig L$3;
    public _0El2 L$4;
    public Object L$5;
    public Object result;
    public int label;
    public final AILiveWorkflowMobTracker tracker;

    public AILiveBuildCommonParamsContinuation(AILiveWorkflowMobTracker tracker, _03X3<? super AILiveBuildCommonParamsContinuation> continuation) {
        super((_03X3) continuation);
        this.tracker = tracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("AILiveWorkflowMobTracker@5945.buildCommonParams$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The static form takes the tracker as its first argument, followed by five nulls; every
        // other input must come from this frame's slots.
        final Object buildCommonParams = AILiveWorkflowMobTracker.buildCommonParams(this.tracker, null, null, null, null, null, this);
        TraceLogger.exit("AILiveWorkflowMobTracker@5945.buildCommonParams$1");
        return buildCommonParams;
    }
}
