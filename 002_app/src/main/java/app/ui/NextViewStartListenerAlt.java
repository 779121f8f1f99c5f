/*
 * Shows the bubble's next view when an animation starts, so the view is visible while the
 * animation plays. No other animation event has any effect.
 */
package app.ui;

import android.animation.Animator;

public final class NextViewStartListenerAlt implements Animator.AnimatorListener {
    public final RepostBubbleView switcher;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    public NextViewStartListenerAlt(RepostBubbleView bubbleView) {
        this.switcher = bubbleView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        // getNextView is queried when the animation starts, and 0 is View.VISIBLE.
        ViewUtils.setVisibility(this.switcher.getNextView(), 0);
    }
}
