/*
 * Copies each frame's Float animated value into the text alpha of the RankEntranceProcessor's
 * textView; an animator with non-Float values makes the cast throw.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class TextViewAlphaUpdaterC implements ValueAnimator.AnimatorUpdateListener {
    public final RankEntranceProcessor owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setTextAlpha((Float) animator.getAnimatedValue(), owner.textView);
    }

    public TextViewAlphaUpdaterC(RankEntranceProcessor rankEntranceProcessor) {
        owner = rankEntranceProcessor;
    }
}
