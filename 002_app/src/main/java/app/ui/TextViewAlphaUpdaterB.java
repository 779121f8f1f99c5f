/*
 * Copies each frame's Float animated value into the text alpha of the CompletionCard's textView;
 * an animator with non-Float values makes the cast throw.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class TextViewAlphaUpdaterB implements ValueAnimator.AnimatorUpdateListener {
    public final CompletionCard owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setTextAlpha((Float) animator.getAnimatedValue(), owner.textView);
    }

    public TextViewAlphaUpdaterB(CompletionCard card) {
        owner = card;
    }
}
