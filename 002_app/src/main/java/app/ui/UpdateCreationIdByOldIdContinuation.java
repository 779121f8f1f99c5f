/*
 * Resume state for AIGCWorkflowCreationServiceImpl.updateCreationIdByOldId. The old id is kept
 * here between suspensions. invokeSuspend stores the delivered value and re-enters the method with
 * this object, so execution continues from the step recorded in label.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl",
        f = "AIGCWorkflowCreationServiceImpl.kt", l = {243, 246}, m = "updateCreationIdByOldId")
public final class UpdateCreationIdByOldIdContinuation extends ContinuationImpl {
    public int label;
    // Saved old id; the resumed call passes null for both arguments, so the method reads its input
    // from this object.
    public Object oldIdArg;
    public Object result;
    public final AIGCWorkflowCreationServiceImpl service;

    public UpdateCreationIdByOldIdContinuation(AIGCWorkflowCreationServiceImpl service,
            Continuation<? super UpdateCreationIdByOldIdContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIGCWorkflowCreationServiceImpl@b066.updateCreationIdByOldId$1");
        this.result = result;
        // The sign bit tells the method this is a resumption, so it works from the state saved
        // here.
        this.label |= Integer.MIN_VALUE;
        Object resultOrFailure = this.service.updateCreationIdByOldId(null, null, this);
        TraceLogger.end("AIGCWorkflowCreationServiceImpl@b066.updateCreationIdByOldId$1");
        return resultOrFailure;
    }
}
