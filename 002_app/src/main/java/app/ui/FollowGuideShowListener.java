/*
 * Sets the visibility of the controller's incoming view to 0 as soon as the animator starts, so
 * the view changes before the animation's first frame.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FollowGuideShowListener extends AnimatorListenerAdapter {
    public final BannerState controller;

    @Override
    public final void onAnimationStart(Animator animator) {
        ViewVisibility.setVisibility(0, controller.incomingView);
    }

    public FollowGuideShowListener(BannerState controller) {
        this.controller = controller;
    }
}
