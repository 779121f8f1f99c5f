/*
 * Saves the progress of the static updateCreationIdByOldId suspend implementation of
 * BaseAIGCWorkflowAdapter while it waits on an awaited call. The adapter and two values survive
 * the pause in L$0 to L$2. Once the awaited call completes, invokeSuspend stores the outcome and
 * re-enters the implementation, which continues from the saved label.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.BaseAIGCWorkflowAdapter", f = "BaseAIGCWorkflowAdapter.kt", l = {351, 353}, m = "updateCreationIdByOldId$suspendImpl")
public final class BaseUpdateCreationIdByOldIdContinuation<I> extends ContinuationImpl {
    public BaseAIGCWorkflowAdapter L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final BaseAIGCWorkflowAdapter<I> this$0;

    public BaseUpdateCreationIdByOldIdContinuation(BaseAIGCWorkflowAdapter<I> baseAIGCWorkflowAdapter, Continuation<? super BaseUpdateCreationIdByOldIdContinuation> continuation) {
        super(continuation);
        this.this$0 = baseAIGCWorkflowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAIGCWorkflowAdapter@1597.updateCreationIdByOldId$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The value returned here is the implementation's final answer, or the suspension marker
        // if it paused again.
        Object updateCreationIdByOldId = BaseAIGCWorkflowAdapter.updateCreationIdByOldId(this.this$0, null, null, this);
        TraceLogger.end("BaseAIGCWorkflowAdapter@1597.updateCreationIdByOldId$1");
        return updateCreationIdByOldId;
    }
}
