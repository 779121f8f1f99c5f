/*
 * Keeps checkQuota on EffectWorkflowAdapter resumable across its suspensions. The input and extra
 * fields hold those values across each pause. invokeSuspend records the awaited result and calls
 * checkQuota again, wrapping the call in a trace span.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.workflow.wrapper.I2VEffectWorkflowManagerAdapter", f = "I2VEffectWorkflowManagerAdapter.kt", l = {318, 356, 378}, m = "checkQuota")
public final class CheckQuotaContinuation extends ContinuationImpl {
    public Object extra;
    public Object input;
    public int label;
    public Object result;
    public final EffectWorkflowAdapter this$0;

    public CheckQuotaContinuation(EffectWorkflowAdapter effectWorkflowAdapter, Continuation<? super CheckQuotaContinuation> continuation) {
        super(continuation);
        this.this$0 = effectWorkflowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VEffectWorkflowManagerAdapter@87e2.checkQuota$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null argument is not read on resumption, and the method resumes from this object's
        // saved input, extra and label.
        Object checkQuota = this.this$0.checkQuota(null, this);
        TraceLogger.end("I2VEffectWorkflowManagerAdapter@87e2.checkQuota$1");
        return checkQuota;
    }
}
