/*
 * Animator update listener that sets a view's alpha to each animated Float value.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAlphaAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public ViewAlphaAnimator(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // view is not null-checked, and the cast requires a Float-valued animator such as
        // ValueAnimator.ofFloat.
        Float value = (Float) animator.getAnimatedValue();
        ViewUtils.setViewAlpha(view, value);
    }
}
