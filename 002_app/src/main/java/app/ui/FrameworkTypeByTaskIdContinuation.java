/*
 * Keeps the suspended state of WorkflowRouter.frameworkTypeByTaskId, with a Mutex slot and the
 * saved values, across suspensions. On resume it stores the value in input, sets label's sign bit
 * and calls the method again with a null id and this frame, between trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.BaseAIGCWorkflowAdapter", f = "BaseAIGCWorkflowAdapter.kt", l = {530, 106}, m = "frameworkTypeByTaskId")
public final class FrameworkTypeByTaskIdContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    public Mutex mutex;
    public Object result;
    public final WorkflowRouter adapter;

    public FrameworkTypeByTaskIdContinuation(WorkflowRouter workflowRouter, Continuation continuation) {
        super(continuation);
        this.adapter = workflowRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAIGCWorkflowAdapter@1597.frameworkTypeByTaskId$1");
        this.input = obj;
        // The sign bit marks this call as a resumption of the same frame.
        this.label |= Integer.MIN_VALUE;
        Object value = this.adapter.frameworkTypeByTaskId(null, this);
        TraceLogger.end("BaseAIGCWorkflowAdapter@1597.frameworkTypeByTaskId$1");
        return value;
    }
}
