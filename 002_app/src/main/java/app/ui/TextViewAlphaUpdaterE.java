/*
 * Copies each frame's Float animated value into the CardAnimHolder's textView alpha, the same
 * behaviour as TextViewAlphaUpdaterD, for use on another animator.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class TextViewAlphaUpdaterE implements ValueAnimator.AnimatorUpdateListener {
    public final CardAnimHolder owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setTextAlpha((Float) animator.getAnimatedValue(), owner.textView);
    }

    public TextViewAlphaUpdaterE(CardAnimHolder holder) {
        owner = holder;
    }
}
