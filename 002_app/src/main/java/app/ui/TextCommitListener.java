/*
 * Brackets a text slide on CardAnimHolder. At start it shows the content view and shifts the rank
 * view horizontally by marginPx. At end it calls showTextWithDelay with both rankings, the current
 * text and textDelayMillis.
 */
package app.ui;

import android.animation.Animator;

public final class TextCommitListener extends AnimatorCallbackAdapter {

    public final RankInfo2 fromRank;
    public final CardAnimHolder presenter;
    public final RankInfo2 toRank;

    public TextCommitListener(CardAnimHolder presenter, RankInfo2 fromRank, RankInfo2 toRank) {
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
        CardAnimHolder cardAnimHolder = this.presenter;
        // Text and delay are both read at the end of the animation, so they reflect the holder's
        // state at that moment.
        cardAnimHolder.showTextWithDelay(this.fromRank, this.toRank, cardAnimHolder.rankView.getText().toString(), this.presenter.textDelayMillis);
    }
}
