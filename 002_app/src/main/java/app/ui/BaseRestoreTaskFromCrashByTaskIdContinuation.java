/*
 * Tracks the progress of the static restoreTaskFromCrashByTaskId suspend implementation between
 * its awaited calls. The adapter and two intermediate values are held in L$0 to L$2. The outcome
 * of each awaited call is stored in result, and the implementation is re-entered with this
 * continuation so it can continue from the saved label.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.BaseAIGCWorkflowAdapter", f = "BaseAIGCWorkflowAdapter.kt", l = {319, 320, 321}, m = "restoreTaskFromCrashByTaskId$suspendImpl")
public final class BaseRestoreTaskFromCrashByTaskIdContinuation<I> extends ContinuationImpl {
    public BaseAIGCWorkflowAdapter L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final BaseAIGCWorkflowAdapter<I> this$0;

    public BaseRestoreTaskFromCrashByTaskIdContinuation(BaseAIGCWorkflowAdapter<I> baseAIGCWorkflowAdapter, Continuation<? super BaseRestoreTaskFromCrashByTaskIdContinuation> continuation) {
        super(continuation);
        this.this$0 = baseAIGCWorkflowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The begin and end trace markers bracket only this single resumption slice, not the whole
        // lifetime of the suspend method.
        TraceLogger.begin("BaseAIGCWorkflowAdapter@1597.restoreTaskFromCrashByTaskId$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object restoreTaskFromCrashByTaskId = BaseAIGCWorkflowAdapter.restoreTaskFromCrashByTaskId(this.this$0, null, null, this);
        TraceLogger.end("BaseAIGCWorkflowAdapter@1597.restoreTaskFromCrashByTaskId$1");
        return restoreTaskFromCrashByTaskId;
    }
}
