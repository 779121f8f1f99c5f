/*
 * Applies the animator's current Float value to both X and Y scale of the owner's marquee text
 * view on every frame. It leaves alpha untouched and does nothing for a frame in which
 * marqueeTextView is null.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextAlphaScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RankEntranceProcessor2 owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        TextView view = owner.marqueeTextView;
        if (view != null) {
            ViewUtils.setScaleX(((Float) animator.getAnimatedValue()).floatValue(), view);
        }
        TextView view2 = owner.marqueeTextView;
        if (view2 != null) {
            ViewUtils.setScaleY(((Float) animator.getAnimatedValue()).floatValue(), view2);
        }
    }

    public TextAlphaScaleUpdateListener(RankEntranceProcessor2 processor) {
        owner = processor;
    }
}
