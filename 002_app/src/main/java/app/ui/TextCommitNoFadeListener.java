/*
 * At the start of the animation, only makes the holder's content view visible, with no alpha or
 * offset change. At the end it calls showTextWithDelay with both rankings, the rank view's current
 * text and defaultDelayMillis.
 */
package app.ui;

import android.animation.Animator;

public final class TextCommitNoFadeListener extends AnimatorCallbackAdapter {

    public final RankInfo2 fromRank;
    public final CardAnimHolder presenter;
    public final RankInfo2 toRank;

    public TextCommitNoFadeListener(CardAnimHolder presenter, RankInfo2 fromRank, RankInfo2 toRank) {
        this.presenter = presenter;
        this.fromRank = fromRank;
        this.toRank = toRank;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ViewUtils.setVisibility(0, this.presenter.contentView);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CardAnimHolder cardAnimHolder = this.presenter;
        // Reading the text here captures whatever the rank view displays once the animation has
        // ended.
        cardAnimHolder.showTextWithDelay(this.fromRank, this.toRank, cardAnimHolder.rankView.getText().toString(), this.presenter.defaultDelayMillis);
    }
}
