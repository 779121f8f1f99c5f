/*
 * Brackets a vertical move on RankChangeAnimator. At start it shows the content view and offsets
 * it vertically by the controller's marginPx. At end it passes both rankings and the rank view's
 * current text to showTextDelayed.
 */
package app.ui;

import android.animation.Animator;

public final class RankTextCommitHideListener extends AnimatorCallbackAdapter {

    public final RankInfo2 fromRank;
    public final RankChangeAnimator presenter;
    public final RankInfo2 toRank;

    public RankTextCommitHideListener(RankChangeAnimator presenter, RankInfo2 fromRank, RankInfo2 toRank) {
        this.presenter = presenter;
        this.fromRank = fromRank;
        this.toRank = toRank;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ViewUtils.setVisibility(0, this.presenter.contentView);
        ViewUtils.setViewTranslationY(this.presenter.contentView, this.presenter.entranceController.marginPx);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RankChangeAnimator rankChangeAnimator = this.presenter;
        // The rank view's text is read at the moment the animation ends, so it reflects the latest
        // value shown rather than an earlier snapshot.
        rankChangeAnimator.showTextDelayed(this.fromRank, this.toRank, rankChangeAnimator.rankView.getText().toString());
    }
}
