/*
 * Passes each frame's animated value to the controller's updateColor as an Integer, so the
 * animator must produce Integer values or the cast fails.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class SlideAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BannerState controller;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        controller.updateColor((Integer) valueAnimator.getAnimatedValue());
    }

    public SlideAnimUpdateListener(BannerState controller) {
        this.controller = controller;
    }
}
