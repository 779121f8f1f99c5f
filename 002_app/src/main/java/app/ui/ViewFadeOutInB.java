/*
 * Listener that brackets a RankCardAnimator animation. At the start it shows secondaryView at
 * config.startAlpha opacity. At the end it sets primaryView's alpha to 0 and leaves secondaryView
 * gone (visibility 8) and fully transparent.
 */
package app.ui;

import android.animation.Animator;

public final class ViewFadeOutInB extends AnimatorCallbackAdapter {
    public final RankCardAnimator owner;

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewUtils.setViewAlpha(owner.primaryView, 0.0F);
        ViewUtils.setViewVisibility(8, owner.secondaryView);
        ViewUtils.setViewAlpha(owner.secondaryView, 0.0F);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ViewUtils.setViewVisibility(0, owner.secondaryView);
        RankCardAnimator rankCardAnimator = this.owner;
        ViewUtils.setViewAlpha(rankCardAnimator.secondaryView, rankCardAnimator.config.startAlpha);
    }

    public ViewFadeOutInB(RankCardAnimator rankCardAnimator) {
        super();
        owner = rankCardAnimator;
    }
}
