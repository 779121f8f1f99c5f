/*
 * Paints the RankEntranceProcessor's card background with each animated Integer color. The
 * animator must yield Integers, as ValueAnimator.ofArgb does.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class RankCardColorTrackListener implements ValueAnimator.AnimatorUpdateListener {

    public final RankEntranceProcessor presenter;

    public RankCardColorTrackListener(RankEntranceProcessor presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.presenter.cardView.setCardBackgroundColor(((Integer) animation.getAnimatedValue()).intValue());
    }
}
