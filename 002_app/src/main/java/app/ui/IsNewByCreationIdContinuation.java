/*
 * Keeps the suspended state of WorkflowRouter.isNewByCreationId. On resume it stores the value in
 * result, sets label's sign bit so the callee treats the call as a resumption, and calls the
 * method again with a null id and this frame, between trace begin and end markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.BaseAIGCWorkflowAdapter", f = "BaseAIGCWorkflowAdapter.kt", l = 186, m = "isNewByCreationId")
public final class IsNewByCreationIdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WorkflowRouter adapter;

    public IsNewByCreationIdContinuation(WorkflowRouter workflowRouter, Continuation continuation) {
        super(continuation);
        this.adapter = workflowRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAIGCWorkflowAdapter@1597.isNewByCreationId$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.adapter.isNewByCreationId(null, this);
        TraceLogger.end("BaseAIGCWorkflowAdapter@1597.isNewByCreationId$1");
        return value;
    }
}
