/*
 * Update listener that copies each frame's animated value into the view's alpha through
 * ViewUtils.setAlphaValue.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAlphaAnimator2 implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ViewAlphaAnimator2(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The direct cast throws ClassCastException if the animator produces values that are not
        // Floats.
        Float alpha = (Float) valueAnimator.getAnimatedValue();
        ViewUtils.setAlphaValue(view, alpha);
    }

}
