/*
 * Sets the RankEntranceProcessor's textView text size from each frame's Float value; for example,
 * an animator from 14 to 0 shrinks the text to nothing.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class TextViewSizeUpdaterB implements ValueAnimator.AnimatorUpdateListener {
    public final RankEntranceProcessor owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setTextSize((Float) animator.getAnimatedValue(), owner.textView);
    }

    public TextViewSizeUpdaterB(RankEntranceProcessor rankEntranceProcessor) {
        owner = rankEntranceProcessor;
    }
}
