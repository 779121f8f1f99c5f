/*
 * Fades and slides a constraint element using one reused ValueAnimator. setInitialState jumps
 * straight to an end state: expand true means alpha 0 at offset minus translationYValue, and
 * expand false means alpha 1 at offset 0. animate moves from the property's current values toward
 * that same end state. It drives a 0 to 1 progress that TranslationUpdateListener maps onto alpha
 * and translation together, and TranslationAnimatorListener handles the lifecycle callbacks.
 */
package app.ui;

import app.lambdas.TranslationAnimatorListener;
import app.lambdas.TranslationUpdateListener;

import android.animation.ValueAnimator;
import android.view.animation.PathInterpolator;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

public final class AlphaTranslationAnimator {
    public static final int DEFAULT_VISIBILITY = 0;

    public static void setInitialState(ConstraintProperty property, boolean expand, int translationYValue) {
        if (expand) {
            property.alpha(0.0f);
            float neg = -(float) translationYValue;
            property.translationY(neg);
        } else {
            property.alpha(1.0f);
            property.translationY(0.0f);
        }
    }

    public static void animate(ValueAnimator animator, ConstraintProperty property, boolean expand, int translationYValue) {
        // Start values come from the property's current state, so restarting mid-run continues
        // from where the element is rather than jumping back to an end state.
        float initialAlpha = property.alpha();
        float targetAlpha = expand ? 0.0f : 1.0f;
        float initialTranslationY = property.translationY();
        float targetTranslationY = expand ? -(float) translationYValue : 0.0f;
        animator.cancel();
        // Old listeners are removed before the new pair is added; otherwise each call would stack
        // another update and lifecycle listener on the reused animator.
        animator.removeAllListeners();
        animator.removeAllUpdateListeners();
        animator.setDuration(220L);
        animator.setInterpolator(new PathInterpolator(0.4f, 0.f, 0.2f, 1.f));
        animator.setFloatValues(0.0f, 1.0f);
        animator.addUpdateListener(new TranslationUpdateListener(property, initialAlpha, targetAlpha, initialTranslationY, targetTranslationY, 1));
        animator.addListener(new TranslationAnimatorListener(property, expand, translationYValue, 0));
        animator.start();
    }
}
