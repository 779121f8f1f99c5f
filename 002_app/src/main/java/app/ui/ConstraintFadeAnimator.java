/*
 * Fades a constraint element in or out using a reused ValueAnimator. setInitialState jumps
 * straight to an end state: hidden means alpha 0 at offset translationY, otherwise alpha 1 at
 * offset 0. animate tweens alpha from its current value to 0 or 1 over the given duration and
 * passes the offset to VisibilityAnimatorListener.
 */
package app.ui;

import app.lambdas.AlphaUpdateListener;
import app.lambdas.VisibilityAnimatorListener;

import android.animation.ValueAnimator;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

public final class ConstraintFadeAnimator {
    public static final int DEFAULT_VISIBILITY = 0;

    public static void setInitialState(ConstraintProperty property, boolean hidden, int translationY) {
        if (hidden) {
            property.alpha(0.0f);
            property.translationY(translationY);
        } else {
            property.alpha(1.0f);
            property.translationY(0.0f);
        }
    }

    public static void animate(ValueAnimator animator, ConstraintProperty property, boolean hidden, int translationY, long duration) {
        // Cancelling and clearing come first, so a previous fade's listeners do not also fire
        // during this run of the shared animator.
        animator.cancel();
        animator.removeAllListeners();
        animator.removeAllUpdateListeners();
        animator.setDuration(duration);
        if (hidden) {
            animator.setFloatValues(property.alpha(), 0.0f);
            animator.addUpdateListener(new AlphaUpdateListener(property, 30));
            animator.addListener(new VisibilityAnimatorListener(property, translationY, 2));
        } else {
            animator.setFloatValues(property.alpha(), 1.0f);
            animator.addUpdateListener(new AlphaUpdateListener(property, 31));
            animator.addListener(new VisibilityAnimatorListener(property, translationY, 3));
        }
        animator.start();
    }
}
