/*
 * Makes the bubble's next view visible as soon as an animation starts, so the incoming view is
 * shown for the whole animation. Cancel, end and repeat events are ignored.
 */
package app.ui;

import android.animation.Animator;

public final class NextViewStartListener implements Animator.AnimatorListener {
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

    public NextViewStartListener(RepostBubbleView bubbleView) {
        this.switcher = bubbleView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        // 0 is View.VISIBLE. The next view is fetched at start time, not when the listener is
        // built.
        ViewUtils.setVisibility(this.switcher.getNextView(), 0);
    }
}
