/*
 * Brackets a vertical move on CardAnimHolder. At start it shows the content view and offsets it
 * vertically by marginPx. At end it calls showTextWithDelay with both rankings, the rank view's
 * current text and textDelayMillis.
 */
package app.ui;

import android.animation.Animator;

public final class TextCommitShowListener extends AnimatorCallbackAdapter {

    public final RankInfo2 fromRank;
    public final CardAnimHolder presenter;
    public final RankInfo2 toRank;

    public TextCommitShowListener(CardAnimHolder presenter, RankInfo2 fromRank, RankInfo2 toRank) {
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
        CardAnimHolder cardAnimHolder = this.presenter;
        // The text and textDelayMillis are read when the animation ends, so any change made to
        // them while it runs is used.
        cardAnimHolder.showTextWithDelay(this.fromRank, this.toRank, cardAnimHolder.rankView.getText().toString(), this.presenter.textDelayMillis);
    }
}
