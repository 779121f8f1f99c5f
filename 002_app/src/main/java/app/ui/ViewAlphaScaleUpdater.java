/*
 * Animator update listener that applies each animated Float value to a view as both its alpha and
 * its scale, so fading and scaling stay in step.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAlphaScaleUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ViewAlphaScaleUpdater(View view2) {
        this.view = view2;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // For example, at an animated value of 0.5, both alpha and scale are set to 0.5.
        ViewUtils.setViewAlpha(this.view, (Float) valueAnimator.getAnimatedValue());
        ViewUtils.setViewScale(this.view, (Float) valueAnimator.getAnimatedValue());
    }
}
