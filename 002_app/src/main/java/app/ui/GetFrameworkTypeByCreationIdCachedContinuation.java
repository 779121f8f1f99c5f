/*
 * Holds the paused state of getFrameworkTypeByCreationIdCached on EffectWorkflowAdapter. While
 * that method waits, the input and a Mutex are kept in fields so the same lock and key are in use
 * when it continues. invokeSuspend saves the delivered result and calls the method again with this
 * continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.workflow.wrapper.I2VEffectWorkflowManagerAdapter", f = "I2VEffectWorkflowManagerAdapter.kt", l = {405, 75}, m = "getFrameworkTypeByCreationIdCached")
public final class GetFrameworkTypeByCreationIdCachedContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    // The Mutex is stored across the suspension so that the instance acquired before the pause is
    // the one the method uses after it resumes.
    public Mutex mutex;
    public Object result;
    public final EffectWorkflowAdapter this$0;

    public GetFrameworkTypeByCreationIdCachedContinuation(EffectWorkflowAdapter effectWorkflowAdapter, Continuation<? super GetFrameworkTypeByCreationIdCachedContinuation> continuation) {
        super(continuation);
        this.this$0 = effectWorkflowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VEffectWorkflowManagerAdapter@87e2.getFrameworkTypeByCreationIdCached$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object frameworkTypeByCreationIdCached = this.this$0.getFrameworkTypeByCreationIdCached(null, this);
        TraceLogger.end("I2VEffectWorkflowManagerAdapter@87e2.getFrameworkTypeByCreationIdCached$1");
        return frameworkTypeByCreationIdCached;
    }
}
