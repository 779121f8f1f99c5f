/*
 * Staggered grid layout manager that swallows index errors during layout, and index or
 * null-pointer errors during vertical scrolling. The no-argument constructor uses 3 vertical
 * spans; the four-argument one passes XML attributes through to the parent.
 */
package com.ss.android.ugc.aweme.emoji.common.emojipagev2;

import X.RecyclerCache;
import X.RecyclerState;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class WrapStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public WrapStaggeredGridLayoutManager() {
        // 3 spans, with orientation 1, which is vertical.
        super(3, 1);
    }

    @Override
    public final void onLayoutChildren(RecyclerCache recycler, RecyclerState state) {
        try {
            // Hands off to the three-argument overload with true.
            onLayoutChildren(recycler, state, true);
        } catch (IndexOutOfBoundsException unused) {
            // Index errors from stale adapter data are ignored instead of crashing the layout
        }
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerCache recycler, RecyclerState state) {
        try {
            return scrollBy(dy, recycler, state);
        } catch (IndexOutOfBoundsException unused) {
            // Returning 0 reports that no distance was scrolled for this call.
            return 0;
        } catch (NullPointerException unused2) {
            return 0;
        }
    }

    /**
     * Constructor signature used when the manager is inflated from XML attributes.
     */
    public WrapStaggeredGridLayoutManager(Context context, AttributeSet set, int i, int i1) {
        super(context, set, i, i1);
    }
}
