/*
 * Builds a feed top area as an InteractCheckDrawRelativeLayout that wraps its width and fills
 * parent's height. It holds seven children placed by RelativeLayout rules: five FrameLayout slots,
 * a CardView2 and a Space. The rules chain vertically: the card sits above slot t6u, which sits
 * above slot r8j, which is pinned to the parent bottom with a negative margin. Other children pin
 * to the top, the top-end corner or the bottom. Several slots start GONE, and alignWithParent lets
 * views anchored to a hidden slot fall back to the parent edge.
 */
package com.by.andInflater;

import app.ui.CardView2;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.ss.android.ugc.feed.platform.cell.interact.view.InteractCheckDrawRelativeLayout;

import views.ViewHelper;

public class common_feed_biz_top_area_feed implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
        Resources resources = context.getResources();

        InteractCheckDrawRelativeLayout root = new InteractCheckDrawRelativeLayout(context);
        root.setId(online.lihon.tiktok.R.id.c7u);
        // Wraps width and matches parent height (-2, -1).
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-2, -1, parent);
        FrameLayout upperSlot = new FrameLayout(context);
        upperSlot.setId(online.lihon.tiktok.R.id.t6u);
        ViewUtils.setVisibility(View.GONE, upperSlot);
        // The rules below take effect only when createLayoutParams returns
        // RelativeLayout.LayoutParams for root, since each one is guarded by isInstance.
        ViewGroup.MarginLayoutParams upperSlotParams = ViewHelper.createLayoutParams(-1, -2, root);
        // With alignWithParent, RelativeLayout uses the parent as anchor when r8j is GONE. While
        // bottomSlot is hidden, this slot is therefore placed above the root's bottom padding
        // edge.
        if (RelativeLayout.LayoutParams.class.isInstance(upperSlotParams)) {
            ((RelativeLayout.LayoutParams) upperSlotParams).alignWithParent = true;
        }
        if (RelativeLayout.LayoutParams.class.isInstance(upperSlotParams)) {
            ((RelativeLayout.LayoutParams) upperSlotParams).addRule(RelativeLayout.ABOVE, online.lihon.tiktok.R.id.r8j);
        }
        ViewHelper.prepare(upperSlot);
        if (upperSlot.getParent() == null) {
            root.addView(upperSlot, upperSlotParams);
        }
        FrameLayout bottomSlot = new FrameLayout(context);
        bottomSlot.setId(online.lihon.tiktok.R.id.r8j);
        ViewUtils.setVisibility(View.GONE, bottomSlot);
        ViewGroup.MarginLayoutParams bottomSlotParams = ViewHelper.createLayoutParams(-1, -2, root);
        // -1 is RelativeLayout.TRUE, the value that switches on a rule that needs no anchor view.
        if (RelativeLayout.LayoutParams.class.isInstance(bottomSlotParams)) {
            ((RelativeLayout.LayoutParams) bottomSlotParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        }
        if (RelativeLayout.LayoutParams.class.isInstance(bottomSlotParams)) {
            ((RelativeLayout.LayoutParams) bottomSlotParams).addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(bottomSlotParams)) {
            // A negative 40dp bottom margin shifts the slot below the root's bottom edge. At
            // density 2.0 it is -80px, so a 100px-high slot would extend 80px past that edge.
            bottomSlotParams.bottomMargin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -40, resources.getDisplayMetrics()));
        }
        ViewHelper.prepare(bottomSlot);
        if (bottomSlot.getParent() == null) {
            root.addView(bottomSlot, bottomSlotParams);
        }
        FrameLayout bottomStartSlot = new FrameLayout(context);
        bottomStartSlot.setId(online.lihon.tiktok.R.id.wq3);
        // Pinned to the bottom with no horizontal rule. No visibility call is made, so it is
        // visible from the start.
        ViewGroup.MarginLayoutParams bottomStartParams = ViewHelper.createLayoutParams(-2, -2, root);
        if (RelativeLayout.LayoutParams.class.isInstance(bottomStartParams)) {
            ((RelativeLayout.LayoutParams) bottomStartParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        }
        ViewHelper.prepare(bottomStartSlot);
        if (bottomStartSlot.getParent() == null) {
            root.addView(bottomStartSlot, bottomStartParams);
        }
        CardView2 cardView = new CardView2(context, null);
        cardView.setId(online.lihon.tiktok.R.id.wq4);
        ViewGroup.MarginLayoutParams cardParams = ViewHelper.createLayoutParams(-2, -2, root);
        // Anchored above t6u, which is GONE at creation. Through alignWithParent, the card also
        // sits above the root's bottom edge until t6u is shown.
        if (RelativeLayout.LayoutParams.class.isInstance(cardParams)) {
            ((RelativeLayout.LayoutParams) cardParams).alignWithParent = true;
        }
        if (RelativeLayout.LayoutParams.class.isInstance(cardParams)) {
            ((RelativeLayout.LayoutParams) cardParams).addRule(RelativeLayout.ABOVE, online.lihon.tiktok.R.id.t6u);
        }
        ViewHelper.prepare(cardView);
        if (cardView.getParent() == null) {
            root.addView(cardView, cardParams);
        }
        FrameLayout topEndSlot = new FrameLayout(context);
        topEndSlot.setId(online.lihon.tiktok.R.id.aa8);
        // The RelativeLayout rules resolve anchors by id, so their order of addition does not
        // decide placement.
        ViewGroup.MarginLayoutParams topEndParams = ViewHelper.createLayoutParams(-2, -2, root);
        if (RelativeLayout.LayoutParams.class.isInstance(topEndParams)) {
            ((RelativeLayout.LayoutParams) topEndParams).addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        }
        if (RelativeLayout.LayoutParams.class.isInstance(topEndParams)) {
            ((RelativeLayout.LayoutParams) topEndParams).addRule(RelativeLayout.ALIGN_PARENT_END, -1);
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(topEndParams)) {
            // Pinned to the top-end corner with a 16dp end margin. END and setMarginEnd follow
            // layout direction, so in right-to-left layouts the slot moves to the left with the
            // margin on its left side.
            topEndParams.setMarginEnd((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics())));
        }
        ViewHelper.prepare(topEndSlot);
        if (topEndSlot.getParent() == null) {
            root.addView(topEndSlot, topEndParams);
        }
        Space bottomSpace = new Space(context);
        bottomSpace.setId(online.lihon.tiktok.R.id.rdl);
        // A 1dp-wide, 0dp-high Space aligned to the bottom. At density 3.0 it measures 3px by 0px,
        // taking no height while still having a position at the bottom edge.
        ViewGroup.MarginLayoutParams bottomSpaceParams = ViewHelper.createLayoutParams((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, resources.getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, resources.getDisplayMetrics())), root);
        if (RelativeLayout.LayoutParams.class.isInstance(bottomSpaceParams)) {
            ((RelativeLayout.LayoutParams) bottomSpaceParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        }
        ViewHelper.prepare(bottomSpace);
        if (bottomSpace.getParent() == null) {
            root.addView(bottomSpace, bottomSpaceParams);
        }
        FrameLayout topSlot = new FrameLayout(context);
        topSlot.setId(online.lihon.tiktok.R.id.zgz);
        ViewUtils.setVisibility(View.GONE, topSlot);
        // Full width, centered horizontally and aligned to the top, starting GONE.
        ViewGroup.MarginLayoutParams topSlotParams = ViewHelper.createLayoutParams(-1, -2, root);
        if (RelativeLayout.LayoutParams.class.isInstance(topSlotParams)) {
            ((RelativeLayout.LayoutParams) topSlotParams).addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        }
        if (RelativeLayout.LayoutParams.class.isInstance(topSlotParams)) {
            ((RelativeLayout.LayoutParams) topSlotParams).addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        }
        ViewHelper.prepare(topSlot);
        if (topSlot.getParent() == null) {
            root.addView(topSlot, topSlotParams);
        }
        ViewHelper.prepare(root);
        // rootParams are applied only after every child has been added.
        ViewUtils.applyLayoutParams(root, rootParams);

        // Otherwise the caller attaches the returned root.
        if (parent != null && attachToRoot) {
            parent.addView(root);
        }
        return root;
    }
}
