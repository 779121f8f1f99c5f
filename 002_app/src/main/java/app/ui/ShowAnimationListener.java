/*
 * When the animation ends, publishes the stored visibility with a true second flag to a
 * BooleanPairSubject; start and repeat are ignored.
 */
package app.ui;

import android.view.animation.Animation;

public final class ShowAnimationListener implements Animation.AnimationListener {

    public final boolean visible;

    public final BooleanPairSubject callback;

    public ShowAnimationListener(boolean visible, BooleanPairSubject callback) {
        this.visible = visible;
        this.callback = callback;
    }

    public void onAnimationEnd(Animation animation) {
        // Mirrors HideAnimationListener, except that the second VisibilityFlags value here is
        // true.
        this.callback.setValue(new VisibilityFlags(this.visible, true));
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

}
