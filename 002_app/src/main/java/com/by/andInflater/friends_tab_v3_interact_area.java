/*
 * Builds in code a full-width horizontal row. A timestamp text takes all the leftover width,
 * followed by three frames with the ids interact_primary_container, interact_secondary_container
 * and interact_extra_container, each padded left and right by item_padding_horizontal. The primary
 * frame wraps an inner frame, interact_primary_content; the frames are otherwise empty here, and
 * the extra frame starts out GONE. Because the timestamp absorbs the spare space, the frames are
 * pushed to the row's end. Children are added in their left-to-right order, and the root params
 * are applied and the root attached only at the end.
 */
package com.by.andInflater;

import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import binding.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

// Builds the view tree of the layout in code instead of inflating it.
public class friends_tab_v3_interact_area implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        Resources resources = context.getResources();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(0);
        // 16 is Gravity.CENTER_VERTICAL. Clipping is turned off on the row and on the primary
        // frames, so their contents may draw outside them.
        root.setGravity(16);
        root.setClipChildren(false);
        root.setClipToPadding(false);
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-1, -2, parent);
        TuxTextView timestampView = new TuxTextView(context);
        timestampView.setId(R.id.tv_timestamp);
        timestampView.setText("1h ago");
        int[] colorAttrs = new int[]{R.attr.timestampTextColor};
        TypedArray colors = context.getTheme().obtainStyledAttributes(colorAttrs);
        timestampView.setTextColor(colors.getColor(0, 0));
        colors.recycle();
        // Width 0dp with weight 1 means LinearLayout gives the timestamp whatever width is left
        // after the wrap-content frames are measured. For example, a 360px row whose frames and
        // margins total 200px leaves 160px for the text.
        LinearLayout.LayoutParams timestampParams = new LinearLayout.LayoutParams(((int)TypedValue.applyDimension(1, 0f, resources.getDisplayMetrics())), -2);
        if(LinearLayout.LayoutParams.class.isInstance(timestampParams)) {
            timestampParams.weight = 1f;
        }

        new FontAttrBinder();
        FontAttrBinder.applyTextAttr("app:tux_font", new AttrValue.LiteralValue("H4_Regular"), timestampView);
        ViewHelper.prepareView(timestampView);
        if(timestampView.getParent() == null) {
            // addView throws if the view already has a parent, so the add is skipped in that case.
            root.addView(timestampView, timestampParams);
        }

        FrameLayout primaryContainer = new FrameLayout(context);
        primaryContainer.setId(R.id.interact_primary_container);
        primaryContainer.setClipChildren(false);
        primaryContainer.setClipToPadding(false);
        // The object is a LinearLayout.LayoutParams, so the row gets its own params class and the
        // MarginLayoutParams check below matches.
        ViewGroup.MarginLayoutParams primaryContainerParams = new LinearLayout.LayoutParams(-2, -2);
        if(ViewGroup.MarginLayoutParams.class.isInstance(primaryContainerParams)) {
            // The 8dp end margin separates the primary frame from the next one; at density 3.0 it
            // is 24px.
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
        // 8 is View.GONE, so while hidden the extra frame takes no space in the row.
        ViewUtils.setVisibility(8, extraContainer);
        // Unlike the other two frames, this one has no end margin, so when shown it sits flush
        // against the row's end.
        LinearLayout.LayoutParams extraParams = new LinearLayout.LayoutParams(-2, -2);
        ViewHelper.prepareView(extraContainer);
        if(extraContainer.getParent() == null) {
            root.addView(extraContainer, extraParams);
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
