/*
 * Applies each Float animated value as the alpha of every view in the array, visible or not.
 * Values that are not Float leave all views unchanged, and an empty array makes each frame do
 * nothing.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAlphaArrayUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View[] views;

    public ViewAlphaArrayUpdateListener(View[] viewArr) {
        this.views = viewArr;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Float) {
            Float f = (Float) animatedValue;
            if (f != null) {
                float floatValue = f;
                for (View view : this.views) {
                    ViewUtils.setAlpha(view, floatValue);
                }
            }
        }
    }
}
