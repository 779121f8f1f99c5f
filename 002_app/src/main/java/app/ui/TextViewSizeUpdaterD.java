/*
 * Sets the RankCardAnimator's textView text size from each frame's Float value; for example, an
 * animator from 0 to 14 grows the text from nothing to 14.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class TextViewSizeUpdaterD implements ValueAnimator.AnimatorUpdateListener {
    public final RankCardAnimator owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setTextSize((Float) animator.getAnimatedValue(), owner.textView);
    }

    public TextViewSizeUpdaterD(RankCardAnimator rankCardAnimator) {
        owner = rankCardAnimator;
    }
}
