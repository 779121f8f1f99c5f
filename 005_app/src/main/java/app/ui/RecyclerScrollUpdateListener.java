/*
 * Per-frame update listener that scrolls a RecyclerView through ContentViewPadder.scrollBy from an
 * animated Integer, ignoring values of any other type.
 */
package app.ui;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RecyclerView list;
    public final int startOffset;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Object value = animator.getAnimatedValue();
        if (!(value instanceof Integer)) {
            return;
        }

        Integer currentVal = (Integer) value;
        if (currentVal == null) {
            return;
        }

        // Shift the list by how far the animated value is from the start offset
        int delta = this.startOffset - currentVal.intValue();
        RecyclerView view = this.list;

        ContentViewPadder.scrollBy(-delta, view);
    }

    public RecyclerScrollUpdateListener(RecyclerView list, int startOffset) {
        this.list = list;
        this.startOffset = startOffset;
    }
}
