/*
 * Drives the target tab's overlay view from a value animator. On each frame it reads the animated
 * value and passes it to ViewUtils as both the alpha and the scale fraction of the overlay, and
 * does nothing to the overlay while it is null.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Animator listener that applies the animated value to the tab's overlay view.
 */
public final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DiscoverTab target;

    public AlphaAnimatorListener(DiscoverTab target) {
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        // A value that is not a Float, such as one from an integer animator, leaves progress at
        // 1.0.
        float progress = 1.0f;

        if (animatedValue instanceof Float) {
            Float floatValue = (Float) animatedValue;
            if (floatValue != null) {
                progress = floatValue.floatValue();
            }
        }

        View overlay = this.target.overlayView;
        if (overlay != null) {
            ViewUtils.setAlphaFraction(overlay, progress);
        }

        // The overlay field is read again here, and the null check is repeated before the scale is
        // applied.
        View overlay2 = this.target.overlayView;
        if (overlay2 != null) {
            ViewUtils.setScaleFraction(overlay2, progress);
        }
    }
}
