/*
 * Scrolls the tab layout horizontally to each animated value, keeping vertical scroll at 0.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class TabScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabLayout tab;

    public TabScrollUpdateListener(TabLayout tab) {
        this.tab = tab;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Expects Integer animated values, as ValueAnimator.ofInt yields; other types fail the
        // cast.
        tab.scrollTo((Integer) animation.getAnimatedValue(), 0);
    }
}
