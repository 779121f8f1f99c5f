/*
 * Continuation for HSLAdjustFragment.getAdjustFeature. On each resume it saves the delivered
 * value, flags its label and re-enters getAdjustFeature with itself as the only argument. It
 * returns that call's result, bracketed by trace markers.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.hsl.HSLAdjustFragment;

@ContinuationMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.filteradjust.hsl.HSLAdjustFragment", f = "HSLAdjustFragment.kt", l = 590, m = "getAdjustFeature")
public final class HslAdjustFeatureContinuation extends ContinuationBase {
    public final HSLAdjustFragment fragment;
    public int label;
    public Object result;

    public HslAdjustFeatureContinuation(HSLAdjustFragment fragment, ContinuationRef<? super HslAdjustFeatureContinuation> continuation) {
        super((ContinuationRef) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended;
        TraceLogger.begin("HSLAdjustFragment@cc19.getAdjustFeature$1");
        this.result = obj;
        // mark this frame as resumed
        this.label |= Integer.MIN_VALUE;
        // With no other arguments, label and result are the only state getAdjustFeature has when
        // it continues.
        coroutine_suspended = this.fragment.getAdjustFeature(this);
        TraceLogger.end("HSLAdjustFragment@cc19.getAdjustFeature$1");
        return coroutine_suspended;
    }
}
