/*
 * Continuation for AdjustPrefabPageFragment.getAdjustFeature. It keeps the fragment, a label and
 * the resumed value. On each resume it re-enters getAdjustFeature with itself as the only
 * argument, inside a named trace section.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.AdjustPrefabPageFragment;

@ContinuationMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.filteradjust.AdjustPrefabPageFragment", f = "AdjustPrefabPageFragment.kt", l = 765, m = "getAdjustFeature")
public final class AdjustFeatureContinuation extends ContinuationBase {
    public final AdjustPrefabPageFragment fragment;
    public int label;
    public Object result;

    public AdjustFeatureContinuation(AdjustPrefabPageFragment fragment, ContinuationRef<? super AdjustFeatureContinuation> continuation) {
        super((ContinuationRef) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended;
        TraceLogger.begin("AdjustPrefabPageFragment@a912.getAdjustFeature$1");
        this.result = obj;
        // mark this frame as resumed
        this.label |= Integer.MIN_VALUE;
        // The frame is the sole argument, so all state getAdjustFeature sees on re-entry comes
        // from label and result.
        coroutine_suspended = this.fragment.getAdjustFeature(this);
        TraceLogger.end("AdjustPrefabPageFragment@a912.getAdjustFeature$1");
        return coroutine_suspended;
    }
}
