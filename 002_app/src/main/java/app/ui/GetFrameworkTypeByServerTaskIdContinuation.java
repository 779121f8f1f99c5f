/*
 * Resume state for AIGCWorkflowCreationServiceImpl.getFrameworkTypeByServerTaskId. The server task
 * id is held in a field across suspensions. invokeSuspend saves the value delivered on resumption
 * and re-enters the method with this object, which then continues from the step in label.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl",
        f = "AIGCWorkflowCreationServiceImpl.kt", l = {402, 414}, m = "getFrameworkTypeByServerTaskId")
public final class GetFrameworkTypeByServerTaskIdContinuation extends ContinuationImpl {
    public int label;
    // Holds the server task id between suspensions, because invokeSuspend re-enters the method
    // with a null argument.
    public Object serverTaskIdArg;
    public Object result;
    public final AIGCWorkflowCreationServiceImpl service;

    public GetFrameworkTypeByServerTaskIdContinuation(AIGCWorkflowCreationServiceImpl service,
            Continuation<? super GetFrameworkTypeByServerTaskIdContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIGCWorkflowCreationServiceImpl@b066.getFrameworkTypeByServerTaskId$1");
        this.result = result;
        // The sign bit marks a resumption so the service method reuses this object rather than
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        Object resultOrFailure = this.service.getFrameworkTypeByServerTaskId(null, this);
        TraceLogger.end("AIGCWorkflowCreationServiceImpl@b066.getFrameworkTypeByServerTaskId$1");
        return resultOrFailure;
    }
}
