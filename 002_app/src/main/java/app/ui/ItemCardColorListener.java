/*
 * Paints the holder's card background with each Integer frame. This matches an animator created by
 * ValueAnimator.ofArgb that blends two colors.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ItemCardColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final CardAnimHolder presenter;

    public ItemCardColorListener(CardAnimHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.presenter.cardView.setCardBackgroundColor(((Integer) animation.getAnimatedValue()).intValue());
    }
}
