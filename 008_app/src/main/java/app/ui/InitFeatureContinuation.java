/*
 * Continuation for the animation view model's suspending initFeature. Each resume records the
 * value, flags the label as resumed, and calls doInitFeature again with this object so that it can
 * continue from its saved label.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.vm.AnimationViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.vm.AnimationViewModel", f = "AnimationViewModel.kt", l = 268, m = "initFeature")
public final class InitFeatureContinuation extends ContinuationImpl {
    /**
     * Flag kept across a suspension so that doInitFeature can read it back after resuming.
     */
    public boolean needsInit;
    /**
     * Value or failure delivered on the latest resume.
     */
    public Object result;
    /**
     * Saved suspension point; the top bit carries the resumed flag.
     */
    public int labelState;
    public final AnimationViewModel viewModel;

    public InitFeatureContinuation(AnimationViewModel viewModel, Continuation<? super InitFeatureContinuation> continuation) {
        super(((Continuation)continuation));
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Trace begin and end bracket the re-entry; end is skipped if doInitFeature throws, since
        // there is no finally.
        TraceLogger.begin("AnimationViewModel@e3f4.initFeature$1");
        this.result = result;
        // flag the state machine as being resumed
        this.labelState |= 0x80000000;
        // false is the argument passed on every re-entry; the state it needs travels in this
        // continuation.
        result = this.viewModel.doInitFeature(false, this);
        TraceLogger.end("AnimationViewModel@e3f4.initFeature$1");
        return result;
    }
}
