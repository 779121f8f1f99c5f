/*
 * Waits until the animation ends and only then sets the wrapped property's visibility to 4, so the
 * change lands after the last frame instead of at the start.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

public final class PropertyHideAnimatorListenerAlt extends AnimatorListenerAdapter {
    public final ConstraintProperty property;

    public PropertyHideAnimatorListenerAlt(ConstraintProperty property) {
        this.property = property;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        property.visibility(4);
    }
}
