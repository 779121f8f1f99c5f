/*
 * Forwards each animated value to the wrapped property's alpha on every frame.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

public final class AlphaUpdateListenerB implements ValueAnimator.AnimatorUpdateListener {
    public final ConstraintProperty property;

    public AlphaUpdateListenerB(ConstraintProperty property) {
        this.property = property;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float animator: an Integer or null animated value throws here.
        property.alpha(((Float) animation.getAnimatedValue()).floatValue());
    }
}
