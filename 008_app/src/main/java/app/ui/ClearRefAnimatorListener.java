/*
 * Nulls the element of one shared reference holder when the animation ends and of another when it
 * is cancelled. Animator.cancel() also calls onAnimationEnd after onAnimationCancel, so a cancel
 * clears both holders.
 */
package app.ui;

import android.animation.Animator;

public final class ClearRefAnimatorListener implements Animator.AnimatorListener {

    public final ObjectRef endRef;
    public final ObjectRef cancelRef;

    public ClearRefAnimatorListener(ObjectRef endRef, ObjectRef cancelRef) {
        this.endRef = endRef;
        this.cancelRef = cancelRef;
    }

    @Override
    public final void onAnimationCancel(Animator param1) {
        this.cancelRef.element = null;
    }

    @Override
    public final void onAnimationEnd(Animator param1) {
        this.endRef.element = null;
    }

    @Override
    public final void onAnimationRepeat(Animator param1) {
    }

    @Override
    public final void onAnimationStart(Animator param1) {
    }
}
