/*
 * Lays out search result chips as a wrapping flow: items are placed left to right and move to a
 * new row when the next one does not fit the width left on the current row. All the work happens
 * in onMeasure, which attaches a view for every adapter position, measures it and records its
 * rectangle. onLayoutChildren then only places those stored views at their stored rectangles.
 * Vertical scrolling shifts the attached children and keeps scrollOffset within the range that
 * onMeasure derives from contentHeight and availableHeight.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.search;

import app.ui.DensityUtils3;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchFlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Width inside the left and right padding. It is set in onMeasure and is the limit each row is
     * checked against.
     */
    public int availableWidth;
    public int availableHeight;
    /**
     * Height of all rows, measured from the top padding. It includes the spacing after the last
     * row. Together with availableHeight it bounds scrollOffset.
     */
    public int contentHeight;
    public int scrollOffset;
    /**
     * Attached item views keyed by adapter position, rebuilt on every onMeasure.
     */
    public final SparseArray<View> childViews = new SparseArray<>();
    /**
     * Item rectangles in unscrolled coordinates, keyed by adapter position. Entries are
     * overwritten by position, not cleared.
     */
    public final SparseArray<Rect> childRects = new SparseArray<>();

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
        );
    }

    @Override
    public final void onAdapterChanged(RecyclerView.Adapter oldAdapter,
                                       RecyclerView.Adapter newAdapter) {
        removeAllViews();
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler,
                                       RecyclerView.State state) {
        // Assumes onMeasure already ran for the current item count, because both maps are read by
        // position with no fallback.
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            View view = childViews.get(i);
            Rect rect = childRects.get(i);
            layoutDecorated(view, rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    @Override
    public final boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler,
                                          RecyclerView.State state) {
        return dx;
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler,
                                        RecyclerView.State state) {
        // When the content fits in the visible height nothing scrolls and no offset is consumed.
        if (contentHeight - availableHeight <= 0) {
            return 0;
        }
        int delta;
        // Clamp the new offset to the scrollable range.
        int targetOffset = Math.min(Math.max(0, scrollOffset + dy), contentHeight - availableHeight);
        // Example: contentHeight 500 and availableHeight 200 give a maximum offset of 300. With
        // scrollOffset 280 and dy 50 the target becomes 300, so delta is 20 and the children move
        // up by 20.
        delta = targetOffset - scrollOffset;
        offsetChildrenVertical(-delta);
        scrollOffset = targetOffset;
        return delta;
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return true;
    }

    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                                int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        // The 12dp gap is used both between items on a row and between rows.
        int spacing = (int) DensityUtils3.dpToPx(12F);
        // Every view is recycled and fetched again on each measure pass, so all items stay
        // attached and none are recycled when they go off screen.
        removeAndRecycleAllViews(recycler);
        recycler.clear();
        childViews.clear();
        contentHeight = 0;
        availableWidth = widthSize - getPaddingRight() - getPaddingLeft();
        int currentLeft = getPaddingLeft();
        int currentTop = getPaddingTop();
        int currentHeight = getPaddingTop();
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; ++i) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            // Storing the view by position lets the second pass and onLayoutChildren find it
            // without going back to the recycler.
            childViews.put(i, view);
        }
        // 计算高度和宽度
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            View v = childViews.get(i);
            int w = getDecoratedMeasuredWidth(v);
            int h = getDecoratedMeasuredHeight(v);
            // Wrap to the next row when the item does not fit.
            if (w > (availableWidth - currentLeft)) {
                // A new row starts at currentHeight, which is already below the tallest item
                // placed so far plus the spacing. An item wider than the whole row still gets a
                // row of its own and is not clipped.
                currentTop = currentHeight;
                currentLeft = getPaddingLeft();
            }
            Rect rect = new Rect(currentLeft, currentTop, currentLeft+w, currentTop+h);
            childRects.put(i, rect);
            // Example: availableWidth 300, no padding, spacing 12 and three items 100 wide. The
            // first two sit at 0 and 112, leaving currentLeft at 224. The third needs 100 but only
            // 76 remains, so it wraps.
            currentLeft += (w + spacing);
            // currentHeight keeps the largest bottom seen plus spacing, so items of mixed height
            // on one row push the next row below the tallest one.
            if (rect.bottom >= currentHeight) {
                currentHeight = rect.bottom + spacing;
            }
        }
        contentHeight = currentHeight - getPaddingTop();
        int targetHeight = contentHeight + getPaddingTop() + getPaddingBottom();
        // AT_MOST caps the height at the parent's limit and EXACTLY takes the given size. Any
        // other mode keeps the full content height, which leaves no range to scroll.
        if (heightMode == View.MeasureSpec.AT_MOST) {
            targetHeight = Math.min(targetHeight, heightSize);
        } else if (heightMode == View.MeasureSpec.EXACTLY) {
            targetHeight = heightSize;
        }
        // The visible height inside the padding is the other bound used by scrollVerticallyBy.
        availableHeight = targetHeight - getPaddingTop() - getPaddingBottom();
        setMeasuredDimension(widthSize, targetHeight);
    }
}
