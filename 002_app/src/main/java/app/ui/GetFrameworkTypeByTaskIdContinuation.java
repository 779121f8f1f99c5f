/*
 * Resume state for AIGCWorkflowCreationServiceImpl.getAIGCWorkflowFrameworkTypeByTaskId. The task
 * id is kept here while the method is suspended. invokeSuspend records what resumption delivers
 * and calls the method again with this object, so it proceeds from the step saved in label.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl",
        f = "AIGCWorkflowCreationServiceImpl.kt", l = {378, 388}, m = "getAIGCWorkflowFrameworkTypeByTaskId")
public final class GetFrameworkTypeByTaskIdContinuation extends ContinuationImpl {
    public int label;
    // Saved task id; the resumed call passes null for it, so the method must read it from here.
    public Object taskIdArg;
    public Object result;
    public final AIGCWorkflowCreationServiceImpl service;

    public GetFrameworkTypeByTaskIdContinuation(AIGCWorkflowCreationServiceImpl service,
            Continuation<? super GetFrameworkTypeByTaskIdContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin(
                "AIGCWorkflowCreationServiceImpl@b066.getAIGCWorkflowFrameworkTypeByTaskId$1");
        this.result = result;
        // The sign bit signals re-entry, letting the method keep this continuation and its label
        // instead of creating another.
        this.label |= Integer.MIN_VALUE;
        Object resultOrFailure = this.service.getAIGCWorkflowFrameworkTypeByTaskId(null, this);
        TraceLogger.end(
                "AIGCWorkflowCreationServiceImpl@b066.getAIGCWorkflowFrameworkTypeByTaskId$1");
        return resultOrFailure;
    }
}
