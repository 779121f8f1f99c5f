/*
 * Resume state for AIGCWorkflowCreationServiceImpl.getTaskInfoByCreationId. When the awaited work
 * completes, invokeSuspend stores the delivered value and calls the method again with this object,
 * so it continues after its suspension point instead of restarting.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl",
        f = "AIGCWorkflowCreationServiceImpl.kt", l = {309}, m = "getTaskInfoByCreationId")
public final class GetTaskInfoByCreationIdContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AIGCWorkflowCreationServiceImpl service;

    public GetTaskInfoByCreationIdContinuation(AIGCWorkflowCreationServiceImpl service,
            Continuation<? super GetTaskInfoByCreationIdContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIGCWorkflowCreationServiceImpl@b066.getTaskInfoByCreationId$1");
        this.result = result;
        // The sign bit tells the method it is being resumed, so it uses label and result from this
        // object.
        this.label |= Integer.MIN_VALUE;
        // The null argument is not read as input on resumption; the method works from the saved
        // state.
        Object resultOrFailure = this.service.getTaskInfoByCreationId(null, this);
        TraceLogger.end("AIGCWorkflowCreationServiceImpl@b066.getTaskInfoByCreationId$1");
        return resultOrFailure;
    }
}
