/*
 * Each frame, applies the animator's Float value as the alpha of the CardAnimHolder's
 * secondaryView; an animator with non-Float values makes the cast throw.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ViewAlphaUpdaterC implements ValueAnimator.AnimatorUpdateListener {
    public final CardAnimHolder owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setViewAlpha(owner.secondaryView, (Float) animator.getAnimatedValue());
    }

    public ViewAlphaUpdaterC(CardAnimHolder holder) {
        owner = holder;
    }
}
