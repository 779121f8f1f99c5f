/*
 * Resumes a suspended coroutine with Unit once an animation ends. Start, cancel and repeat do
 * nothing, and it holds no animator reference.
 */
package app.ui;

import android.animation.Animator;

import kotlin.Unit;

public final class ContinuationOnEndListener implements Animator.AnimatorListener {
    public final Continuation<Unit> continuation;

    public ContinuationOnEndListener(CancellableContinuation continuation) {
        this.continuation = (Continuation<Unit>) continuation;
    }

    @Override
    public final void onAnimationCancel(Animator it) {
    }

    @Override
    public final void onAnimationEnd(Animator it) {
        Unit unit = Unit.INSTANCE;
        InlineResult.constructor_impl(unit);
        // Kotlin coroutines reject a second resume of the same continuation, so each wait should
        // see one end.
        continuation.resumeWith(unit);
    }

    @Override
    public final void onAnimationRepeat(Animator it) {
    }

    @Override
    public final void onAnimationStart(Animator it) {
    }
}
