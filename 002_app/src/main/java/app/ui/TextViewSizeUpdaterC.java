/*
 * Sets the RankChangeAnimator's textView text size from each frame's Float value; for example, an
 * animator from 0 to 14 grows the text from nothing to 14.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class TextViewSizeUpdaterC implements ValueAnimator.AnimatorUpdateListener {
    public final RankChangeAnimator owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setTextSize((Float) animator.getAnimatedValue(), owner.textView);
    }

    public TextViewSizeUpdaterC(RankChangeAnimator rankChangeAnimator) {
        owner = rankChangeAnimator;
    }
}
