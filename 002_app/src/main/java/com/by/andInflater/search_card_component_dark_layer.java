/*
 * Builds a full-size ConstraintLayout with two children: a shade view and, on top of it, a
 * full-width FrameLayout of wrap height anchored to the bottom. The shade is bound to black with
 * opacity going from 0 to 0.3 in a vertical linear style. Its top is constrained to the
 * FrameLayout's top and its other edges to the parent, so it covers the same band as the content.
 * The shade is added first, so the content draws over it.
 */
package com.by.andInflater;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ActionItemView;
import app.ui.ConstraintLayoutParams;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import binder.TuxAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class search_card_component_dark_layer implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup container, boolean attach) {
        Resources resources = context.getResources();
        ConstraintLayout rootLayout = new ConstraintLayout(context);
        ViewGroup.MarginLayoutParams rootLayoutParams = ViewHelper.createLayoutParams(-1, -1, container);

        ActionItemView shadeView = new ActionItemView(context);
        // 0dp is 0 pixels at any density. For ConstraintLayout a size of 0 means MATCH_CONSTRAINT,
        // so the constraints below stretch the shade between its anchors.
        ConstraintLayoutParams shadeLayoutParams = new ConstraintLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics()));

        TuxAttrBinder shadeTuxAttrBinder = new TuxAttrBinder();
        shadeTuxAttrBinder.bind("app:tux_shadeColor", new AttrValue.StringValue("#000000"), shadeView);
        shadeTuxAttrBinder.bind("app:tux_beginShadeOpacity", new AttrValue.StringValue("0"), shadeView);
        shadeTuxAttrBinder.bind("app:tux_endShadeOpacity", new AttrValue.StringValue("0.3"), shadeView);
        shadeTuxAttrBinder.bind("app:tux_style", new AttrValue.StringValue("vertical"), shadeView);
        shadeTuxAttrBinder.bind("app:tux_shader", new AttrValue.StringValue("linear"), shadeView);

        if (ConstraintLayoutParams.class.isInstance(shadeLayoutParams)) {
            // 0 is the parent id in ConstraintLayout constraints, so the shade's bottom, start and
            // end are tied to the root's edges.
            shadeLayoutParams.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(shadeLayoutParams)) {
            shadeLayoutParams.startToStart = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(shadeLayoutParams)) {
            shadeLayoutParams.endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(shadeLayoutParams)) {
            // The shade's top is tied to R.id.vc7, the content FrameLayout added below. The
            // constraint works by id, so it holds even though that view is added later. Both views
            // end at the parent's bottom, so the shade's height matches the content's.
            shadeLayoutParams.topToTop = R.id.vc7;
        }

        ViewHelper.prepareView(shadeView);
        if (shadeView.getParent() == null) {
            rootLayout.addView(shadeView, shadeLayoutParams);
        }

        FrameLayout contentLayout = new FrameLayout(context);
        contentLayout.setId(R.id.vc7);
        Class<ConstraintLayoutParams> contentLayoutParamsClass = ConstraintLayoutParams.class;
        // The content takes the full width and wraps its height. Pinned to the bottom and both
        // sides of the parent, it grows upward from the bottom edge.
        ConstraintLayoutParams contentLayoutParams = new ConstraintLayoutParams(-1, -2);

        if (contentLayoutParamsClass.isInstance(contentLayoutParams)) {
            contentLayoutParams.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(contentLayoutParams)) {
            contentLayoutParams.endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(contentLayoutParams)) {
            contentLayoutParams.startToStart = 0;
        }

        ViewHelper.prepareView(contentLayout);
        if (contentLayout.getParent() == null) {
            rootLayout.addView(contentLayout, contentLayoutParams);
        }

        ViewHelper.prepareView(rootLayout);
        ViewUtils.applyLayoutParams(rootLayout, rootLayoutParams);
        if (container != null && attach) {
            container.addView(rootLayout);
        }
        return rootLayout;
    }
}
