/*
 * Each frame applies the animator's current Integer value as the background color of the owner's
 * card view; the animator must produce Integer values for the cast to succeed.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class CardBackgroundFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final RankEntranceProcessor2 owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        owner.cardView.setCardBackgroundColor(((Integer) animator.getAnimatedValue()).intValue());
    }

    public CardBackgroundFadeListener(RankEntranceProcessor2 processor) {
        owner = processor;
    }
}
