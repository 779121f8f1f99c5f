/*
 * Builds in code a full-width horizontal row of three id-tagged frames followed by a more-options
 * icon. There is no spacer, so the frames start at the row's start edge. The primary frame holds
 * an inner interact_primary_content frame, each frame gets item_padding_horizontal on its left and
 * right plus an 8dp end margin, and the extra frame starts out GONE. The icon, tv_more_op, is 24dp
 * wide, takes its height from more_icon_height and follows the last visible frame. Children are
 * added in their left-to-right order, and root params are applied and the root attached only after
 * all children are in place.
 */
package com.by.andInflater;

import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;

import binding.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

// Builds the view tree of the layout in code instead of inflating it.
public class friends_tab_v3_interact_area_left_align implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        Resources resources = context.getResources();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(0);
        // 16 is Gravity.CENTER_VERTICAL, which lines up frames and the icon of different heights
        // on one center line.
        root.setGravity(16);
        root.setClipChildren(false);
        root.setClipToPadding(false);
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-1, -2, parent);
        FrameLayout primaryContainer = new FrameLayout(context);
        primaryContainer.setId(R.id.interact_primary_container);
        primaryContainer.setClipChildren(false);
        primaryContainer.setClipToPadding(false);
        ViewGroup.MarginLayoutParams primaryContainerParams = new LinearLayout.LayoutParams(-2, -2);
        if(ViewGroup.MarginLayoutParams.class.isInstance(primaryContainerParams)) {
            // The 8dp end margin spaces this frame from the next; at density 2.75 it is 22px.
            primaryContainerParams.setMarginEnd(((int)TypedValue.applyDimension(1, 8f, resources.getDisplayMetrics())));
        }

        FrameLayout primaryContent = new FrameLayout(context);
        primaryContent.setId(R.id.interact_primary_content);
        primaryContent.setClipChildren(false);
        primaryContent.setClipToPadding(false);
        // Only the horizontal padding is set; top and bottom keep their current values through the
        // getters.
        primaryContent.setPadding(((int)resources.getDimension(R.dimen.item_padding_horizontal)), primaryContent.getPaddingTop(), ((int)resources.getDimension(R.dimen.item_padding_horizontal)), primaryContent.getPaddingBottom());
        FrameLayout.LayoutParams primaryContentParams = new FrameLayout.LayoutParams(-2, -2);
        ViewHelper.prepareView(primaryContent);
        // addView throws if the view already has a parent, so the add is skipped in that case.
        if(primaryContent.getParent() == null) {
            primaryContainer.addView(primaryContent, primaryContentParams);
        }

        ViewHelper.prepareView(primaryContainer);
        if(primaryContainer.getParent() == null) {
            root.addView(primaryContainer, primaryContainerParams);
        }

        View secondaryContainer = new FrameLayout(context);
        secondaryContainer.setId(R.id.interact_secondary_container);
        secondaryContainer.setPadding(((int)resources.getDimension(R.dimen.item_padding_horizontal)), secondaryContainer.getPaddingTop(), ((int)resources.getDimension(R.dimen.item_padding_horizontal)), secondaryContainer.getPaddingBottom());
        ViewGroup.MarginLayoutParams secondaryParams = new LinearLayout.LayoutParams(-2, -2);
        if(ViewGroup.MarginLayoutParams.class.isInstance(secondaryParams)) {
            secondaryParams.setMarginEnd(((int)TypedValue.applyDimension(1, 8f, resources.getDisplayMetrics())));
        }

        ViewHelper.prepareView(secondaryContainer);
        if(secondaryContainer.getParent() == null) {
            root.addView(secondaryContainer, secondaryParams);
        }

        View extraContainer = new FrameLayout(context);
        extraContainer.setId(R.id.interact_extra_container);
        extraContainer.setPadding(((int)resources.getDimension(R.dimen.item_padding_horizontal)), extraContainer.getPaddingTop(), ((int)resources.getDimension(R.dimen.item_padding_horizontal)), extraContainer.getPaddingBottom());
        // 8 is View.GONE. While gone, LinearLayout skips this frame and its 8dp margin, so the
        // icon follows the secondary frame directly.
        ViewUtils.setVisibility(8, extraContainer);
        ViewGroup.MarginLayoutParams extraParams = new LinearLayout.LayoutParams(-2, -2);
        if(ViewGroup.MarginLayoutParams.class.isInstance(extraParams)) {
            extraParams.setMarginEnd(((int)TypedValue.applyDimension(1, 8f, resources.getDisplayMetrics())));
        }

        ViewHelper.prepareView(extraContainer);
        if(extraContainer.getParent() == null) {
            root.addView(extraContainer, extraParams);
        }

        TuxIconView moreView = new TuxIconView(context);
        moreView.setId(R.id.tv_more_op);
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so the icon is not reported to accessibility
        // services.
        moreView.setImportantForAccessibility(2);
        // The layout width is 24dp converted to pixels, while the height comes from
        // more_icon_height, truncated; both are separate from the drawn size bound below.
        LinearLayout.LayoutParams moreParams = new LinearLayout.LayoutParams(((int)TypedValue.applyDimension(1, 24f, resources.getDisplayMetrics())), ((int)resources.getDimension(R.dimen.more_icon_height)));
        new IconAttrBinder();
        IconAttrBinder.applyIconAttr("app:tux_icon", new AttrValue.ResourceValue("2130773691", "raw"), moreView);
        // The drawn icon size is given as literal 24dp values rather than resources.
        IconAttrBinder.applyIconAttr("app:tux_iconHeight", new AttrValue.DimensionValue("24", "dp"), moreView);
        IconAttrBinder.applyIconAttr("app:tux_iconWidth", new AttrValue.DimensionValue("24", "dp"), moreView);
        IconAttrBinder.applyIconAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131100655", "attr"), moreView);
        ViewHelper.prepareView(moreView);
        // addView throws if the view already has a parent, so the add is skipped in that case.
        if(moreView.getParent() == null) {
            root.addView(moreView, moreParams);
        }

        ViewHelper.prepareView(root);
        ViewUtils.applyLayoutParams(root, rootParams);
        // The root is attached only when a parent exists and attachToParent is true; it is
        // returned in both cases.
        if(parent != null && attachToParent) {
            parent.addView(root);
        }

        return root;
    }
}
