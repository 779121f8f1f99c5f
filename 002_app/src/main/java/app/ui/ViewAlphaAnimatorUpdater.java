/*
 * Animator update listener that copies each animated Float into the stored view's alpha.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAlphaAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public ViewAlphaAnimatorUpdater(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Needs a Float-valued animator, as from ValueAnimator.ofFloat, and a non-null view, since
        // neither is checked.
        Float value = (Float) animator.getAnimatedValue();
        ViewUtils.setViewAlpha(view, value);
    }
}
