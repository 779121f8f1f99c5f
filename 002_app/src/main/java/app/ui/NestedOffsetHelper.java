/*
 * Tracks the app bar's current offset and stops animated offset changes that are driven through a
 * RecyclerView's nested scrolling. The constructor registers a listener, so offset follows the app
 * bar from then on. OffsetAnimatorUpdateListener reads that offset on each frame. Cancelling
 * clears the animator and stops nested scrolling.
 */
package app.ui;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class NestedOffsetHelper {
    public final AppBarLayoutHost appBarLayout;
    public ValueAnimator offsetAnimator;
    public int offset;
    public final AppBarOffsetListener offsetListener;
    public final RecyclerView recyclerView;

    public NestedOffsetHelper(StopAtOffsetLayout appBarLayout, FadeTarget recyclerView) {
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        offsetListener = new AppBarOffsetListener(this);
        appBarLayout.addOffsetListener(offsetListener);
    }

    public final void cancelOffsetAnimation() {
        ValueAnimator valueAnimator = this.offsetAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        offsetAnimator = null;
        stopNestedScroll();
    }

    public final void stopNestedScroll() {
        RecyclerView recyclerView = this.recyclerView;
        // Both nested-scroll types are stopped: type 1, which the offset animation dispatches
        // with, and type 0, used for touch.
        recyclerView.stopNestedScroll(1);
        recyclerView.stopNestedScroll(0);
    }
}
