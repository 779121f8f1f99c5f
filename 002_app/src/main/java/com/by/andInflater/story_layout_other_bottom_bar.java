/*
 * Builds a horizontal row that fills its parent and holds three empty FrameLayout slots, on the
 * left, middle and right, each with its own id. The left slot has zero width and weight 1, so it
 * takes whatever width the other two slots and all margins leave. That pushes the middle and right
 * slots to the row's end. Each slot passes through ViewHelper.onViewCreated before it is added.
 * The root gets the hook last, then its params, and is attached only when viewGroup is non-null
 * and attachToRoot is true.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import inflater.ViewHelper;

import online.lihon.tiktok.R;

public class story_layout_other_bottom_bar implements ViewFactory {

    public story_layout_other_bottom_bar() {
    }

    @Override
    public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        Resources res = context.getResources();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.MarginLayoutParams root_layoutParams = ViewHelper.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, viewGroup);
        FrameLayout left_input_bar_viewview = new FrameLayout(context);
        left_input_bar_viewview.setId(R.id.ikw);
        // Zero width plus weight 1 lets LinearLayout give this slot the leftover width. For
        // example, at density 1.0 with a 360px row, a middle slot 100px wide and a right slot 60px
        // wide, it gets 360 − 100 − 60 − 12 − 10 − 8 = 170px.
        ViewGroup.LayoutParams left_input_bar_view_layoutParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 0.0f, res.getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (LinearLayout.LayoutParams.class.isInstance(left_input_bar_view_layoutParams)) {
            ((LinearLayout.LayoutParams) left_input_bar_view_layoutParams).weight = 1;
        }
        // These margins put a 12dp gap at the row's start and a 10dp gap before the middle slot.
        if (ViewGroup.MarginLayoutParams.class.isInstance(left_input_bar_view_layoutParams)) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) left_input_bar_view_layoutParams;
            margin.setMarginStart((int) TypedValue.applyDimension(1, 12.0f, res.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(left_input_bar_view_layoutParams)) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) left_input_bar_view_layoutParams;
            margin.setMarginEnd((int) TypedValue.applyDimension(1, 10.0f, res.getDisplayMetrics()));
        }
        if (ConstraintLayoutParams.class.isInstance(left_input_bar_view_layoutParams)) {
            ((ConstraintLayoutParams) left_input_bar_view_layoutParams).constrainedWidth = true;
        }
        if (ConstraintLayoutParams.class.isInstance(left_input_bar_view_layoutParams)) {
            ((ConstraintLayoutParams) left_input_bar_view_layoutParams).horizontalBias = 0.0f;
        }
        ViewHelper.onViewCreated(left_input_bar_viewview);
        if (left_input_bar_viewview.getParent() == null) {
            root.addView(left_input_bar_viewview, left_input_bar_view_layoutParams);
        }
        FrameLayout input_aggregation_viewview = new FrameLayout(context);
        input_aggregation_viewview.setId(R.id.ioq);
        // This slot wraps its content, so with no children it measures 0 wide until something is
        // added to it.
        ViewGroup.LayoutParams input_aggregation_view_layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewHelper.onViewCreated(input_aggregation_viewview);
        if (input_aggregation_viewview.getParent() == null) {
            root.addView(input_aggregation_viewview, input_aggregation_view_layoutParams);
        }
        FrameLayout right_icon_bar_viewview = new FrameLayout(context);
        right_icon_bar_viewview.setId(R.id.ino);
        ViewGroup.LayoutParams right_icon_bar_view_layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 8dp end margin keeps the right slot off the row's end edge.
        if (ViewGroup.MarginLayoutParams.class.isInstance(right_icon_bar_view_layoutParams)) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) right_icon_bar_view_layoutParams;
            margin.setMarginEnd((int) TypedValue.applyDimension(1, 8.0f, res.getDisplayMetrics()));
        }
        ViewHelper.onViewCreated(right_icon_bar_viewview);
        if (right_icon_bar_viewview.getParent() == null) {
            root.addView(right_icon_bar_viewview, right_icon_bar_view_layoutParams);
        }
        ViewHelper.onViewCreated(root);
        ViewUtils.applyLayoutParams(root, root_layoutParams);
        if (viewGroup != null && attachToRoot) {
            viewGroup.addView(root);
        }
        return root;
    }

}
