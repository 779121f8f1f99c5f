/*
 * Lets the static restoreTaskByTaskId suspend implementation of BaseAIGCWorkflowAdapter pause and
 * later continue. The adapter goes in L$0, and two untyped values in L$1 and L$2, while it waits.
 * Each resumption stores the outcome in result and calls the implementation again, wrapped in a
 * trace span.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.BaseAIGCWorkflowAdapter", f = "BaseAIGCWorkflowAdapter.kt", l = {310, 311, 312}, m = "restoreTaskByTaskId$suspendImpl")
public final class BaseRestoreTaskByTaskIdContinuation<I> extends ContinuationImpl {
    public BaseAIGCWorkflowAdapter L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final BaseAIGCWorkflowAdapter<I> this$0;

    public BaseRestoreTaskByTaskIdContinuation(BaseAIGCWorkflowAdapter<I> baseAIGCWorkflowAdapter, Continuation<? super BaseRestoreTaskByTaskIdContinuation> continuation) {
        super(continuation);
        this.this$0 = baseAIGCWorkflowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAIGCWorkflowAdapter@1597.restoreTaskByTaskId$1");
        this.result = obj;
        // The sign bit tells the implementation that this object is being resumed, so it continues
        // from the saved label rather than starting afresh.
        this.label |= Integer.MIN_VALUE;
        Object restoreTaskByTaskId = BaseAIGCWorkflowAdapter.restoreTaskByTaskId(this.this$0, null, null, this);
        TraceLogger.end("BaseAIGCWorkflowAdapter@1597.restoreTaskByTaskId$1");
        return restoreTaskByTaskId;
    }
}
