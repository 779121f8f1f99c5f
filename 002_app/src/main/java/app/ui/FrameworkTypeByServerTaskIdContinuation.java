/*
 * Keeps the suspended state of WorkflowRouter.frameworkTypeByServerTaskId, with a Mutex slot and
 * the saved values, across suspensions. On resume it stores the value in input, sets label's sign
 * bit and calls the method again with a null id and this frame, between trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.BaseAIGCWorkflowAdapter", f = "BaseAIGCWorkflowAdapter.kt", l = {530, 175}, m = "frameworkTypeByServerTaskId")
public final class FrameworkTypeByServerTaskIdContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    public Mutex mutex;
    public Object result;
    public final WorkflowRouter adapter;

    public FrameworkTypeByServerTaskIdContinuation(WorkflowRouter workflowRouter, Continuation continuation) {
        super(continuation);
        this.adapter = workflowRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAIGCWorkflowAdapter@1597.frameworkTypeByServerTaskId$1");
        this.input = obj;
        // Under the coroutine convention, the sign bit marks a resumption and the lower bits keep
        // the step.
        this.label |= Integer.MIN_VALUE;
        Object value = this.adapter.frameworkTypeByServerTaskId(null, this);
        TraceLogger.end("BaseAIGCWorkflowAdapter@1597.frameworkTypeByServerTaskId$1");
        return value;
    }
}
