/*
 * Sets the rank card's background to the stored color when an animation ends. Android also calls
 * onAnimationEnd after cancel(), so a cancelled run still lands on that color.
 */
package app.ui;

import android.animation.Animator;

public final class CardColorEndListener extends AnimatorCallbackAdapter {

    public final int color;
    public final RankCardAnimator presenter;

    public CardColorEndListener(RankCardAnimator presenter, int color) {
        this.presenter = presenter;
        this.color = color;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.presenter.cardView.setCardBackgroundColor(this.color);
    }
}
