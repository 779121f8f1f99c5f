/*
 * Copies each frame's Float animated value into the text alpha of the RankCardAnimator's textView;
 * an animator with non-Float values makes the cast throw.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class TextViewAlphaUpdaterG implements ValueAnimator.AnimatorUpdateListener {
    public final RankCardAnimator owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setTextAlpha((Float) animator.getAnimatedValue(), owner.textView);
    }

    public TextViewAlphaUpdaterG(RankCardAnimator rankCardAnimator) {
        owner = rankCardAnimator;
    }
}
