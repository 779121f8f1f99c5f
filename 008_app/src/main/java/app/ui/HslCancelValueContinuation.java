/*
 * Resumption frame for HSLAdjustFragment.cancelValue. It keeps the fragment, a state label and the
 * value delivered on resume. It re-enters cancelValue with itself as the continuation and passes
 * back cancelValue's return value.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.hsl.HSLAdjustFragment;

@ContinuationMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.filteradjust.hsl.HSLAdjustFragment", f = "HSLAdjustFragment.kt", l = 266, m = "cancelValue")
public final class HslCancelValueContinuation extends ContinuationBase {
    public final HSLAdjustFragment fragment;
    public int label;
    public Object result;

    public HslCancelValueContinuation(HSLAdjustFragment fragment, ContinuationRef<? super HslCancelValueContinuation> continuation) {
        super((ContinuationRef) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended;
        TraceLogger.begin("HSLAdjustFragment@cc19.cancelValue$1");
        this.result = obj;
        // mark this frame as resumed
        this.label |= Integer.MIN_VALUE;
        // Label and result must both be set before this call, since the frame is the only thing
        // cancelValue receives.
        coroutine_suspended = this.fragment.cancelValue(this);
        TraceLogger.end("HSLAdjustFragment@cc19.cancelValue$1");
        return coroutine_suspended;
    }
}
