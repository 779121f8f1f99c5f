/*
 * Supplies show and hide animators for a layered element. Each call builds a new ValueAnimator
 * over a 0-to-1 fraction and attaches an AnimationUpdateListener bound to the element's
 * ConstraintProperty, which receives every animated value.
 */
package app.ui;

import app.listener.AnimationUpdateListener;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.bytedance.ies.sdk.widgets.AnimationInfo;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class ElementAnimationBinder extends AnimationInfo {
    public ElementAnimationBinder(int i, LayeredElementContext layeredElementContext) {
        super(i, layeredElementContext);
    }

    @Override // com.bytedance.ies.sdk.widgets.AnimationInfo
    public final Animator onCreateHideAnimator(ConstraintProperty constraintProperty) {
        // Hide runs the fraction down from 1 to 0. The animator is returned without being started
        // here, so the caller decides when it runs.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat.addUpdateListener(new AnimationUpdateListener(constraintProperty, 56));
        return ofFloat;
    }

    @Override // com.bytedance.ies.sdk.widgets.AnimationInfo
    public final Animator onCreateShowAnimator(ConstraintProperty constraintProperty) {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new AnimationUpdateListener(constraintProperty, 57));
        return ofFloat;
    }
}
