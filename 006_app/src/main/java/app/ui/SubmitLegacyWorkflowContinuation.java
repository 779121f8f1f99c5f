/*
 * Carries a suspended submitLegacyWorkflow call on the adapter. invokeSuspend puts the resume
 * value in L$0, sets the label's top bit and calls submitLegacyWorkflow again with a null argument
 * and itself, all inside a trace section.
 */
package app.ui;

@CoroutineDebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.workflow.AIGCArchWorkflowAdapter",
        f = "AIGCArchWorkflowAdapter.kt",
        l = 104,
        m = "submitLegacyWorkflow")
public final class SubmitLegacyWorkflowContinuation extends ContinuationImpl {
    public final ArchWorkflowAdapter owner;
    public Object L$0;
    /**
     * L$1 is a second saved slot; nothing in this class writes to it.
     */
    public Object L$1;
    public int label;

    public SubmitLegacyWorkflowContinuation(ArchWorkflowAdapter adapter, Continuation<? super SubmitLegacyWorkflowContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIGCArchWorkflowAdapter@cf90.submitLegacyWorkflow$1");
        this.L$0 = obj;
        this.label |= 0x80000000;
        Object result = this.owner.submitLegacyWorkflow(null, this);
        TraceLogger.endSection("AIGCArchWorkflowAdapter@cf90.submitLegacyWorkflow$1");
        return result;
    }
}
