/*
 * Paints the RankEntranceProcessor's card background with each Integer frame. The animator must
 * produce Integer values, as ValueAnimator.ofArgb does.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class RankCardColorListener2 implements ValueAnimator.AnimatorUpdateListener {

    public final RankEntranceProcessor presenter;

    public RankCardColorListener2(RankEntranceProcessor presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.presenter.cardView.setCardBackgroundColor(((Integer) animation.getAnimatedValue()).intValue());
    }
}
