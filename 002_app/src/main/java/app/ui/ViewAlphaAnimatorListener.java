/*
 * Animator update listener that copies each animated Float into the stored view's alpha.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public ViewAlphaAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Nothing checks the view for null here, and a non-Float animated value throws
        // ClassCastException.
        Float value = (Float) animator.getAnimatedValue();
        ViewUtils.setViewAlpha(view, value);
    }
}
