/*
 * Builds a feed bottom area: an InteractBottomLayout root spanning parent's width, holding four
 * hidden FrameLayout slots followed by a view inflated from a layout resource. Each slot gets its
 * id, is set GONE, gets MATCH_PARENT width and WRAP_CONTENT height params built for the root, is
 * prepared and is added in that order. The last three slots also request BOTTOM gravity. The root
 * gets its own params only after all children are added, and joins parent only when attachToRoot
 * is set.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewInflater;
import ui.ViewUtils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ss.android.ugc.feed.platform.cell.interact.view.InteractBottomLayout;

import views.ViewHelper;

import online.lihon.tiktok.R;

public class common_feed_biz_bottom_area_feed implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
        context.getResources();

        InteractBottomLayout root = new InteractBottomLayout(14, context, null);
        root.setId(online.lihon.tiktok.R.id.c7t);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the root fills parent's width and wraps
        // its height.
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-1, -2, parent);
        FrameLayout firstSlot = new FrameLayout(context);
        firstSlot.setId(online.lihon.tiktok.R.id.t6u);
        // A GONE slot takes no space, so the root's wrap-content height comes only from its
        // visible children until a slot is shown.
        ViewUtils.setVisibility(View.GONE, firstSlot);
        // Child params are built against root rather than parent, so their concrete class depends
        // on what createLayoutParams returns for root.
        ViewGroup.MarginLayoutParams firstSlotParams = ViewHelper.createLayoutParams(-1, -2, root);
        ViewHelper.prepare(firstSlot);
        if (firstSlot.getParent() == null) {
            root.addView(firstSlot, firstSlotParams);
        }
        FrameLayout bottomSlot = new FrameLayout(context);
        bottomSlot.setId(online.lihon.tiktok.R.id.fnx);
        ViewUtils.setVisibility(View.GONE, bottomSlot);
        ViewGroup.MarginLayoutParams bottomSlotParams = ViewHelper.createLayoutParams(-1, -2, root);
        // The params are declared as MarginLayoutParams, so the object may be any of these
        // subclasses. Each check sets BOTTOM gravity only when it matches, and none fires for a
        // plain MarginLayoutParams.
        if (LinearLayout.LayoutParams.class.isInstance(bottomSlotParams)) {
            ((LinearLayout.LayoutParams) bottomSlotParams).gravity = Gravity.BOTTOM;
        }
        if (FrameLayout.LayoutParams.class.isInstance(bottomSlotParams)) {
            ((FrameLayout.LayoutParams) bottomSlotParams).gravity = Gravity.BOTTOM;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(bottomSlotParams)) {
            ((GravityFrameLayout.LayoutParams) bottomSlotParams).gravity = Gravity.BOTTOM;
        }
        ViewHelper.prepare(bottomSlot);
        if (bottomSlot.getParent() == null) {
            root.addView(bottomSlot, bottomSlotParams);
        }
        FrameLayout userCardSlot = new FrameLayout(context);
        userCardSlot.setId(online.lihon.tiktok.R.id.video_user_card_layout);
        ViewUtils.setVisibility(View.GONE, userCardSlot);
        ViewGroup.MarginLayoutParams userCardParams = ViewHelper.createLayoutParams(-1, -2, root);
        if (LinearLayout.LayoutParams.class.isInstance(userCardParams)) {
            ((LinearLayout.LayoutParams) userCardParams).gravity = Gravity.BOTTOM;
        }
        if (FrameLayout.LayoutParams.class.isInstance(userCardParams)) {
            ((FrameLayout.LayoutParams) userCardParams).gravity = Gravity.BOTTOM;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(userCardParams)) {
            ((GravityFrameLayout.LayoutParams) userCardParams).gravity = Gravity.BOTTOM;
        }
        ViewHelper.prepare(userCardSlot);
        if (userCardSlot.getParent() == null) {
            root.addView(userCardSlot, userCardParams);
        }
        FrameLayout lastSlot = new FrameLayout(context);
        lastSlot.setId(online.lihon.tiktok.R.id.sdi);
        ViewUtils.setVisibility(View.GONE, lastSlot);
        ViewGroup.MarginLayoutParams lastSlotParams = ViewHelper.createLayoutParams(-1, -2, root);
        // This slot gets the same BOTTOM gravity as bottomSlot and userCardSlot; only the first
        // slot has none.
        if (LinearLayout.LayoutParams.class.isInstance(lastSlotParams)) {
            ((LinearLayout.LayoutParams) lastSlotParams).gravity = Gravity.BOTTOM;
        }
        if (FrameLayout.LayoutParams.class.isInstance(lastSlotParams)) {
            ((FrameLayout.LayoutParams) lastSlotParams).gravity = Gravity.BOTTOM;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(lastSlotParams)) {
            ((GravityFrameLayout.LayoutParams) lastSlotParams).gravity = Gravity.BOTTOM;
        }
        ViewHelper.prepare(lastSlot);
        if (lastSlot.getParent() == null) {
            root.addView(lastSlot, lastSlotParams);
        }
        // Inflates R.layout.b6k with root and an attach flag of false, passing R.layout.b6b
        // through as given.
        View inflatedView = ViewInflater.inflate(context, R.layout.b6k, root, false, R.layout.b6b);
        // Added only if ViewInflater left it without a parent, and last, so it follows the four
        // slots in child order.
        if (inflatedView.getParent() == null) {
            root.addView(inflatedView);
        }
        ViewHelper.prepare(root);
        ViewUtils.applyLayoutParams(root, rootParams);

        // Otherwise the caller attaches the returned root.
        if (parent != null && attachToRoot) {
            parent.addView(root);
        }
        return root;
    }
}
