/*
 * Each frame sets the alpha, not the text size, of the owner's secondary text view to the
 * animator's Float value, fetching the view through getSecondaryTextView every time.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RankEntranceProcessor2 owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        TextView view = owner.getSecondaryTextView();
        ViewUtils.setAlpha(((Float) animator.getAnimatedValue()).floatValue(), view);
    }

    public TextSizeUpdateListener(RankEntranceProcessor2 processor) {
        owner = processor;
    }
}
