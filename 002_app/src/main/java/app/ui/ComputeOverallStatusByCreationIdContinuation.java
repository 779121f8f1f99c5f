/*
 * Carries the suspended state of AIGCArchNewFrameworkDraftTools.computeOverallStatusByCreationId,
 * with an AIGCWorkflowCreationService in L$1 and a CreationStatusInfo in L$3. invokeSuspend stores
 * the value it is resumed with, sets the sign bit of label, and calls the method again inside a
 * trace section, returning whatever that call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationService;

/** computeOverallStatusByCreationId 挂起调用的续体。 */
@CoroutineDebugInfo(f = "AIGCArchNewFrameworkDraftTools.kt", c = "com.ss.android.ugc.aweme.tools.draft.draftbox.utils.aigc.AIGCArchNewFrameworkDraftTools", m = "computeOverallStatusByCreationId", l = {344, 355, 357})
public final class ComputeOverallStatusByCreationIdContinuation extends StateMachineContinuation {
    public Object L$0;

    public AIGCWorkflowCreationService L$1;

    public Object L$2;

    public CreationStatusInfo L$3;

    public Object L$4;

    public Object L$5;

    public int label;

    public Object result;

    public final AIGCArchNewFrameworkDraftTools this$0;

    public ComputeOverallStatusByCreationIdContinuation(AIGCArchNewFrameworkDraftTools aIGCArchNewFrameworkDraftTools, ContinuationHandle<? super ComputeOverallStatusByCreationIdContinuation> continuation) {
        super(continuation);
        this.this$0 = aIGCArchNewFrameworkDraftTools;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCArchNewFrameworkDraftTools@d6e0.computeOverallStatusByCreationId$1");
        result = obj;
        // A label of 2 becomes 2 | Integer.MIN_VALUE, which is -2147483646, so the step number
        // stays in the low bits.
        label |= Integer.MIN_VALUE;
        // Only null and this object are passed, so any input the resumed run needs must come from
        // this object's fields.
        Object objComputeOverallStatusByCreationId = this$0.computeOverallStatusByCreationId(null, this);
        TraceLogger.end("AIGCArchNewFrameworkDraftTools@d6e0.computeOverallStatusByCreationId$1");
        return objComputeOverallStatusByCreationId;
    }
}
