/*
 * Transition that animates a bare number rather than a view property. It captures a constant start
 * of 0 and end of 1 under the custom_value key, then builds a ValueAnimator between them with an
 * update listener that is given this transition.
 */
package app.ui;

import Y.AUListenerS258S0100000_26_I1;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomValueTransition extends Transition {

    public Function1<? super Float, Unit> listener;
    public final float startValue = 0.0F;
    public final float endValue = 1.0F;

    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // Returns null, meaning no animation, when either scene lacks captured values for the
        // view.
        if(startValues != null && endValues != null) {
            ValueAnimator animator = ValueAnimator.ofFloat((float)((Float)startValues.values.get("custom_value")).floatValue(), (float)((Float)endValues.values.get("custom_value")).floatValue());
            // The update listener receives this transition, so it can reach this object's fields
            // such as listener.
            animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)(new AUListenerS258S0100000_26_I1(this, 37)));
            return (Animator)animator;
        } else {
            return null;
        }
    }

    public void captureEndValues(TransitionValues transitionValues) {
        // The captured values are constants, not read from any view, so the animator always runs
        // from 0 to 1.
        transitionValues.values.put("custom_value", Float.valueOf(this.endValue));
    }

    public void captureStartValues(TransitionValues transitionValues) {
        transitionValues.values.put("custom_value", Float.valueOf(this.startValue));
    }
}
