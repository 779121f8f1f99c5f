/*
 * Resume state for AIGCWorkflowCreationServiceImpl.getTaskInfoByTaskId. When the suspended step
 * completes, invokeSuspend records the delivered value and re-enters the method with this object,
 * so execution continues after its suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationServiceImpl",
        f = "AIGCWorkflowCreationServiceImpl.kt", l = {305}, m = "getTaskInfoByTaskId")
public final class GetTaskInfoByTaskIdContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final AIGCWorkflowCreationServiceImpl service;

    public GetTaskInfoByTaskIdContinuation2(AIGCWorkflowCreationServiceImpl service,
            Continuation<? super GetTaskInfoByTaskIdContinuation2> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIGCWorkflowCreationServiceImpl@b066.getTaskInfoByTaskId$1");
        this.result = result;
        // The sign bit distinguishes re-entry from a new call, letting the method reuse this
        // object's label and result.
        this.label |= Integer.MIN_VALUE;
        // On resumption the method uses the state saved here, so the null argument is not read as
        // input.
        Object resultOrFailure = this.service.getTaskInfoByTaskId(null, this);
        TraceLogger.end("AIGCWorkflowCreationServiceImpl@b066.getTaskInfoByTaskId$1");
        return resultOrFailure;
    }
}
