/*
 * Shows a Lottie view while an animation runs and hides it when the animation ends or is
 * cancelled.
 */
package app.ui;

import android.animation.Animator;

public final class LoadingTabAnimatorListener implements Animator.AnimatorListener {
    public final LottieAnimationView target;

    public LoadingTabAnimatorListener(LottieAnimationView view) {
        this.target = view;
    }

    @Override
    public final void onAnimationCancel(Animator it) {
        // Passes 4, the value of View.INVISIBLE, so the view keeps its layout space; the 0 passed
        // at start is View.VISIBLE.
        ViewUtils.setVisibility(4, target);
    }

    @Override
    public final void onAnimationEnd(Animator it) {
        ViewUtils.setVisibility(4, target);
    }

    @Override
    public final void onAnimationRepeat(Animator it) {
    }

    @Override
    public final void onAnimationStart(Animator it) {
        ViewUtils.setVisibility(0, target);
    }
}
