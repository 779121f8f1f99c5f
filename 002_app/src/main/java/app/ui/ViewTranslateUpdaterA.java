/*
 * Each frame, applies the animator's Float value as the translation of the CardAnimHolder's
 * tertiaryView; an animator with non-Float values makes the cast throw.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ViewTranslateUpdaterA implements ValueAnimator.AnimatorUpdateListener {
    public final CardAnimHolder owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setTranslation(owner.tertiaryView, (Float) animator.getAnimatedValue());
    }

    public ViewTranslateUpdaterA(CardAnimHolder owner) {
        this.owner = owner;
    }
}
