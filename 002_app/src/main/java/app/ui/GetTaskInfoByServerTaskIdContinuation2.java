/*
 * Resume state for AIGCWorkflowCreationServiceImpl.getTaskInfoByServerTaskId. The server task id
 * is kept here across the suspension. invokeSuspend stores the resumption value and calls the
 * method again with this object, which continues from the step saved in label.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl",
        f = "AIGCWorkflowCreationServiceImpl.kt", l = {363}, m = "getTaskInfoByServerTaskId")
public final class GetTaskInfoByServerTaskIdContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    // Saved server task id; the resumed call passes null in its place.
    public Object serverTaskIdArg;
    public final AIGCWorkflowCreationServiceImpl service;

    public GetTaskInfoByServerTaskIdContinuation2(AIGCWorkflowCreationServiceImpl service,
            Continuation<? super GetTaskInfoByServerTaskIdContinuation2> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIGCWorkflowCreationServiceImpl@b066.getTaskInfoByServerTaskId$1");
        this.result = result;
        // The sign bit marks this as a resumption, so the method reads its state from this
        // continuation instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object resultOrFailure = this.service.getTaskInfoByServerTaskId(null, this);
        TraceLogger.end("AIGCWorkflowCreationServiceImpl@b066.getTaskInfoByServerTaskId$1");
        return resultOrFailure;
    }
}
