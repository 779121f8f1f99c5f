/*
 * Animator update listener that copies each animated value to a view's alpha, skipping updates
 * while the view is null.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class NullableViewAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public NullableViewAlphaListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        View targetView = this.view;
        if (targetView != null) {
            // The cast needs a Float-valued animator, such as one from ValueAnimator.ofFloat;
            // other value types throw ClassCastException.
            Float value = (Float) animator.getAnimatedValue();
            ViewUtils.setViewAlpha(targetView, value);
        }
    }
}
