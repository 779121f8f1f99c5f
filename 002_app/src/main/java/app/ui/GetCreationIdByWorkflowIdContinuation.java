/*
 * Keeps the resume state of AIGCWorkflowCreationServiceImpl.getCreationIdByWorkflowId.
 * invokeSuspend records the value delivered when the suspended work finishes and then calls back
 * into that method with this object. The method then picks up at the step recorded in label.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl",
        f = "AIGCWorkflowCreationServiceImpl.kt", l = {301, 571}, m = "getCreationIdByWorkflowId")
public final class GetCreationIdByWorkflowIdContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AIGCWorkflowCreationServiceImpl service;

    public GetCreationIdByWorkflowIdContinuation(AIGCWorkflowCreationServiceImpl service,
            Continuation<? super GetCreationIdByWorkflowIdContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIGCWorkflowCreationServiceImpl@b066.getCreationIdByWorkflowId$1");
        // The service method reads this value after re-entry, either as the awaited result or as a
        // failure to rethrow.
        this.result = result;
        // Flagging the sign bit tells the method this is a resumption, so it works from this
        // object's saved state.
        this.label |= Integer.MIN_VALUE;
        Object resultOrFailure = this.service.getCreationIdByWorkflowId(null, this);
        TraceLogger.end("AIGCWorkflowCreationServiceImpl@b066.getCreationIdByWorkflowId$1");
        return resultOrFailure;
    }
}
