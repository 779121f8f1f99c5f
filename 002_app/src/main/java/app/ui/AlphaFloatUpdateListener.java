/*
 * Animator update listener that copies each Float animated value onto the wrapped property's
 * alpha.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

public final class AlphaFloatUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ConstraintProperty property;

    public AlphaFloatUpdateListener(ConstraintProperty property) {
        this.property = property;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        // A non-Float value, such as an Integer from an int animator, becomes null, so that frame
        // is skipped instead of throwing a ClassCastException.
        if (!(value instanceof Float)) {
            value = null;
        }
        Float alpha = (Float) value;
        if (alpha != null) {
            property.alpha(alpha);
        }
    }
}
