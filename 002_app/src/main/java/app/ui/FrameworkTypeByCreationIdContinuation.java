/*
 * Keeps the suspended state of WorkflowRouter.frameworkTypeByCreationId, including a Mutex slot
 * and the saved values, between suspensions. On resume it stores the value in input, sets label's
 * sign bit and calls the method again with a null id and this frame, between trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.BaseAIGCWorkflowAdapter", f = "BaseAIGCWorkflowAdapter.kt", l = {530, 132}, m = "frameworkTypeByCreationId")
public final class FrameworkTypeByCreationIdContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    public Mutex mutex;
    public Object result;
    public final WorkflowRouter adapter;

    public FrameworkTypeByCreationIdContinuation(WorkflowRouter workflowRouter, Continuation continuation) {
        super(continuation);
        this.adapter = workflowRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAIGCWorkflowAdapter@1597.frameworkTypeByCreationId$1");
        this.input = obj;
        // The sign bit tells the callee that this is a resumed frame and not a first call.
        this.label |= Integer.MIN_VALUE;
        Object value = this.adapter.frameworkTypeByCreationId(null, this);
        TraceLogger.end("BaseAIGCWorkflowAdapter@1597.frameworkTypeByCreationId$1");
        return value;
    }
}
