/*
 * Each frame applies the animator's Float value as the alpha of the owner's marquee text view and
 * skips frames in which that view is null; the animator must produce Float values.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextViewSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RankEntranceProcessor2 owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        TextView view = owner.marqueeTextView;
        if (view != null) {
            ViewUtils.setAlpha(((Float) animator.getAnimatedValue()).floatValue(), view);
        }
    }

    public TextViewSizeUpdateListener(RankEntranceProcessor2 processor) {
        owner = processor;
    }
}
