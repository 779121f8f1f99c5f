/*
 * App bar behavior for a coordinator layout that delays collapsing during positive-dy scrolls
 * until the nested feed list has scrolled a tenth of the screen height. onNestedPreScroll searches
 * the scrolled view depth-first for the first FeedRecyclerView, reads its vertical scroll offset
 * and only then hands the event to the parent behavior. Scrolls with dy of zero or less, and all
 * scrolls while scrollEnabled is false, pass straight to the parent.
 */
package com.ss.android.ugc.aweme.explore.ui.animation;

import app.ui.AppBarLayoutHost;
import app.ui.BaseNoticeView;
import app.ui.FeedRecyclerView;
import app.ui.ScreenUtils3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public final class FixedThresholdAppBarBehavior extends AppBarLayoutHost.Behavior {
    public boolean scrollEnabled;
    public final int scrollThreshold;

    public FixedThresholdAppBarBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Example: a screen height of 2000 px gives (int)(2000 * 0.1) = 200 px; fractional results
        // are truncated toward zero.
        this.scrollThreshold = (int) (((double) ScreenUtils3.getScreenHeight(context)) * 0.1d);
        this.scrollEnabled = true;
    }

    /**
     * Pre-order depth-first search: the view itself if it is a FeedRecyclerView, else the first
     * match among children in index order, or null when none exists.
     */
    public static FeedRecyclerView findNestedRecyclerView(View view) {
        if (view instanceof FeedRecyclerView) {
            return (FeedRecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                FeedRecyclerView findNestedRecyclerView = findNestedRecyclerView(viewGroup.getChildAt(i));
                if (findNestedRecyclerView != null) {
                    return findNestedRecyclerView;
                }
            }
        }
        return null;
    }

    // On upward scroll the app bar only reacts once the nested list has scrolled past the threshold.
    @Override
    public final void onNestedPreScroll(BaseNoticeView coordinatorLayout, AppBarLayoutHost appBarLayout, View view, int dx, int dy, int[] consumed, int type) {
        int scrollOffset;
        if (dy <= 0 || !this.scrollEnabled) {
            super.onNestedPreScroll(coordinatorLayout, appBarLayout, view, dx, dy, consumed, type);
            return;
        }
        // A target that is not a ViewGroup, or one holding no FeedRecyclerView, counts as offset
        // 0, so with any positive threshold nothing is consumed here.
        if ((view instanceof ViewGroup) && view != null) {
            FeedRecyclerView findNestedRecyclerView = findNestedRecyclerView(view);
            scrollOffset = findNestedRecyclerView != null ? findNestedRecyclerView.computeVerticalScrollOffset() : 0;
        } else {
            scrollOffset = 0;
        }
        // Example: threshold 200 and list offset 150 skips the parent, leaving consumed untouched;
        // offset 250 lets the parent handle the scroll.
        if (scrollOffset >= this.scrollThreshold) {
            super.onNestedPreScroll(coordinatorLayout, appBarLayout, view, dx, dy, consumed, type);
        }
    }
}
