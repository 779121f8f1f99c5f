/*
 * Holds the suspended state of WorkflowRouter.stopTaskByTaskIdInternal$suspendImpl so the stop
 * call can continue after a suspension. On resume, invokeSuspend saves the value in input, flags
 * label and re-enters the static method with the router and this frame, between trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.BaseAIGCWorkflowAdapter", f = "BaseAIGCWorkflowAdapter.kt", l = {516, 518}, m = "stopTaskByTaskIdInternal$suspendImpl")
public final class StopTaskByTaskIdContinuation<I> extends ContinuationImpl {
    public WorkflowRouter adapter;
    public Object result;
    public Object input;
    public int label;
    public final WorkflowRouter<I> workflow;

    public StopTaskByTaskIdContinuation(WorkflowRouter<I> workflowRouter, Continuation<? super StopTaskByTaskIdContinuation> continuation) {
        super((Continuation) continuation);
        this.workflow = workflowRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAIGCWorkflowAdapter@1597.stopTaskByTaskIdInternal$1");
        this.input = obj;
        // Under the coroutine convention, the sign bit marks a resumption and the lower bits keep
        // the step.
        this.label |= Integer.MIN_VALUE;
        Object value = WorkflowRouter.stopTaskByTaskIdInternal$suspendImpl(this.workflow, null, this);
        TraceLogger.end("BaseAIGCWorkflowAdapter@1597.stopTaskByTaskIdInternal$1");
        return value;
    }
}
