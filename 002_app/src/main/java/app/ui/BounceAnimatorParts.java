/*
 * Bundles the four scale steps of the bounce so they can be chained in one AnimatorSet;
 * BounceAnimators fills them as 1.0 to 0.9, 0.9 to 1.15, 1.15 to 0.9 and 0.9 to 1.0.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class BounceAnimatorParts {
    public final ValueAnimator pressDown;
    public final ValueAnimator overshoot;
    public final ValueAnimator settle;
    public final ValueAnimator recover;

    public BounceAnimatorParts(ValueAnimator pressDown, ValueAnimator overshoot, ValueAnimator settle, ValueAnimator recover) {
        this.pressDown = pressDown;
        this.overshoot = overshoot;
        this.settle = settle;
        this.recover = recover;
    }
}
