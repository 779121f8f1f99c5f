/*
 * Animator listener that acts only when an animation starts, setting the held view's alpha to
 * zero; cancel, end and repeat callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

public final class AnimatorStartListener implements Animator.AnimatorListener {
    public final View target;

    public AnimatorStartListener(View view) {
        this.target = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // This runs before the first frame, so the view starts fully transparent whatever alpha it
        // had before.
        ViewExKt.alpha(this.target, 0.0f);
    }
}
