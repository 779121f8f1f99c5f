/*
 * Builds an Animator listener whose behaviour depends on the integer given at construction. Each
 * of the four callbacks switches on kind to a static handler. Only kind 1 on end does any work: it
 * detaches every listener from the animator that finished, and for a ValueAnimator every update
 * listener too. Kind 0, and any other value, ignores all callbacks.
 */
package anim;

import android.animation.Animator;
import android.animation.ValueAnimator;

public class AnimatorCleanupListener implements Animator.AnimatorListener {
    // Selects which of the merged listener behaviours runs.
    public final int kind;

    /**
     * The kind is fixed for the listener's life, so one instance takes the same branch in every
     * callback.
     */
    public AnimatorCleanupListener(int i) {
        this.kind = i;
    }

    public static final void onAnimationStart$0(AnimatorCleanupListener listener, Animator it) {
    }

    public static final void onAnimationStart$1(AnimatorCleanupListener listener, Animator it) {
    }

    public static final void onAnimationEnd$0(AnimatorCleanupListener listener, Animator it) {
    }

    /**
     * Clearing the listeners also removes this one, so none of them are notified again if the same
     * animator is started later.
     */
    public static final void onAnimationEnd$1(AnimatorCleanupListener listener, Animator it) {
        it.removeAllListeners();
        // Update listeners exist only on ValueAnimator, so a plain Animator gets only the first
        // removal.
        if (it instanceof ValueAnimator) {
            ((ValueAnimator) it).removeAllUpdateListeners();
        }
    }

    public static final void onAnimationCancel$0(AnimatorCleanupListener listener, Animator it) {
    }

    public static final void onAnimationCancel$1(AnimatorCleanupListener listener, Animator it) {
    }

    public static final void onAnimationRepeat$0(AnimatorCleanupListener listener, Animator it) {
    }

    public static final void onAnimationRepeat$1(AnimatorCleanupListener listener, Animator it) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 0:
                onAnimationStart$0(this, animation);
                return;
            case 1:
                onAnimationStart$1(this, animation);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Only this callback has work for kind 1. Values outside 0 and 1 reach default and return
        // with no effect.
        switch (this.kind) {
            case 0:
                onAnimationEnd$0(this, animation);
                return;
            case 1:
                onAnimationEnd$1(this, animation);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (this.kind) {
            case 0:
                onAnimationCancel$0(this, animation);
                return;
            case 1:
                onAnimationCancel$1(this, animation);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (this.kind) {
            case 0:
                onAnimationRepeat$0(this, animation);
                return;
            case 1:
                onAnimationRepeat$1(this, animation);
                return;
            default:
                return;
        }
    }
}
