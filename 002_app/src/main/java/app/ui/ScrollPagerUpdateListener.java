/*
 * Scrolls the pager horizontally to each value an animator produces, keeping the vertical offset
 * at 0.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ScrollPagerUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final PagerView pager;

    public ScrollPagerUpdateListener(PagerView pager) {
        this.pager = pager;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must yield Integers, for example from ofInt; a float value fails the cast.
        pager.scrollTo((int) ((Integer) animation.getAnimatedValue()), 0);
    }
}
