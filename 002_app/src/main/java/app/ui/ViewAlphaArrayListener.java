/*
 * Applies each Float animated value as the alpha of the given views, skipping any view for which
 * ViewUtils4.isVisible returns false, so those views keep their alpha. Values that are not Float
 * are ignored. ViewAlphaArrayUpdateListener does the same for every view, visible or not.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAlphaArrayListener implements ValueAnimator.AnimatorUpdateListener {
    public final View[] views;

    public ViewAlphaArrayListener(View[] viewArr) {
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
                    if (ViewUtils4.isVisible(view)) {
                        ViewUtils.setAlpha(view, floatValue);
                    }
                }
            }
        }
    }
}
