/*
 * When the animation ends, publishes the stored visibility with a false second flag to a
 * BooleanPairSubject; start and repeat do nothing.
 */
package app.ui;

import android.view.animation.Animation;

public final class HideAnimationListener implements Animation.AnimationListener {

    public final boolean visible;

    public final BooleanPairSubject callback;

    public HideAnimationListener(boolean visibility, BooleanPairSubject cb) {
        this.visible = visibility;
        this.callback = cb;
    }

    public void onAnimationEnd(Animation animation) {
        // A new VisibilityFlags is built on each end event; ShowAnimationListener does the same
        // but passes true as the second flag.
        this.callback.setValue(new VisibilityFlags(this.visible, false));
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }

}
