/*
 * Holds the suspended state of WorkflowRouter.cancelTaskByTaskIdInternal$suspendImpl so that call
 * can continue after a suspension. On resume, invokeSuspend saves the incoming value in input,
 * flags label and re-enters the static method with the router and this frame, between trace
 * markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.BaseAIGCWorkflowAdapter", f = "BaseAIGCWorkflowAdapter.kt", l = {259, 261}, m = "cancelTaskByTaskIdInternal$suspendImpl")
public final class CancelTaskByTaskIdContinuation<I> extends ContinuationImpl {
    public WorkflowRouter adapter;
    public Object result;
    public Object input;
    public int label;
    public final WorkflowRouter<I> workflow;

    public CancelTaskByTaskIdContinuation(WorkflowRouter<I> workflowRouter, Continuation<? super CancelTaskByTaskIdContinuation> continuation) {
        super((Continuation) continuation);
        this.workflow = workflowRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAIGCWorkflowAdapter@1597.cancelTaskByTaskIdInternal$1");
        this.input = obj;
        // Under the Kotlin coroutine convention, the sign bit marks a resumption and the lower
        // bits keep the step to continue from.
        this.label |= Integer.MIN_VALUE;
        Object value = WorkflowRouter.cancelTaskByTaskIdInternal$suspendImpl(this.workflow, null, this);
        TraceLogger.end("BaseAIGCWorkflowAdapter@1597.cancelTaskByTaskIdInternal$1");
        return value;
    }
}
