/*
 * When a bubble switch animation ends, hides the bubble's current view and starts the entrance
 * animations for the next view. Start, cancel and repeat are ignored, so a cancelled animation
 * never triggers this hand-off. The three next-view animators are read from the RepostBubbleView
 * at end time, and each starts only if present.
 */
package app.ui;

import android.animation.Animator;

public final class EndShowNextListener implements Animator.AnimatorListener {
    public final RepostBubbleView switcher;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    public EndShowNextListener(RepostBubbleView views) {
        this.switcher = views;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Visibility 8 is View.GONE, so the outgoing view also stops taking layout space before
        // the next view scales and fades in.
        ViewUtils.setVisibility(this.switcher.getCurView(), 8);
        AnimatorHolder animatorHolder = this.switcher.nextScaleXAnim;
        if (animatorHolder != null) {
            animatorHolder.start();
        }
        AnimatorHolder animatorHolder2 = this.switcher.nextScaleYAnim;
        if (animatorHolder2 != null) {
            animatorHolder2.start();
        }
        Animator animator2 = this.switcher.nextFadeInAnim;
        if (animator2 != null) {
            animator2.start();
        }
    }
}
