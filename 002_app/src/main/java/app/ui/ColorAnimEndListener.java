/*
 * When the animator ends, sets the controller's color to the one resolved from theme attribute
 * R.attr.c_7 in the controller's context. The color therefore settles on that value after the
 * animated frames.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import online.lihon.tiktok.R;

public final class ColorAnimEndListener extends AnimatorListenerAdapter {
    public final BannerState controller;

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        controller.updateColor(ColorUtils3.getColorFromAttr(R.attr.c_7, controller.context));
    }

    public ColorAnimEndListener(BannerState controller) {
        this.controller = controller;
    }
}
