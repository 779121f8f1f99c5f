/*
 * Measures a vertical staggered grid so that it can wrap its content height. When the height is
 * not fixed, it measures every item at column width, stacks each one into the shortest column, and
 * reports the tallest column plus padding. The three lastMeasured fields cache that result, keyed
 * by width and item count. Any fallback to the superclass measure resets them to -1. The recycler
 * hands out each child by position and takes it back through LJIIJJI once it has been measured.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.components.waterfall;

import X._00HR;
import app.ui.ArrayUtils;
import common.RecyclerState;
import common.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class UcpWrapContentStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    /**
     * Width, item count and height of the last custom measure. A value of -1 in all three means
     * there is nothing to reuse, and a reuse also needs the height to be above zero.
     */
    public int lastMeasuredHeight;
    public int lastMeasuredItemCount;
    public int lastMeasuredWidth;

    public UcpWrapContentStaggeredGridLayoutManager() {
        super(2, 1);

        this.lastMeasuredWidth = -1;
        this.lastMeasuredItemCount = -1;
        this.lastMeasuredHeight = -1;
    }

    @Override
    public final void onMeasure(_00HR recycler, RecyclerState state, int widthSpec, int heightSpec) {
        int heightMode;
        int widthSize;
        ViewGroup.MarginLayoutParams margins;
        int measuredHeight;
        int minColumnHeight;
        Integer maxHeightOrNull;

        heightMode = ViewGroup.MeasureSpec.getMode(heightSpec);
        widthSize = ViewGroup.MeasureSpec.getSize(widthSpec);
        // Custom measuring runs only for orientation 1 (vertical) with a height mode other than
        // EXACTLY (0x40000000), at least one item and a positive width. Every other case clears
        // the cache and lets the superclass measure.
        if (this.getOrientation() == 1 && heightMode != 0x40000000 && state.getItemCount() != 0 && widthSize > 0) {
            int availableWidth = widthSize - this.getPaddingLeft() - this.getPaddingRight();
            if (availableWidth >= 0 && availableWidth > 0) {
                // Outside pre-layout, a matching width and item count reuse the stored height
                // without measuring any child. A content change that keeps both values still gets
                // the stored height.
                if (!state.inPreLayout && this.lastMeasuredWidth == widthSize && this.lastMeasuredItemCount == state.getItemCount() && this.lastMeasuredHeight > 0) {
                    this.setMeasuredDimension(View.resolveSize(widthSize, widthSpec), View.resolveSize(this.lastMeasuredHeight, heightSpec));
                    return;
                }
                int spanCount = this.getSpanCount();
                if (spanCount <= 0) {
                    spanCount = 1;
                }
                // Example: width 1080 with no padding and 2 spans gives columns 540 wide. Any
                // remainder from the integer division is dropped.
                int columnWidth = availableWidth / spanCount;
                int[] columnHeights = new int[spanCount];
                // Every column starts at the top padding, so the maximum taken below already
                // includes it.
                int column = 0;
                while (column < spanCount) {
                    columnHeights[column] = this.getPaddingTop();
                    ++column;
                }

                int childWidthSpec = View.MeasureSpec.makeMeasureSpec(columnWidth, 0x40000000);
                try {
                    int itemCount = state.getItemCount();
                    int pos = 0;
                    while (pos < itemCount) {
                        View child = recycler.LJI(pos);
                        try {
                            if (child.getLayoutParams() == null) {
                                ViewUtils.assignLayoutParams(child, this.generateDefaultLayoutParams());
                            }

                            margins = (RecyclerView.LayoutParams) child.getLayoutParams();

                            int childHorizontalSpec = ViewGroup.getChildMeasureSpec(childWidthSpec, margins.leftMargin + margins.rightMargin, margins.width);
                            // The height is measured UNSPECIFIED (mode 0), so each child reports
                            // its natural height; its vertical margins are added to that
                            // afterwards.
                            int childVerticalSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, 0), margins.topMargin + margins.bottomMargin, margins.height);
                            child.measure(childHorizontalSpec, childVerticalSpec);
                            measuredHeight = child.getMeasuredHeight() + margins.topMargin + margins.bottomMargin;
                            // The child goes into the currently shortest column.
                            minColumnHeight = columnHeights[0];
                            int shortestColumn = 0;
                            int columnIndex = 1;
                            while (columnIndex < spanCount) {
                                int currentColumnHeight = columnHeights[columnIndex];
                                if (currentColumnHeight < minColumnHeight) {
                                    minColumnHeight = currentColumnHeight;

                                    shortestColumn = columnIndex;
                                }
                                columnIndex++;
                            }

                            // Ties go to the lowest column index, because only a strictly smaller
                            // height replaces the minimum. Example with item heights 300, 200 and
                            // 250: [0,0] becomes [300,0], then [300,200], then [300,450], so the
                            // result is 450.
                            columnHeights[shortestColumn] = columnHeights[shortestColumn] + measuredHeight;
                        } finally {
                            // The child is handed back even when measuring it throws.
                            recycler.LJIIJJI(child);
                        }
                        pos++;
                    }
                } catch (Throwable exception) {
                    this.lastMeasuredWidth = -1;
                    this.lastMeasuredItemCount = -1;
                    this.lastMeasuredHeight = -1;
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                    return;
                }

                maxHeightOrNull = ArrayUtils.maxOrNull(columnHeights);
                // The padding-top fallback covers a null maximum. resolveSize clamps the total to
                // an AT_MOST limit and keeps it as is when the mode is unspecified.
                int totalHeight = (maxHeightOrNull == null ? this.getPaddingTop() : maxHeightOrNull.intValue()) + this.getPaddingBottom();
                this.setMeasuredDimension(View.resolveSize(widthSize, widthSpec), View.resolveSize(totalHeight, heightSpec));
                this.lastMeasuredWidth = widthSize;
                this.lastMeasuredItemCount = state.getItemCount();
                this.lastMeasuredHeight = totalHeight;
                return;
            }
            // Reached when padding leaves no positive width for the columns.
            this.lastMeasuredWidth = -1;
            this.lastMeasuredItemCount = -1;
            this.lastMeasuredHeight = -1;
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        this.lastMeasuredWidth = -1;
        this.lastMeasuredItemCount = -1;
        this.lastMeasuredHeight = -1;
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }
}
