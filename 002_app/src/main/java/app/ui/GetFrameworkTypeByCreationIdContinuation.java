/*
 * Resume state for AIGCWorkflowCreationServiceImpl.getAIGCWorkflowFrameworkTypeByCreationId. The
 * service saves the creation id here before suspending. When it resumes, invokeSuspend stores the
 * incoming value and calls the method again with this object, so execution continues from the
 * point saved in label.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl",
        f = "AIGCWorkflowCreationServiceImpl.kt", l = {343, 353}, m = "getAIGCWorkflowFrameworkTypeByCreationId")
public final class GetFrameworkTypeByCreationIdContinuation extends ContinuationImpl {
    public int label;
    // Keeps the creation id across suspensions; the resumed call passes null in its place.
    public Object creationIdArg;
    public Object result;
    public final AIGCWorkflowCreationServiceImpl service;

    public GetFrameworkTypeByCreationIdContinuation(AIGCWorkflowCreationServiceImpl service,
            Continuation<? super GetFrameworkTypeByCreationIdContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin(
                "AIGCWorkflowCreationServiceImpl@b066.getAIGCWorkflowFrameworkTypeByCreationId$1");
        this.result = result;
        // The sign bit lets the method tell this re-entry apart from a fresh call and reuse this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        Object resultOrFailure = this.service.getAIGCWorkflowFrameworkTypeByCreationId(null, this);
        TraceLogger.end(
                "AIGCWorkflowCreationServiceImpl@b066.getAIGCWorkflowFrameworkTypeByCreationId$1");
        return resultOrFailure;
    }
}
