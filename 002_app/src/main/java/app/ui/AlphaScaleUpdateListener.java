/*
 * Each animation frame copies the animator's current Float value onto both the X and Y scale of
 * the owner's secondary text view, so the view grows or shrinks uniformly.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class AlphaScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RankEntranceProcessor owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        TextView view = owner.getSecondaryTextView();
        // The animator must produce Float values; an Integer-valued animator fails this cast on
        // the first frame.
        ViewUtils.setScaleX(((Float) animator.getAnimatedValue()).floatValue(), view);
        TextView view2 = owner.getSecondaryTextView();
        ViewUtils.setScaleY(((Float) animator.getAnimatedValue()).floatValue(), view2);
    }

    public AlphaScaleUpdateListener(RankEntranceProcessor processor) {
        owner = processor;
    }
}
