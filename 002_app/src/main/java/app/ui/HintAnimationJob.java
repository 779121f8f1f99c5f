/*
 * Coroutine body that fades the assem's two hint animators on alpha over 3000 ms and then hides
 * both, inside a trace section. create builds a fresh job bound to the same assem, and invoke
 * creates one and runs it straight away.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoModeLastImageHintAssem;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoModeLastImageHintAssem$handleToast$1$3", f = "PhotoModeLastImageHintAssem.kt", l = {}, m = "invokeSuspend")
public final class HintAnimationJob extends SuspendLambda implements Function2 {
    public final PhotoModeLastImageHintAssem assem;

    public HintAnimationJob(PhotoModeLastImageHintAssem photoModeLastImageHintAssem, Continuation<? super HintAnimationJob> continuation) {
        super(2, (Continuation) continuation);
        this.assem = photoModeLastImageHintAssem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HintAnimationJob(this.assem, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs a new instance, so no state carries over between runs.
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PhotoModeLastImageHintAssem@a033.handleToast$1$3");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failure passed in as the resume value is rethrown here before any animation starts.
        ResultKt.throwOnFailure(obj);
        SpringAnimator firstAnimator = this.assem.firstHintAnimator;
        // Either animator may be null, and each is handled independently, so a missing one does
        // not stop the other.
        if (firstAnimator != null) {
            firstAnimator.animate(3000L, "alpha");
        }
        SpringAnimator secondAnimator = this.assem.secondHintAnimator;
        if (secondAnimator != null) {
            secondAnimator.animate(3000L, "alpha");
        }
        // The animators are re-read from the assem before they are hidden rather than reusing the
        // earlier locals.
        SpringAnimator firstAnimator2 = this.assem.firstHintAnimator;
        if (firstAnimator2 != null) {
            firstAnimator2.setVisible(false);
        }
        SpringAnimator secondAnimator2 = this.assem.secondHintAnimator;
        if (secondAnimator2 != null) {
            secondAnimator2.setVisible(false);
        }
        Unit unit = Unit.INSTANCE;
        // Closes the trace section opened at the start of the body.
        TraceLogger.end("PhotoModeLastImageHintAssem@a033.handleToast$1$3");
        return unit;
    }
}
