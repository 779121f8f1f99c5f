/*
 * On each frame, sets margin 3 of the holder's current property to the animated Integer and
 * applies it.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

public final class WidgetMarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WidgetPropertyHolder holder;
    public final ValueAnimator animator;

    public WidgetMarginUpdateListener(WidgetPropertyHolder holder, ValueAnimator animator) {
        this.holder = holder;
        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The property is fetched again on every frame, so a null result skips only that frame.
        // The value is read from the animator captured at construction, not from the animation
        // argument.
        ConstraintProperty property = holder.getProperty();
        if (property != null) {
            property.margin(3, ((Integer) animator.getAnimatedValue()).intValue());
            property.apply();
        }
    }
}
