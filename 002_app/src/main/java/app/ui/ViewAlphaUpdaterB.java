/*
 * Each frame, applies the animator's Float value as the alpha of the CardAnimHolder's primaryView;
 * an animator with non-Float values makes the cast throw.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ViewAlphaUpdaterB implements ValueAnimator.AnimatorUpdateListener {
    public final CardAnimHolder owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setViewAlpha(this.owner.primaryView, (Float) animator.getAnimatedValue());
    }

    public ViewAlphaUpdaterB(CardAnimHolder holder) {
        this.owner = holder;
    }
}
