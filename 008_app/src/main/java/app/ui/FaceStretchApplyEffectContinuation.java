/*
 * Carries the suspended state of the fragment's applyEffect coroutine between suspension points.
 * runApplyEffect saves its progress in label and the spilled fields. When the awaited work
 * completes, invokeSuspend stores the outcome in result and calls runApplyEffect again with this
 * same object.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.facestretch.FaceStretchData;
import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.FaceStretchLocalConfigsFragment;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.liquify.view.FaceStretchLocalConfigsFragment", f = "FaceStretchLocalConfigsFragment.kt", l = {318, 324, 338}, m = "applyEffect")
public final class FaceStretchApplyEffectContinuation extends ContinuationImpl {
    // These fields hold locals that must survive a suspension, such as the face-stretch data in
    // use.
    public Object spilledLocal;
    public Object result;
    // label holds the state that runApplyEffect reads on re-entry to pick where to continue.
    public int label;
    public FaceStretchData faceStretchData;
    public final FaceStretchLocalConfigsFragment fragment;

    public FaceStretchApplyEffectContinuation(FaceStretchLocalConfigsFragment fragment, Continuation<? super FaceStretchApplyEffectContinuation> continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("FaceStretchLocalConfigsFragment@720d.applyEffect$1");
        // The outcome must be stored before re-entry, because runApplyEffect reads it from this
        // field.
        this.result = resultValue;
        // the sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // runApplyEffect's return value passes straight back to the coroutine machinery, whether
        // it is a final value or a signal to suspend again.
        Object result = this.fragment.runApplyEffect(0, this);
        TraceLogger.end("FaceStretchLocalConfigsFragment@720d.applyEffect$1");
        return result;
    }
}
