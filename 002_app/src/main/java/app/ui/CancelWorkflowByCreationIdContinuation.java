/*
 * Holds the paused state of AIGCWorkflowCreationServiceImpl.cancelWorkflowByCreationId so the call
 * can resume after it suspends. The service keeps values it needs later in the public fields here.
 * On resumption, invokeSuspend stores the delivered value and re-enters that method with this
 * object, and the method continues from the step saved in label.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl",
        f = "AIGCWorkflowCreationServiceImpl.kt", l = {220, 224}, m = "cancelWorkflowByCreationId")
public final class CancelWorkflowByCreationIdContinuation extends ContinuationImpl {
    public int label;
    // Together with workflowArg, carries the method's inputs across suspensions, because the
    // method is re-entered with null arguments.
    public Object creationIdArg;
    public WorkflowState workflowArg;
    public Object result;
    public final AIGCWorkflowCreationServiceImpl service;

    public CancelWorkflowByCreationIdContinuation(AIGCWorkflowCreationServiceImpl service,
            Continuation<? super CancelWorkflowByCreationIdContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIGCWorkflowCreationServiceImpl@b066.cancelWorkflowByCreationId$1");
        this.result = result;
        // The sign bit marks this call as a resumption, so the service method reuses this object
        // instead of wrapping it in a new continuation.
        this.label |= Integer.MIN_VALUE;
        Object resultOrFailure = this.service.cancelWorkflowByCreationId(null, null, this);
        TraceLogger.end("AIGCWorkflowCreationServiceImpl@b066.cancelWorkflowByCreationId$1");
        return resultOrFailure;
    }
}
