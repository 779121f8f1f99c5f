/*
 * On each frame, applies the animated Integer as margin 4 of the wrapped property, then fades its
 * alpha as the animation runs.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

public final class MarginAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ConstraintProperty property;

    public MarginAlphaUpdateListener(ConstraintProperty property) {
        this.property = property;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        property.margin(4, ((Integer) animation.getAnimatedValue()).intValue());
        property.apply();
        // Alpha is the complement of the fraction: at fraction 0.25 alpha is 0.75, and at fraction
        // 1 it reaches 0.
        property.alpha(1 - animation.getAnimatedFraction());
    }
}
