/*
 * Continuation for AdjustPrefabPageFragment.resetAllValueToDefault. It keeps the fragment, a label
 * and the resumed value. On each resume it re-enters resetAllValueToDefault, with null and itself
 * as arguments, and returns that call's result.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.AdjustPrefabPageFragment;

@ContinuationMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.filteradjust.AdjustPrefabPageFragment", f = "AdjustPrefabPageFragment.kt", l = 879, m = "resetAllValueToDefault")
public final class ResetAllValueContinuation extends ContinuationBase {
    public final AdjustPrefabPageFragment fragment;
    public int label;
    public Object result;

    public ResetAllValueContinuation(AdjustPrefabPageFragment fragment, ContinuationRef<? super ResetAllValueContinuation> continuation) {
        super((ContinuationRef) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended;
        TraceLogger.begin("AdjustPrefabPageFragment@a912.resetAllValueToDefault$1");
        this.result = obj;
        // mark this frame as resumed
        this.label |= Integer.MIN_VALUE;
        // The first argument is always null here, so any value the resumed step needs is carried
        // in result.
        coroutine_suspended = this.fragment.resetAllValueToDefault(null, this);
        TraceLogger.end("AdjustPrefabPageFragment@a912.resetAllValueToDefault$1");
        return coroutine_suspended;
    }
}
