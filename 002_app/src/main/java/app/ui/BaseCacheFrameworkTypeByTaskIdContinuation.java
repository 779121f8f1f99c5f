/*
 * Holds the paused state of the cacheFrameworkTypeByTaskId suspend method on
 * BaseAIGCWorkflowAdapter and restarts that method when the awaited call completes. The lock,
 * draft state and task id fields keep those values alive across a suspension. invokeSuspend stores
 * the delivered result and calls the method again, passing this object as its continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.BaseAIGCWorkflowAdapter", f = "BaseAIGCWorkflowAdapter.kt", l = 529, m = "cacheFrameworkTypeByTaskId")
public final class BaseCacheFrameworkTypeByTaskIdContinuation extends ContinuationImpl {
    public int label;
    public CacheLock mutex;
    public Object result;
    public DraftState2 state;
    public Object taskId;
    public final BaseAIGCWorkflowAdapter this$0;

    public BaseCacheFrameworkTypeByTaskIdContinuation(BaseAIGCWorkflowAdapter baseAIGCWorkflowAdapter, Continuation continuation) {
        super(continuation);
        this.this$0 = baseAIGCWorkflowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAIGCWorkflowAdapter@1597.cacheFrameworkTypeByTaskId$1");
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so the method continues from the
        // saved label on this object instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object cacheFrameworkTypeByTaskId = this.this$0.cacheFrameworkTypeByTaskId(null, null, this);
        TraceLogger.end("BaseAIGCWorkflowAdapter@1597.cacheFrameworkTypeByTaskId$1");
        return cacheFrameworkTypeByTaskId;
    }
}
