/*
 * Detaches every animator and update listener from the wrapped AnimationView and hands it to
 * ViewUtils4.release once its animation finishes, so the view keeps no callbacks after playback.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCleanupListener extends AnimatorListenerAdapter {
    public final AnimationView animator;

    public AnimatorCleanupListener(AnimationView animationView) {
        this.animator = animationView;
    }

    /**
     * Cancel and end share identical teardown, so whichever callback arrives performs the full
     * cleanup.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        this.animator.removeAllAnimatorListeners();
        this.animator.removeAllUpdateListeners();
        ViewUtils4.release(this.animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.animator.removeAllAnimatorListeners();
        this.animator.removeAllUpdateListeners();
        ViewUtils4.release(this.animator);
    }
}
