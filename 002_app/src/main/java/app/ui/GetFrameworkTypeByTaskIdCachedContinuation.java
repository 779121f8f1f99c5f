/*
 * Tracks getFrameworkTypeByTaskIdCached on EffectWorkflowAdapter through its suspensions. The task
 * id input and a Mutex live in fields while the method is paused. Each resumption stores the
 * delivered result and re-enters the method with this continuation, so it continues from the saved
 * label.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.workflow.wrapper.I2VEffectWorkflowManagerAdapter", f = "I2VEffectWorkflowManagerAdapter.kt", l = {405, 85}, m = "getFrameworkTypeByTaskIdCached")
public final class GetFrameworkTypeByTaskIdCachedContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    public Mutex mutex;
    public Object result;
    public final EffectWorkflowAdapter this$0;

    public GetFrameworkTypeByTaskIdCachedContinuation(EffectWorkflowAdapter effectWorkflowAdapter, Continuation<? super GetFrameworkTypeByTaskIdCachedContinuation> continuation) {
        super(continuation);
        this.this$0 = effectWorkflowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VEffectWorkflowManagerAdapter@87e2.getFrameworkTypeByTaskIdCached$1");
        this.result = obj;
        // The sign bit tells the method this is a resumption, so it continues from the saved label
        // on this object.
        this.label |= Integer.MIN_VALUE;
        Object frameworkTypeByTaskIdCached = this.this$0.getFrameworkTypeByTaskIdCached(null, this);
        TraceLogger.end("I2VEffectWorkflowManagerAdapter@87e2.getFrameworkTypeByTaskIdCached$1");
        return frameworkTypeByTaskIdCached;
    }
}
