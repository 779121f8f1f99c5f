/*
 * Listener that brackets a RankCardAnimator animation. At the start it shows secondaryView and
 * moves tertiaryView to config.startAlpha. At the end it zeroes the textView size, hides
 * secondaryView with visibility 8 (GONE) and resets tertiaryView's translation to 0.
 */
package app.ui;

import android.animation.Animator;

public final class ViewFadeOutInA extends AnimatorCallbackAdapter {
    public final RankCardAnimator owner;

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewUtils.setTextSize(0.0F, owner.textView);
        ViewUtils.setViewVisibility(8, owner.secondaryView);
        ViewUtils.setTranslation(owner.tertiaryView, 0.0F);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ViewUtils.setViewVisibility(0, owner.secondaryView);
        RankCardAnimator rankCardAnimator = this.owner;
        ViewUtils.setTranslation(rankCardAnimator.tertiaryView, rankCardAnimator.config.startAlpha);
    }

    public ViewFadeOutInA(RankCardAnimator rankCardAnimator) {
        super();
        owner = rankCardAnimator;
    }
}
