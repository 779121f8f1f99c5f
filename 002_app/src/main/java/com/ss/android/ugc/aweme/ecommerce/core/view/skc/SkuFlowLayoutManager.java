/*
 * Lays out RecyclerView items in wrapping rows, like words in a paragraph, and never scrolls in
 * either direction. onLayoutChildren scraps the attached views and hands off to layoutFlowItems.
 * That method fetches each position from the recycler, measures it and places it next to the
 * previous item, starting a new row lineSpacing lower once the item no longer fits. A feature
 * toggle decides whether rows fill from the end edge towards the start or from the start edge
 * towards the end. Auto-measure lets the RecyclerView size itself from the children placed here.
 */
package com.ss.android.ugc.aweme.ecommerce.core.view.skc;

import app.ui.FeatureToggle18;
import app.ui.RecyclerAdapter;
import ui.RecyclerState;
import ui.ViewRecycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class SkuFlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Vertical gap in pixels between the bottom an item used on one row and the top of the next
     * row; it is 0 unless set and is read on every layout pass.
     */
    public int lineSpacing;

    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    @Override
    public final boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Both -2 values are WRAP_CONTENT, so an item without its own params is sized by its
        // content.
        return new RecyclerView.LayoutParams(-2, -2);
    }

    @Override
    public final void onAdapterChanged(RecyclerAdapter<?> recyclerAdapter, RecyclerAdapter<?> recyclerAdapter2) {
        // Removes every child so that views built for the old adapter are not laid out again under
        // the new one.
        removeAllViews();
    }

    @Override
    public final void onLayoutChildren(ViewRecycler recyclerVar, RecyclerState recyclerState) {
        // With no items there is nothing to place, so every view goes back to the recycler instead
        // of staying on screen.
        if (recyclerState.getItemCount() == 0) {
            removeAndRecycleAllViews(recyclerVar);
            return;
        }
        // Scrapping first lets layoutFlowItems fetch the same views again cheaply and place every
        // item from scratch on each pass.
        detachAndScrapAttachedViews(recyclerVar);
        layoutFlowItems(recyclerVar, recyclerState);
    }

    public void layoutFlowItems(ViewRecycler recyclerVar, RecyclerState recyclerState) {
        int paddingStart;
        int i;
        int i2;
        int i3;
        ViewRecycler recyclerVar2 = recyclerVar;
        // Right limit of the content area; in both branches a row may not run past this x.
        int width = getWidth() - getPaddingEnd();
        if (FeatureToggle18.isEnabled()) {
            // Items are placed from the end edge towards the start
            int paddingStart2 = width - getPaddingStart();
            int paddingTop = getPaddingTop();
            int i4 = paddingStart2;
            // Until the view has a width, no item is placed and the scrapped views stay scrapped.
            if (width > 0) {
                for (int i5 = 0; i5 >= 0 && i5 < recyclerState.getItemCount(); i5++) {
                    View viewForPosition = recyclerVar2.getViewForPosition(i5);
                    ViewGroup.LayoutParams rawLayoutParams = viewForPosition.getLayoutParams();
                    ViewGroup.MarginLayoutParams layoutParams;
                    if (rawLayoutParams instanceof RecyclerView.LayoutParams) {
                        layoutParams = (ViewGroup.MarginLayoutParams) rawLayoutParams;
                    } else {
                        layoutParams = new RecyclerView.LayoutParams(0, 0);
                    }
                    addView(viewForPosition);
                    measureChildWithMargins(viewForPosition, 0, 0);
                    // Left edge of the item's outer box before the end margin is taken off; a
                    // negative value means it would cross the start edge.
                    int measuredWidth = (i4 - getDecoratedMeasuredWidth(viewForPosition)) - layoutParams.getMarginStart();
                    int measuredHeight = paddingTop + getDecoratedMeasuredHeight(viewForPosition) + layoutParams.topMargin + layoutParams.bottomMargin;
                    if (measuredWidth < 0) {
                        // Wrap to the next row
                        i4 = width - getPaddingStart();
                        measuredWidth = (i4 - getDecoratedMeasuredWidth(viewForPosition)) - layoutParams.getMarginStart();
                        // The new row starts lineSpacing below the bottom this item would have had
                        // on the old row, so the wrapping item sets the row step, not the tallest
                        // item in the row.
                        paddingTop = measuredHeight + this.lineSpacing;
                        measuredHeight = paddingTop + getDecoratedMeasuredHeight(viewForPosition) + layoutParams.topMargin + layoutParams.bottomMargin;
                    }
                    // Left edge after both margins; it becomes the cursor for the next item.
                    int i6 = measuredWidth - layoutParams.getMarginEnd();
                    layoutDecoratedWithMargins(viewForPosition, i6, paddingTop, i4, measuredHeight);
                    i4 = i6;
                }
            }
            return;
        }
        int paddingStart3 = getPaddingStart();
        int paddingTop2 = getPaddingTop();
        int i7 = paddingStart3;
        if (width > 0) {
            for (int i8 = 0; i8 >= 0 && i8 < recyclerState.getItemCount(); i8++) {
                View viewForPosition2 = recyclerVar2.getViewForPosition(i8);
                ViewGroup.LayoutParams rawLayoutParams2 = viewForPosition2.getLayoutParams();
                ViewGroup.MarginLayoutParams layoutParams2;
                if (rawLayoutParams2 instanceof RecyclerView.LayoutParams) {
                    layoutParams2 = (ViewGroup.MarginLayoutParams) rawLayoutParams2;
                } else {
                    layoutParams2 = new RecyclerView.LayoutParams(0, 0);
                }
                addView(viewForPosition2);
                measureChildWithMargins(viewForPosition2, 0, 0);
                // Right edge including the start margin only, and only this value is tested
                // against width. E.g. paddingStart 10, width 290, items 100 wide with 4px margins:
                // items take 10–118 and 118–226, the third would reach 330 > 290, so it wraps to
                // 10–118 on the next row.
                int measuredWidth2 = i7 + getDecoratedMeasuredWidth(viewForPosition2) + layoutParams2.getMarginStart();
                int measuredHeight2 = paddingTop2 + getDecoratedMeasuredHeight(viewForPosition2) + layoutParams2.topMargin + layoutParams2.bottomMargin;
                if (measuredWidth2 > width) {
                    // Wrap to the next row
                    paddingStart = getPaddingStart();
                    i = paddingStart + getDecoratedMeasuredWidth(viewForPosition2);
                    i2 = layoutParams2.getMarginStart() + i;
                    paddingTop2 = measuredHeight2 + this.lineSpacing;
                    i3 = paddingTop2 + getDecoratedMeasuredHeight(viewForPosition2) + layoutParams2.topMargin + layoutParams2.bottomMargin;
                } else {
                    paddingStart = i7;
                    i2 = measuredWidth2;
                    i3 = measuredHeight2;
                }
                // Right edge including the end margin; layoutDecoratedWithMargins fits the view
                // inside these bounds less its margins, and the value is where the next item
                // starts.
                int i9 = i2 + layoutParams2.getMarginEnd();
                layoutDecoratedWithMargins(viewForPosition2, paddingStart, paddingTop2, i9, i3);
                i7 = i9;
            }
        }
    }
}
