/*
 * Copies each frame's Float animated value into the text alpha of the RankChangeAnimator's
 * textView; an animator with non-Float values makes the cast throw.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class TextViewAlphaUpdaterF implements ValueAnimator.AnimatorUpdateListener {
    public final RankChangeAnimator owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setTextAlpha((Float) animator.getAnimatedValue(), owner.textView);
    }

    public TextViewAlphaUpdaterF(RankChangeAnimator rankChangeAnimator) {
        owner = rankChangeAnimator;
    }
}
