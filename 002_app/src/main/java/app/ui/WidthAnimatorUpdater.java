/*
 * Sets a view's layout width to each animated value and reapplies the params through ViewOps so
 * the new width takes effect.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class WidthAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public WidthAnimatorUpdater(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        Integer num = null;
        // A value that is not an Integer, such as a Float from ofFloat, becomes width 0 rather
        // than throwing.
        if (animatedValue instanceof Integer) {
            num = (Integer) animatedValue;
        }
        View view = this.view;
        // A null view or null layout params make each frame a no-op.
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                View view2 = this.view;
                layoutParams.width = num != null ? num.intValue() : 0;
                ViewOps.setLayoutParams(view2, layoutParams);
            }
        }
    }
}
