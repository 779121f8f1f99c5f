/*
 * Sets the visibility of the controller's outgoing view to 8 when the animator ends, so that view
 * change waits until the animation has finished.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FollowGuideHideListener extends AnimatorListenerAdapter {
    public final BannerState controller;

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewVisibility.setVisibility(8, controller.outgoingView);
    }

    public FollowGuideHideListener(BannerState controller) {
        this.controller = controller;
    }
}
