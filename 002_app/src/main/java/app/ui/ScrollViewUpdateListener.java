/*
 * Scrolls the view horizontally to each value an animator produces, with vertical scroll fixed at
 * 0.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ScrollViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScrollableView scrollable;

    public ScrollViewUpdateListener(ScrollableView scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be an Integer, as from ValueAnimator.ofInt, or the cast throws.
        scrollable.scrollTo((Integer) animation.getAnimatedValue(), 0);
    }
}
