/*
 * Brackets a text fade on RankChangeAnimator. At start it shows the content view and makes the
 * rank view transparent. At end it passes both rankings and the rank view's current text to
 * showTextDelayed.
 */
package app.ui;

import android.animation.Animator;

public final class RankTextCommitAlphaListener extends AnimatorCallbackAdapter {

    public final RankInfo2 fromRank;
    public final RankChangeAnimator presenter;
    public final RankInfo2 toRank;

    public RankTextCommitAlphaListener(RankChangeAnimator presenter, RankInfo2 fromRank, RankInfo2 toRank) {
        this.presenter = presenter;
        this.fromRank = fromRank;
        this.toRank = toRank;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ViewUtils.setVisibility(0, this.presenter.contentView);
        ViewUtils.setAlphaValue(this.presenter.rankView, 0.0f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RankChangeAnimator rankChangeAnimator = this.presenter;
        // The text is read when the animation ends, so it is whatever the rank view shows at that
        // moment, not the text when the listener was built.
        rankChangeAnimator.showTextDelayed(this.fromRank, this.toRank, rankChangeAnimator.rankView.getText().toString());
    }
}
