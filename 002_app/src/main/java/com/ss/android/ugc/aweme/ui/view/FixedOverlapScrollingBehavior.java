/*
 * Positions a scrolling child so that it overlaps the header, an AppBarLayoutHost, by a fixed 52
 * dp. During measuring, the child is given that much extra height. After each layout pass or
 * header change, the child is shifted so that its top lies that far above the header's bottom. The
 * header is found lazily by scanning the parent's children and is cached in headerView, and
 * onDependentViewChanged refreshes that cache with the changed header before offsetting.
 */
package com.ss.android.ugc.aweme.ui.view;

import app.ui.AppBarLayoutHost;
import app.ui.BaseNoticeView;
import app.ui.DensityUtils;
import app.ui.DpConverter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class FixedOverlapScrollingBehavior extends AppBarLayoutHost.ScrollingViewBehavior {
    /**
     * The overlap in whole pixels, fixed at construction from 52 dp. Measuring and offsetting
     * share it, so the extra height given to the child matches the shift applied to it.
     */
    public final int overlapOffset;
    public AppBarLayoutHost headerView;

    public FixedOverlapScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.overlapOffset = DensityUtils.toIntPx(DpConverter.dpToPx(52));
    }

    // Moves the child so that its top sits overlapOffset pixels above the header's bottom.
    public final void offsetChild(BaseNoticeView parent, View child) {
        AppBarLayoutHost header = this.headerView;
        // On first use, the first child of the parent that is an AppBarLayoutHost is taken as the
        // header. If there is none, nothing is cached, the child is left where it is, and the scan
        // repeats on the next call.
        if (header == null) {
            int count = parent.getChildCount();
            int i = 0;
            AppBarLayoutHost typedChild = null;
            while (true) {
                if (i >= count) {
                    break;
                }
                View v = parent.getChildAt(i);
                boolean isHeader = v instanceof AppBarLayoutHost;
                Object obj = v;
                if (!isHeader) {
                    i++;
                } else {
                    typedChild = (AppBarLayoutHost) obj;
                    break;
                }
            }
            this.headerView = typedChild;
            header = typedChild;
            if (typedChild == null) {
                return;
            }
        }
        int bottom = header.getBottom();
        int overlapOffset = this.overlapOffset;
        int top = child.getTop();
        // Example: a header bottom of 300, an overlap of 156 and a child top of 200 give a delta
        // of -56, which moves the child up to 144.
        int offsetDelta = bottom - overlapOffset - top;
        // A zero delta skips the call, so repeated layouts at the target position leave the view
        // untouched.
        if (offsetDelta != 0) {
            child.offsetTopAndBottom(offsetDelta);
        }
    }

    @Override
    public final boolean onDependentViewChanged(BaseNoticeView parent, View child, View dependency) {
        super.onDependentViewChanged(parent, child, dependency);
        if (dependency instanceof AppBarLayoutHost) {
            this.headerView = (AppBarLayoutHost) dependency;
            offsetChild(parent, child);
            return false;
        }
        return false;
    }

    @Override
    public final boolean onLayoutChild(BaseNoticeView parent, View child, int layoutDirection) {
        boolean continueLayout = super.onLayoutChild(parent, child, layoutDirection);
        // The base layout runs first, so the offset is applied to the position it produced rather
        // than being overwritten by it.
        offsetChild(parent, child);
        return continueLayout;
    }

    @Override
    public final boolean onMeasureChild(BaseNoticeView parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int overlap = this.overlapOffset;
        // Passing heightUsed minus the overlap lets the child measure that many pixels taller,
        // which fills the space it gives up by sliding under the header.
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed - overlap);
    }
}
