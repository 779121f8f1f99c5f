/*
 * Resizes the holder's card to each width produced by the stored integer animator.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class CardSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ValueAnimator sizeAnimator;
    public final CardAnimHolder presenter;

    public CardSizeUpdateListener(CardAnimHolder presenter, ValueAnimator valueAnimator) {
        this.presenter = presenter;
        this.sizeAnimator = valueAnimator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value comes from sizeAnimator, not the callback argument; they agree only if this
        // listener was added to that same animator.
        AnimationConfig5.setCardWidth(this.presenter.cardView, ((Integer) this.sizeAnimator.getAnimatedValue()).intValue());
    }
}
