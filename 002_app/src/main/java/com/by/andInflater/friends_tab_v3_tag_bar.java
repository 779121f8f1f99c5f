/*
 * Builds a FriendsV3TagBarLayout that holds two empty wrap_content FrameLayout slots, a left slot
 * and a tabs slot, which other code can reach by their ids. Both slots take the same top margin
 * from a dimension resource, and the left slot also keeps 6dp between itself and the tabs slot.
 * The bar's params are made for the parent but applied only after both slots are added, and the
 * bar is added to the parent only when attach is true.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.view.FriendsV3TagBarLayout;

import inflater.ViewHelper;

import online.lihon.tiktok.R;

public class friends_tab_v3_tag_bar implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attach) {
        Resources res = context.getResources();
        FriendsV3TagBarLayout container = new FriendsV3TagBarLayout(context, null, 6);
        container.setId(R.id.j47);
        // With baseline alignment off, the slots are placed by their margins and not by lining up
        // text baselines.
        container.setBaselineAligned(false);
        ViewGroup.MarginLayoutParams containerLP = ViewHelper.createLayoutParams(-2, -2, parent);
        FrameLayout leftSlot = new FrameLayout(context);
        leftSlot.setId(R.id.ii9);
        ViewGroup.MarginLayoutParams leftSlotLP = ViewHelper.createLayoutParams(-2, -2, container);
        // getDimension returns a float in pixels, and the int cast drops the fraction, so 10.5px
        // becomes 10.
        if (ViewGroup.MarginLayoutParams.class.isInstance(leftSlotLP)) {
            ((ViewGroup.MarginLayoutParams)leftSlotLP).topMargin = (int)res.getDimension(R.dimen.u1);
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(leftSlotLP)) {
            ((ViewGroup.MarginLayoutParams)leftSlotLP).setMarginEnd((int)TypedValue.applyDimension(1, 6f, res.getDisplayMetrics()));
        }
        ViewHelper.prepareView(leftSlot);
        // The add is skipped if the slot already has a parent, because addView would throw for
        // such a child.
        if (leftSlot.getParent() == null) {
            container.addView(leftSlot, leftSlotLP);
        }
        FrameLayout tabsSlot = new FrameLayout(context);
        tabsSlot.setId(R.id.ijm);
        ViewGroup.MarginLayoutParams tabsSlotLP = ViewHelper.createLayoutParams(-2, -2, container);
        if (ViewGroup.MarginLayoutParams.class.isInstance(tabsSlotLP)) {
            ((ViewGroup.MarginLayoutParams)tabsSlotLP).topMargin = (int)res.getDimension(R.dimen.u1);
        }
        ViewHelper.prepareView(tabsSlot);
        if (tabsSlot.getParent() == null) {
            container.addView(tabsSlot, tabsSlotLP);
        }
        ViewHelper.prepareView(container);
        ViewUtils.setLayoutParams(container, containerLP);
        if (parent != null && attach) {
            parent.addView(container);
        }
        return container;
    }
}
