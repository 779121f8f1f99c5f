/*
 * Brackets a text slide on RankChangeAnimator. At start it shows the content view and shifts the
 * rank view horizontally by the controller's marginPx. At end it passes both rankings and the rank
 * view's current text to showTextDelayed.
 */
package app.ui;

import android.animation.Animator;

public final class RankTextCommitFadeListener extends AnimatorCallbackAdapter {

    public final RankInfo2 fromRank;
    public final RankChangeAnimator presenter;
    public final RankInfo2 toRank;

    public RankTextCommitFadeListener(RankChangeAnimator presenter, RankInfo2 fromRank, RankInfo2 toRank) {
        this.presenter = presenter;
        this.fromRank = fromRank;
        this.toRank = toRank;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ViewUtils.setVisibility(0, this.presenter.contentView);
        ViewUtils.setViewTranslationX(this.presenter.rankView, this.presenter.entranceController.marginPx);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RankChangeAnimator rankChangeAnimator = this.presenter;
        // The text is read at the end of the animation, so any change made to the rank view during
        // the slide is what gets passed on.
        rankChangeAnimator.showTextDelayed(this.fromRank, this.toRank, rankChangeAnimator.rankView.getText().toString());
    }
}
