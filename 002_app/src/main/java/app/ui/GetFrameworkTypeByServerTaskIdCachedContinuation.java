/*
 * Lets getFrameworkTypeByServerTaskIdCached on EffectWorkflowAdapter suspend and later continue
 * where it left off. The server task id input and a Mutex are kept here across the pause. On
 * resume, invokeSuspend writes the result into its field, flags the label and calls the method
 * again.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.workflow.wrapper.I2VEffectWorkflowManagerAdapter", f = "I2VEffectWorkflowManagerAdapter.kt", l = {405, 95}, m = "getFrameworkTypeByServerTaskIdCached")
public final class GetFrameworkTypeByServerTaskIdCachedContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    // Holding the Mutex here means that after the method resumes it works with the same lock
    // object it used before the pause.
    public Mutex mutex;
    public Object result;
    public final EffectWorkflowAdapter this$0;

    public GetFrameworkTypeByServerTaskIdCachedContinuation(EffectWorkflowAdapter effectWorkflowAdapter, Continuation<? super GetFrameworkTypeByServerTaskIdCachedContinuation> continuation) {
        super(continuation);
        this.this$0 = effectWorkflowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VEffectWorkflowManagerAdapter@87e2.getFrameworkTypeByServerTaskIdCached$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object frameworkTypeByServerTaskIdCached = this.this$0.getFrameworkTypeByServerTaskIdCached(null, this);
        TraceLogger.end("I2VEffectWorkflowManagerAdapter@87e2.getFrameworkTypeByServerTaskIdCached$1");
        return frameworkTypeByServerTaskIdCached;
    }
}
