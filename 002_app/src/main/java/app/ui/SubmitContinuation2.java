/*
 * Keeps the suspended state of WorkflowRouter.submit. On resume it stores the value in result,
 * sets label's sign bit so the callee continues this frame, and calls submit again with a null
 * input and this frame, between trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.BaseAIGCWorkflowAdapter", f = "BaseAIGCWorkflowAdapter.kt", l = {198, 200}, m = "submit")
public final class SubmitContinuation2 extends ContinuationImpl {
    public Object input;
    public int label;
    public Object result;
    public final WorkflowRouter adapter;

    public SubmitContinuation2(WorkflowRouter workflowRouter, Continuation continuation) {
        super(continuation);
        this.adapter = workflowRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAIGCWorkflowAdapter@1597.submit$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.adapter.submit(null, this);
        TraceLogger.end("BaseAIGCWorkflowAdapter@1597.submit$1");
        return value;
    }
}
