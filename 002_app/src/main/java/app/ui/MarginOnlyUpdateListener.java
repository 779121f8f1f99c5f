/*
 * On each frame, sets margin 4 of the wrapped property to the animated Integer and applies it at
 * once.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

public final class MarginOnlyUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ConstraintProperty property;

    public MarginOnlyUpdateListener(ConstraintProperty property) {
        this.property = property;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // This needs an int-valued animator: a Float animated value fails this cast.
        property.margin(4, ((Integer) animation.getAnimatedValue()).intValue());
        property.apply();
    }
}
