/*
 * Keeps the suspended state of WorkflowRouter.resolveFrameworkByCreationId, holding both input and
 * result slots between suspensions. On resume it stores the value in result, sets label's sign bit
 * and calls the method again with a null id and this frame, between trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.BaseAIGCWorkflowAdapter", f = "BaseAIGCWorkflowAdapter.kt", l = {146, 156}, m = "resolveFrameworkByCreationId")
public final class ResolveFrameworkByCreationIdContinuation extends ContinuationImpl {
    public Object input;
    public Object result;
    public int label;
    public final WorkflowRouter adapter;

    public ResolveFrameworkByCreationIdContinuation(WorkflowRouter workflowRouter, Continuation continuation) {
        super(continuation);
        this.adapter = workflowRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAIGCWorkflowAdapter@1597.resolveFrameworkByCreationId$1");
        this.result = obj;
        // The sign bit marks this as a resumed frame instead of a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object value = this.adapter.resolveFrameworkByCreationId(null, this);
        TraceLogger.end("BaseAIGCWorkflowAdapter@1597.resolveFrameworkByCreationId$1");
        return value;
    }
}
