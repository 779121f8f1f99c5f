/*
 * Measures and lays out a horizontal row of tags within a maximum bar width, squeezing the first
 * child into whatever space the others leave. When maxBarWidth is positive, onMeasure measures the
 * other children first and then gives the first child the remainder; otherwise LinearLayout's own
 * measurement is used. onMeasure and onLayout skip gone children and zero-width non-first children
 * alike, so measured widths and placement agree.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class FriendsV3TagBarLayout extends LinearLayout {
    /**
     * Passes mask 4; since 4 & 2 is 0, the attribute set reaches LinearLayout.
     */
    public FriendsV3TagBarLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    /**
     * Starts at -1, and any value of zero or less makes onMeasure fall back to LinearLayout's
     * default measurement.
     */
    public int maxBarWidth;

    public final int getMaxBarWidth() {
        return this.maxBarWidth;
    }

    /**
     * Triggers a layout pass only when the value actually changes.
     */
    public final void setMaxBarWidth(int width) {
        if (this.maxBarWidth != width) {
            this.maxBarWidth = width;
            requestLayout();
        }
    }

    // The first child gets whatever width is left after the other non-empty children are measured.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean hasOthers;
        if ((this.maxBarWidth > 0) && (getChildCount() != 0)) {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            int size = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            // Mode 0 is UNSPECIFIED, so only the cap applies; otherwise the parent also limits it,
            // e.g. size 250 with cap 300 gives 250.
            int barWidth = mode == 0 ? this.maxBarWidth : Math.min(size, this.maxBarWidth);
            // Integer.MIN_VALUE is AT_MOST, so children may wrap their content up to the bar
            // width.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(barWidth, Integer.MIN_VALUE);
            int childCount = getChildCount();
            int othersWidth = 0;
            hasOthers = false;
            int maxChildHeight = 0;
            for (int index = 0; index < childCount; index++) {
                if (index != 0) {
                    View childAt = getChildAt(index);
                    // 8 is View.GONE.
                    if (childAt.getVisibility() != 8) {
                        // Each child is measured against the full bar width rather than what
                        // earlier siblings left, so their sum can exceed the bar.
                        measureChildWithMargins(childAt, childWidthSpec, 0, heightMeasureSpec, 0);
                        // Zero-width children count as absent: they add no width or margins and do
                        // not set hasOthers.
                        if (childAt.getMeasuredWidth() != 0) {
                            hasOthers = true;
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
                            othersWidth += childAt.getMeasuredWidth() + marginLayoutParams.getMarginStart() + marginLayoutParams.getMarginEnd();
                            maxChildHeight = Math.max(maxChildHeight, childAt.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin);
                        }
                    }
                }
            }
            View firstChild = getChildAt(0);
            if (firstChild != null && firstChild.getVisibility() != 8) {
                ViewGroup.MarginLayoutParams firstParams = (ViewGroup.MarginLayoutParams) firstChild.getLayoutParams();
                // Example: bar 300, padding 10 and 10, others 120, first margins 4 and 6 give
                // 300-20-120-4-6 = 140; with no others the end margin is not subtracted.
                int firstWidth = barWidth - getPaddingStart() - getPaddingEnd() - othersWidth - firstParams.getMarginStart() - (hasOthers ? firstParams.getMarginEnd() : 0);
                // Others wider than the bar would make this negative, so the first child then gets
                // zero width.
                if (firstWidth < 0) {
                    firstWidth = 0;
                }
                firstChild.measure(MeasureSpec.makeMeasureSpec(firstWidth, Integer.MIN_VALUE), LinearLayout.getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom() + firstParams.topMargin + firstParams.bottomMargin, firstParams.height));
                maxChildHeight = Math.max(maxChildHeight, firstChild.getMeasuredHeight() + firstParams.topMargin + firstParams.bottomMargin);
            }
            int totalWidth = getPaddingStart() + getPaddingEnd();
            int count = getChildCount();
            for (int index = 0; index < count; index++) {
                View child = getChildAt(index);
                if (child.getVisibility() != 8 && (index == 0 || child.getMeasuredWidth() != 0)) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                    if (!(index == 0 && !hasOthers)) {
                        totalWidth += child.getMeasuredWidth() + params.getMarginStart() + params.getMarginEnd();
                    } else {
                        // With no other children the first child's end margin is dropped, matching
                        // its width computation above.
                        totalWidth += child.getMeasuredWidth() + params.getMarginStart();
                    }
                }
            }
            // 1073741824 is EXACTLY and forces the parent's size; otherwise the content width is
            // used, capped at the bar width.
            int measuredWidth = mode == 1073741824 ? size : Math.min(totalWidth, barWidth);
            if (heightMode == Integer.MIN_VALUE) {
                heightSize = Math.min((maxChildHeight + getPaddingTop()) + getPaddingBottom(), heightSize);
            } else if (heightMode != 1073741824) {
                heightSize = maxChildHeight + getPaddingTop() + getPaddingBottom();
            }
            setMeasuredDimension(measuredWidth, heightSize);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public FriendsV3TagBarLayout(Context context, AttributeSet attributeSet, int defaultMask) {
        // Bit 2 of the mask drops the attribute set.
        super(context, (defaultMask & 2) != 0 ? null : attributeSet, 0);
        // 0 is HORIZONTAL and 16 is Gravity.CENTER_VERTICAL.
        setOrientation(0);
        setGravity(16);
        this.maxBarWidth = -1;
    }

    // Lays the children out in a row, centered vertically, honoring the layout direction.
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        boolean hasOthers;
        if (getChildCount() != 0) {
            int childCount = getChildCount();
            int index = 0;
            // Checks for any visible non-first child with positive width; this decides whether the
            // first child's end margin is applied.
            while (true) {
                if (index >= childCount) {
                    hasOthers = false;
                    break;
                }
                if (index != 0) {
                    View childAt = getChildAt(index);
                    if (childAt.getVisibility() != 8 && childAt.getMeasuredWidth() > 0) {
                        hasOthers = true;
                        break;
                    }
                }
                index++;
            }
            int paddingTop = getPaddingTop();
            int contentHeight = (bottom - top) - getPaddingBottom() - paddingTop;
            // Direction 1 is RTL: placement starts at the right edge inside the end padding and
            // moves left.
            int cursor = getLayoutDirection() == 1 ? getWidth() - getPaddingEnd() : getPaddingStart();
            int count = getChildCount();
            int nextMarginEnd = 0;
            int previousMarginEnd = 0;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != 8 && (i == 0 || child.getMeasuredWidth() != 0)) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                    if (!(i == 0 && !hasOthers)) {
                        nextMarginEnd = marginLayoutParams.getMarginEnd();
                    }
                    int measuredHeight = child.getMeasuredHeight();
                    int topMargin = marginLayoutParams.topMargin;
                    // Centers the child with its margins in the padded area: content 40, height
                    // 20, margins 2 and 4 give (40-20-2-4)/2 = 7, plus paddingTop and 2.
                    int childTop = (contentHeight - measuredHeight - topMargin - marginLayoutParams.bottomMargin) / 2 + paddingTop + topMargin;
                    int childBottom = child.getMeasuredHeight() + childTop;
                    if (getLayoutDirection() == 1) {
                        // The gap before each child is the previous child's end margin plus its
                        // own start margin.
                        int childLeft = (cursor - (previousMarginEnd + marginLayoutParams.getMarginStart())) - child.getMeasuredWidth();
                        cursor = childLeft;
                        child.layout(childLeft, childTop, cursor + child.getMeasuredWidth(), childBottom);
                    } else {
                        int childLeft = cursor + previousMarginEnd + marginLayoutParams.getMarginStart();
                        cursor = childLeft + child.getMeasuredWidth();
                        child.layout(childLeft, childTop, cursor, childBottom);
                    }
                    // Carries this child's end margin forward so it is applied before the next
                    // placed child.
                    previousMarginEnd = nextMarginEnd;
                }
            }
        }
    }
}
