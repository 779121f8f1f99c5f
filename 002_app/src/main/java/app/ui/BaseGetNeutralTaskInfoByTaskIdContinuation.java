/*
 * Saves and restores the progress of the static getNeutralTaskInfoByTaskId suspend implementation
 * of BaseAIGCWorkflowAdapter. Each time an awaited call finishes, invokeSuspend records the
 * outcome in result and calls the implementation again. The implementation then reads the saved
 * label and the L$ fields to pick up where it paused.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.BaseAIGCWorkflowAdapter", f = "BaseAIGCWorkflowAdapter.kt", l = {381, 382, 384, 384}, m = "getNeutralTaskInfoByTaskId$suspendImpl")
public final class BaseGetNeutralTaskInfoByTaskIdContinuation<I> extends ContinuationImpl {
    public BaseAIGCWorkflowAdapter L$0;
    public Object L$1;
    public StateTransform L$2;
    public int label;
    public Object result;
    public final BaseAIGCWorkflowAdapter<I> this$0;

    // The caller's continuation goes to the superclass, so the value this method finally produces
    // is handed back up to whoever awaited it.
    public BaseGetNeutralTaskInfoByTaskIdContinuation(BaseAIGCWorkflowAdapter<I> baseAIGCWorkflowAdapter, Continuation<? super BaseGetNeutralTaskInfoByTaskIdContinuation> continuation) {
        super(continuation);
        this.this$0 = baseAIGCWorkflowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAIGCWorkflowAdapter@1597.getNeutralTaskInfoByTaskId$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object neutralTaskInfoByTaskId = BaseAIGCWorkflowAdapter.getNeutralTaskInfoByTaskId(this.this$0, null, null, this);
        TraceLogger.end("BaseAIGCWorkflowAdapter@1597.getNeutralTaskInfoByTaskId$1");
        return neutralTaskInfoByTaskId;
    }
}
