/*
 * Shows SKU items either as wrapping flow rows or through GridLayoutManager's two-span layout,
 * choosing once on the first layout pass that has items. onLayoutChildren measures the first item
 * to test whether every item fits into two flow rows, stores the answer in flowLayoutEnabled and
 * tells the listener when it flips; spanCheckDone then keeps that answer for later passes. Flow
 * mode repeats SkuFlowLayoutManager's row-wrapping placement and sizes the view from its
 * children's bounds. Grid mode defers layout and measuring to GridLayoutManager and reports
 * horizontal scroll progress to the listener from scrollHorizontallyBy.
 */
package com.ss.android.ugc.aweme.ecommerce.core.view.skc;

import app.ui.FeatureToggle18;
import app.ui.MathUtils2;
import ui.RecyclerState;
import ui.SkuLayoutListener;
import ui.ViewRecycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SkuGridLayoutManager extends GridLayoutManager {
    /**
     * Optional receiver of mode changes and grid scroll progress; it is null-checked before each
     * call.
     */
    public SkuLayoutListener listener;
    public int lineSpacing;
    /**
     * Once true, the mode test is skipped and flowLayoutEnabled is reused as is; nothing in this
     * class sets it back to false.
     */
    public boolean spanCheckDone;
    /**
     * -1 lies outside the 0..1 range of computed progress, so the first progress value always
     * reaches the listener.
     */
    public float scrollProgress = -1.0f;
    /**
     * Starts true, so a first check that picks the grid counts as a change and is reported.
     */
    public boolean flowLayoutEnabled;

    public SkuGridLayoutManager(Context context) {
        super(2, 0, context, false);
        this.flowLayoutEnabled = true;
    }

    @Override
    public final void onLayoutChildren(ViewRecycler recyclerVar, RecyclerState recyclerState) {
        // A null recycler or state, or zero items, leaves the current children as they are instead
        // of recycling them.
        if (!(recyclerVar == null || recyclerState == null || recyclerState.getItemCount() == 0)) {
            if (recyclerState.getItemCount() == 0) {
                removeAndRecycleAllViews(recyclerVar);
                return;
            }
            boolean z = false;
            if (this.spanCheckDone) {
                z = this.flowLayoutEnabled;
            } else {
                // Use the flow layout when all items fit into two rows
                int width = getWidth() - getPaddingEnd() - getPaddingStart();
                // The first item stands in for every item's width: it is added and measured only
                // to read that width, then recycled before the real layout.
                View viewForPosition = recyclerVar.getViewForPosition(0);
                ViewGroup.LayoutParams rawLayoutParams = viewForPosition.getLayoutParams();
                ViewGroup.MarginLayoutParams layoutParams;
                if (rawLayoutParams instanceof RecyclerView.LayoutParams) {
                    layoutParams = (ViewGroup.MarginLayoutParams) rawLayoutParams;
                } else {
                    layoutParams = new RecyclerView.LayoutParams(0, 0);
                }
                addView(viewForPosition);
                measureChildWithMargins(viewForPosition, 0, 0);
                int measuredWidth = getDecoratedMeasuredWidth(viewForPosition) + layoutParams.getMarginEnd();
                removeAndRecycleView(viewForPosition, recyclerVar);
                // Items per row times two rows. E.g. content width 300 and item width plus end
                // margin of 100 give 3 per row, so up to 6 items use the flow layout and 7 switch
                // to the grid; integer division drops any partial item.
                int i = (width / measuredWidth) * 2;
                if (getItemCount() <= i) {
                    z = true;
                }
            }
            if (this.flowLayoutEnabled != z) {
                this.flowLayoutEnabled = z;
                SkuLayoutListener skuLayoutListener = this.listener;
                if (skuLayoutListener != null) {
                    // The listener receives true when the grid is now in use and false for the
                    // flow layout.
                    skuLayoutListener.onGridModeChanged(!z);
                }
            }
            this.spanCheckDone = true;
            if (this.flowLayoutEnabled) {
                detachAndScrapAttachedViews(recyclerVar);
                // Flow placement repeats SkuFlowLayoutManager.layoutFlowItems step for step, so
                // both managers wrap rows by the same rules.
                int width2 = getWidth() - getPaddingEnd();
                if (FeatureToggle18.isEnabled()) {
                    // Items are placed from the end edge towards the start
                    int paddingStart2 = width2 - getPaddingStart();
                    int paddingTop = getPaddingTop();
                    int i2 = paddingStart2;
                    if (width2 > 0) {
                        for (int i3 = 0; i3 >= 0 && i3 < recyclerState.getItemCount(); i3++) {
                            View viewForPosition2 = recyclerVar.getViewForPosition(i3);
                            ViewGroup.LayoutParams rawLayoutParams2 = viewForPosition2.getLayoutParams();
                            ViewGroup.MarginLayoutParams layoutParams2;
                            if (rawLayoutParams2 instanceof RecyclerView.LayoutParams) {
                                layoutParams2 = (ViewGroup.MarginLayoutParams) rawLayoutParams2;
                            } else {
                                layoutParams2 = new RecyclerView.LayoutParams(0, 0);
                            }
                            addView(viewForPosition2);
                            measureChildWithMargins(viewForPosition2, 0, 0);
                            int measuredWidth2 = (i2 - getDecoratedMeasuredWidth(viewForPosition2)) - layoutParams2.getMarginStart();
                            int measuredHeight = paddingTop + getDecoratedMeasuredHeight(viewForPosition2) + layoutParams2.topMargin + layoutParams2.bottomMargin;
                            if (measuredWidth2 < 0) {
                                // Wrap to the next row
                                i2 = width2 - getPaddingStart();
                                measuredWidth2 = (i2 - getDecoratedMeasuredWidth(viewForPosition2)) - layoutParams2.getMarginStart();
                                // As in the flow manager, the next row starts lineSpacing below
                                // the wrapping item's own bottom on the old row.
                                paddingTop = measuredHeight + this.lineSpacing;
                                measuredHeight = paddingTop + getDecoratedMeasuredHeight(viewForPosition2) + layoutParams2.topMargin + layoutParams2.bottomMargin;
                            }
                            int i4 = measuredWidth2 - layoutParams2.getMarginEnd();
                            layoutDecoratedWithMargins(viewForPosition2, i4, paddingTop, i2, measuredHeight);
                            i2 = i4;
                        }
                    }
                    return;
                }
                int paddingStart3 = getPaddingStart();
                int paddingTop2 = getPaddingTop();
                int i5 = paddingStart3;
                if (width2 > 0) {
                    for (int i6 = 0; i6 >= 0 && i6 < recyclerState.getItemCount(); i6++) {
                        View viewForPosition3 = recyclerVar.getViewForPosition(i6);
                        ViewGroup.LayoutParams rawLayoutParams3 = viewForPosition3.getLayoutParams();
                        ViewGroup.MarginLayoutParams layoutParams3;
                        if (rawLayoutParams3 instanceof RecyclerView.LayoutParams) {
                            layoutParams3 = (ViewGroup.MarginLayoutParams) rawLayoutParams3;
                        } else {
                            layoutParams3 = new RecyclerView.LayoutParams(0, 0);
                        }
                        addView(viewForPosition3);
                        measureChildWithMargins(viewForPosition3, 0, 0);
                        int measuredWidth3 = i5 + getDecoratedMeasuredWidth(viewForPosition3) + layoutParams3.getMarginStart();
                        int measuredHeight2 = paddingTop2 + getDecoratedMeasuredHeight(viewForPosition3) + layoutParams3.topMargin + layoutParams3.bottomMargin;
                        // Only the start margin counts in the fit test; on a wrap the item starts
                        // again at the start padding.
                        if (measuredWidth3 > width2) {
                            // Wrap to the next row
                            i5 = getPaddingStart();
                            measuredWidth3 = layoutParams3.getMarginStart() + (i5 + getDecoratedMeasuredWidth(viewForPosition3));
                            paddingTop2 = measuredHeight2 + this.lineSpacing;
                            measuredHeight2 = paddingTop2 + getDecoratedMeasuredHeight(viewForPosition3) + layoutParams3.topMargin + layoutParams3.bottomMargin;
                        }
                        int i7 = measuredWidth3 + layoutParams3.getMarginEnd();
                        layoutDecoratedWithMargins(viewForPosition3, i5, paddingTop2, i7, measuredHeight2);
                        i5 = i7;
                    }
                }
                return;
            }
            // Grid mode: GridLayoutManager places and recycles the items.
            super.onLayoutChildren(recyclerVar, recyclerState);
        }
    }

    @Override
    public final int scrollHorizontallyBy(int i, ViewRecycler recyclerVar, RecyclerState recyclerState) {
        // The superclass performs the scroll; progress is worked out afterwards from the resulting
        // offset.
        int scrollHorizontallyBy = super.scrollHorizontallyBy(i, recyclerVar, recyclerState);
        if (!this.flowLayoutEnabled) {
            int computeHorizontalScrollOffset = computeHorizontalScrollOffset(recyclerState);
            int computeHorizontalScrollExtent = computeHorizontalScrollExtent(recyclerState);
            // Scrollable distance. With offset 150, range 500 and extent 200 it is 300, which
            // gives progress 0.5.
            int computeHorizontalScrollRange = computeHorizontalScrollRange(recyclerState) - computeHorizontalScrollExtent;
            int i2 = computeHorizontalScrollRange;
            // When the content fits (range no larger than extent) the distance is floored at 1 so
            // the division cannot be by zero, and the clamp keeps the result within 0..1.
            if (computeHorizontalScrollRange < 1) {
                i2 = 1;
            }
            float clamp = MathUtils2.clamp((float) computeHorizontalScrollOffset / ((float) i2), 0.0f, 1.0f);
            // The listener is called only when progress changes, so repeated scrolls held at an
            // edge report nothing new.
            if (clamp != this.scrollProgress) {
                this.scrollProgress = clamp;
                SkuLayoutListener skuLayoutListener = this.listener;
                if (skuLayoutListener != null) {
                    skuLayoutListener.onScrollProgress(clamp);
                }
            }
        }
        return scrollHorizontallyBy;
    }

    @Override
    public final void setMeasuredDimension(Rect rect, int i, int i2) {
        if (this.flowLayoutEnabled) {
            // In flow mode the size is the bounding rect of the laid-out children plus padding,
            // resolved against each measure spec and the minimum size through chooseSize.
            setMeasuredDimension(RecyclerView.LayoutManager.chooseSize(i, rect.width() + getPaddingLeft() + getPaddingRight(), getMinimumWidth()), RecyclerView.LayoutManager.chooseSize(i2, rect.height() + getPaddingTop() + getPaddingBottom(), getMinimumHeight()));
            return;
        }
        // Grid mode keeps GridLayoutManager's own measuring.
        super.setMeasuredDimension(rect, i, i2);
    }
}
