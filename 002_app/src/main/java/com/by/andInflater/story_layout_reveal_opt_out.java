/*
 * Builds a 40dp square FrameLayout with a spoken label that holds a 20dp icon at its end edge,
 * centred vertically. The label is on the root and the icon is hidden from accessibility, so
 * screen readers announce the control once, through the root's label. The icon's size, drawable
 * and tint are applied through IconAttrBinder before the icon is added. The root then gets the
 * creation hook and its params, and is attached only when viewGroup is non-null and attachToRoot
 * is true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;

import binder.IconAttrBinder;

import inflater.ViewHelper;

import attr.AttrValue;

public class story_layout_reveal_opt_out implements ViewFactory {

    public story_layout_reveal_opt_out() {
    }

    @Override
    public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        Resources res = context.getResources();
        FrameLayout root = new FrameLayout(context);
        root.setContentDescription("Story Reveal Notifications");
        ViewGroup.MarginLayoutParams root_layoutParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1, 40.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 40.0f, res.getDisplayMetrics()), viewGroup);
        TuxIconView TuxIconview = new TuxIconView(context);
        TuxIconview.setImportantForAccessibility(2);
        // The params are FrameLayout params, so the FrameLayout gravity check below applies to
        // them.
        ViewGroup.LayoutParams TuxIconview_layoutParams = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(1, 20.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 20.0f, res.getDisplayMetrics()));
        if (LinearLayout.LayoutParams.class.isInstance(TuxIconview_layoutParams)) {
            ((LinearLayout.LayoutParams) TuxIconview_layoutParams).gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        }
        if (FrameLayout.LayoutParams.class.isInstance(TuxIconview_layoutParams)) {
            ((FrameLayout.LayoutParams) TuxIconview_layoutParams).gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(TuxIconview_layoutParams)) {
            ((GravityFrameLayout.LayoutParams) TuxIconview_layoutParams).gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        }
        // As a worked example at density 1.0, the icon spans x 12 to 32 (40 − 8 − 20 = 12) and y
        // 10 to 30 inside the 40×40 box.
        if (ViewGroup.MarginLayoutParams.class.isInstance(TuxIconview_layoutParams)) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) TuxIconview_layoutParams;
            margin.setMarginEnd((int) TypedValue.applyDimension(1, 8.0f, res.getDisplayMetrics()));
        }
        {
            new IconAttrBinder();
            // The icon size given to the binder matches the 20dp layout size set above.
            IconAttrBinder.applyAttr("app:tux_iconWidth", new AttrValue.DimensionValue("20", "dp"), TuxIconview);
        }
        {
            IconAttrBinder.applyAttr("app:tux_iconHeight", new AttrValue.DimensionValue("20", "dp"), TuxIconview);
        }
        {
            IconAttrBinder.applyAttr("app:tux_icon", new AttrValue.ResourceValue("2130772551", "raw"), TuxIconview);
        }
        {
            IconAttrBinder.applyAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131099781", "attr"), TuxIconview);
        }
        // The icon is fully configured before the hook runs and before it is added to root.
        ViewHelper.onViewCreated(TuxIconview);
        if (TuxIconview.getParent() == null) {
            root.addView(TuxIconview, TuxIconview_layoutParams);
        }
        ViewHelper.onViewCreated(root);
        ViewUtils.applyLayoutParams(root, root_layoutParams);
        if (viewGroup != null && attachToRoot) {
            viewGroup.addView(root);
        }
        return root;
    }

}
