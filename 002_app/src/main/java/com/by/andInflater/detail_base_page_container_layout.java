/*
 * Builds a page shell: a RelativeLayout root that fills its parent and holds a vertical column
 * plus three frames layered over it. The column stacks a top frame, a page view that takes all
 * leftover height, and a bottom frame. Over the column sit a full-size frame pushed 52dp down from
 * the top, a frame docked to the bottom that is passed 8 (View.GONE's value), and a wrap-content
 * frame at bottom center. A RelativeLayout draws later children over earlier ones, so the
 * bottom-center frame, added last, is drawn on top.
 */
package com.by.andInflater;

import app.ui.CustomFrameView;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class detail_base_page_container_layout
implements ViewFactory {
    @Override
    public final View create(Context context, ViewGroup parent, boolean attachToParent) {
        Resources resources = context.getResources();
        RelativeLayout layout = new RelativeLayout(context);
        // With fitsSystemWindows, the root takes padding for system bars such as the status bar,
        // which keeps its children clear of them.
        layout.setFitsSystemWindows(true);
        ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-1, -1, parent);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(1);
        // -1 on both axes is MATCH_PARENT, so the column covers the whole root.
        RelativeLayout.LayoutParams columnParams = new RelativeLayout.LayoutParams(-1, -1);

        FrameLayout topFrame = new FrameLayout(context);
        topFrame.setId(R.id.prm);
        // The top and bottom frames wrap their content's height, and whatever height they leave
        // goes to the page view.
        LinearLayout.LayoutParams topFrameParams = new LinearLayout.LayoutParams(-1, LinearLayout.LayoutParams.WRAP_CONTENT);

        ViewHelper.prepare(topFrame);
        if (topFrame.getParent() == null) {
            column.addView(topFrame, topFrameParams);
        }

        CustomFrameView pageView = new CustomFrameView(context);
        pageView.setId(R.id.u3x);
        // A height of 0dp converts to 0px. With the weight of 1 set below, LinearLayout gives the
        // page view all the height left after the two wrap-content frames; in a 2000px column with
        // frames of 150px and 100px, it gets 1750px.
        LinearLayout.LayoutParams pageViewParams = new LinearLayout.LayoutParams(-1, ((int)TypedValue.applyDimension(1, 0.0F, resources.getDisplayMetrics())));
        if (LinearLayout.LayoutParams.class.isInstance(pageViewParams)) {
            ((LinearLayout.LayoutParams)pageViewParams).weight = 1;
        }

        ViewHelper.prepare(pageView);
        if (pageView.getParent() == null) {
            column.addView(pageView, pageViewParams);
        }

        FrameLayout bottomFrame = new FrameLayout(context);
        bottomFrame.setId(R.id.cgh);
        LinearLayout.LayoutParams bottomFrameParams = new LinearLayout.LayoutParams(-1, LinearLayout.LayoutParams.WRAP_CONTENT);

        ViewHelper.prepare(bottomFrame);
        if (bottomFrame.getParent() == null) {
            column.addView(bottomFrame, bottomFrameParams);
        }

        ViewHelper.prepare(column);
        if (column.getParent() == null) {
            layout.addView(column, columnParams);
        }

        FrameLayout overlayFrame = new FrameLayout(context);
        overlayFrame.setId(R.id.x5e);
        // Rule 10 is ALIGN_PARENT_TOP, and -1 means true. With the 52dp top margin set below, the
        // frame's top edge sits 52dp below the root's top.
        RelativeLayout.LayoutParams overlayFrameParams = new RelativeLayout.LayoutParams(-1, -1);
        if (RelativeLayout.LayoutParams.class.isInstance(overlayFrameParams)) {
            ((RelativeLayout.LayoutParams)overlayFrameParams).addRule(10, -1);
        }

        if (ViewGroup.MarginLayoutParams.class.isInstance(overlayFrameParams)) {
            ((ViewGroup.MarginLayoutParams)overlayFrameParams).topMargin = ((int)TypedValue.applyDimension(1, 52.0F, resources.getDisplayMetrics()));
        }

        ViewHelper.prepare(overlayFrame);
        if (overlayFrame.getParent() == null) {
            layout.addView(overlayFrame, overlayFrameParams);
        }

        FrameLayout bottomPanel = new FrameLayout(context);
        // This panel is passed 8 (View.GONE's value) at creation. Rule 12 (ALIGN_PARENT_BOTTOM)
        // docks it to the root's bottom edge at full width.
        ViewUtils.setGone(8, bottomPanel);
        bottomPanel.setId(R.id.bz6);
        RelativeLayout.LayoutParams bottomPanelParams = new RelativeLayout.LayoutParams(-1, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (RelativeLayout.LayoutParams.class.isInstance(bottomPanelParams)) {
            ((RelativeLayout.LayoutParams)bottomPanelParams).addRule(12, -1);
        }

        ViewHelper.prepare(bottomPanel);
        if (bottomPanel.getParent() == null) {
            layout.addView(bottomPanel, bottomPanelParams);
        }

        FrameLayout bottomCenterFrame = new FrameLayout(context);
        bottomCenterFrame.setId(R.id.tyt);
        RelativeLayout.LayoutParams bottomCenterParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Rules 12 and 14 (ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL) place this frame at bottom
        // center. 81 is Gravity.BOTTOM combined with CENTER_HORIZONTAL, the same placement given
        // as a gravity value.
        if (RelativeLayout.LayoutParams.class.isInstance(bottomCenterParams)) {
            ((RelativeLayout.LayoutParams)bottomCenterParams).addRule(12, -1);
        }

        if (RelativeLayout.LayoutParams.class.isInstance(bottomCenterParams)) {
            ((RelativeLayout.LayoutParams)bottomCenterParams).addRule(14, -1);
        }

        if (LinearLayout.LayoutParams.class.isInstance(bottomCenterParams)) {
            ((LinearLayout.LayoutParams)(Object)bottomCenterParams).gravity = 81;
        }

        if (FrameLayout.LayoutParams.class.isInstance(bottomCenterParams)) {
            ((FrameLayout.LayoutParams)(Object)bottomCenterParams).gravity = 81;
        }

        if (GravityFrameLayout.LayoutParams.class.isInstance(bottomCenterParams)) {
            ((GravityFrameLayout.LayoutParams)(Object)bottomCenterParams).gravity = 81;
        }

        ViewHelper.prepare(bottomCenterFrame);
        if (bottomCenterFrame.getParent() == null) {
            layout.addView(bottomCenterFrame, bottomCenterParams);
        }

        // The root's params are applied after all children are built. Passing -1 by -1 to
        // createLayoutParams asks for a root that fills its parent.
        ViewHelper.prepare(layout);
        ViewUtils.applyLayoutParams(layout, layoutParams);
        if (parent != null && attachToParent) {
            parent.addView(layout);
        }

        return layout;
    }
}
