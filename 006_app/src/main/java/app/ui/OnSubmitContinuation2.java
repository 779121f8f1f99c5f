/*
 * Continuation for the adapter's suspending onSubmit. On resume it saves the result into L$0,
 * marks the label and re-enters onSubmit with a null argument and itself, between the begin and
 * end of a trace section.
 */
package app.ui;

@CoroutineDebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.workflow.AIGCArchWorkflowAdapter",
        f = "AIGCArchWorkflowAdapter.kt",
        l = 77,
        m = "onSubmit")
public final class OnSubmitContinuation2 extends ContinuationImpl {
    public final ArchWorkflowAdapter owner;
    public Object L$0;
    public int label;

    public OnSubmitContinuation2(ArchWorkflowAdapter adapter, Continuation<? super OnSubmitContinuation2> continuation) {
        super((Continuation) continuation);
        this.owner = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIGCArchWorkflowAdapter@cf90.onSubmit$1");
        this.L$0 = obj;
        // OR-ing with 0x80000000 keeps the step number in the low bits, so step 2 becomes
        // 0x80000002.
        this.label |= 0x80000000;
        Object result = this.owner.onSubmit(null, this);
        TraceLogger.endSection("AIGCArchWorkflowAdapter@cf90.onSubmit$1");
        return result;
    }
}
