/*
 * Resumes a suspended coroutine with Unit when an animation ends, and clears the listeners on the
 * stored animator when it starts. Cancel and repeat do nothing, so onAnimationEnd is the only path
 * that resumes.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;

import kotlin.Unit;

public final class ContinuationAnimatorListener implements Animator.AnimatorListener {
    public final ValueAnimator animator;
    public final Continuation<Unit> continuation;

    public ContinuationAnimatorListener(ValueAnimator animator, CancellableContinuation continuation) {
        this.animator = animator;
        // The cancellable continuation is stored as a Continuation<Unit> through an unchecked
        // cast.
        this.continuation = (Continuation<Unit>) continuation;
    }

    @Override
    public final void onAnimationCancel(Animator it) {
    }

    @Override
    public final void onAnimationEnd(Animator it) {
        Unit unit = Unit.INSTANCE;
        InlineResult.constructor_impl(unit);
        // Resumes the waiting coroutine with Unit as its successful result.
        continuation.resumeWith(unit);
    }

    @Override
    public final void onAnimationRepeat(Animator it) {
    }

    @Override
    public final void onAnimationStart(Animator it) {
        animator.removeAllListeners();
    }
}
