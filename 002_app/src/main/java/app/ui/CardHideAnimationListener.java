/*
 * Tells the host's card view that the hide animation has ended, if the view implements
 * ShowableCard. Start and repeat events do nothing.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

public final class CardHideAnimationListener implements Animation.AnimationListener {
    public final PopupCardHost host;

    public CardHideAnimationListener(PopupCardHost host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A null view, or one that is not a ShowableCard, fails the instanceof test and is
        // skipped.
        View cardView2 = this.host.cardView;
        if (cardView2 instanceof ShowableCard) {
            ((ShowableCard) cardView2).onHideAnimationEnd();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
