/*
 * Copies each frame's Float animated value into the text alpha of the CardAnimHolder's textView;
 * an animator with non-Float values makes the cast throw.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class TextViewAlphaUpdaterD implements ValueAnimator.AnimatorUpdateListener {
    public final CardAnimHolder owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setTextAlpha((Float) animator.getAnimatedValue(), owner.textView);
    }

    public TextViewAlphaUpdaterD(CardAnimHolder holder) {
        owner = holder;
    }
}
