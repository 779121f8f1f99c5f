/*
 * Base AnimatorListener whose start, repeat and cancel callbacks are final no-ops. Its
 * two-argument onAnimationEnd forwards to the interface default, which on the platform calls
 * onAnimationEnd(Animator), so subclasses supply only that one method.
 */
package app.ui;

import android.animation.Animator;

public abstract class AnimatorListenerBase2 implements Animator.AnimatorListener {
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean reversed) {
        Animator.AnimatorListener.super.onAnimationEnd(animator, reversed);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean reversed) {
    }
}
