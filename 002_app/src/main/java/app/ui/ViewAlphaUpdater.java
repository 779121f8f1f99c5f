/*
 * Sets the view's alpha to each frame's float value through ViewUtils.setAlpha.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ViewAlphaUpdater(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Unboxing to a float throws if the animated value is null, and the cast throws if the
        // value is not a Float.
        float value = (Float) valueAnimator.getAnimatedValue();
        ViewUtils.setAlpha(view, value);
    }
}
