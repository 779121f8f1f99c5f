/*
 * Sets the wrapped property's visibility to 0 as soon as the animation starts, so the change comes
 * before the first frame instead of waiting for the end.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

public final class PropertyShowAnimatorListener extends AnimatorListenerAdapter {
    public final ConstraintProperty property;

    public PropertyShowAnimatorListener(ConstraintProperty property) {
        this.property = property;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        property.visibility(0);
    }
}
