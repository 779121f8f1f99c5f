/*
 * Builds a full-size FrameLayout that stacks four full-size layers, all starting hidden: a list, a
 * CustomFrameView wrapping a second list, a skeleton placeholder and a status view. FrameLayout
 * draws later children on top, so the status view sits above the skeleton, which sits above both
 * lists. Each layer is prepared and added to its parent only if it has none. The root is attached
 * to the container only when attach is true.
 */
package com.by.andInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.CustomFrameView;
import app.ui.PowerListView;
import app.ui.StatusView;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import attr.AttrValue;

import com.bytedance.tux.skeleton.TuxSkeletonLayout;

import binder.FixedHeightBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import skeleton.AppContextHolder6;

public class relation_user_card_list implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup container, boolean attach) {
        context.getResources();
        FrameLayout rootLayout = new FrameLayout(context);
        rootLayout.setId(R.id.u6p);
        ViewGroup.MarginLayoutParams rootLayoutParams = ViewHelper.createLayoutParams(-1, -1, container);

        // The list is built with a null attribute set. setClipToPadding(false) lets items scroll
        // into any padding rather than being cut off at the padding edge.
        PowerListView listView = new PowerListView(context, null);
        listView.setId(R.id.sn9);
        listView.setClipToPadding(false);
        // 8 is the platform value of View.GONE, so the list takes no space and is not drawn until
        // its visibility changes.
        ViewUtils.setVisibility(8, listView);

        FrameLayout.LayoutParams listLayoutParams = new FrameLayout.LayoutParams(-1, -1);

        ViewHelper.prepareView(listView);
        if (listView.getParent() == null) {
            rootLayout.addView(listView, listLayoutParams);
        }

        CustomFrameView frameView = new CustomFrameView(context);
        frameView.setId(R.id.u3x);
        ViewUtils.setVisibility(8, frameView);

        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(-1, -1);

        PowerListView innerListView = new PowerListView(context, null);
        innerListView.setId(R.id.sn_);
        innerListView.setClipToPadding(false);
        ViewUtils.setVisibility(8, innerListView);

        // These params are created against frameView, the inner list's own parent, not the outer
        // container.
        ViewGroup.MarginLayoutParams innerListLayoutParams = ViewHelper.createLayoutParams(-1, -1, frameView);

        ViewHelper.prepareView(innerListView);
        if (innerListView.getParent() == null) {
            frameView.addView(innerListView, innerListLayoutParams);
        }

        ViewHelper.prepareView(frameView);
        if (frameView.getParent() == null) {
            rootLayout.addView(frameView, frameLayoutParams);
        }

        TuxSkeletonLayout skeletonLayout = new TuxSkeletonLayout(context);
        skeletonLayout.setId(R.id.wj7);
        ViewUtils.setVisibility(8, skeletonLayout);

        FrameLayout.LayoutParams skeletonLayoutParams = new FrameLayout.LayoutParams(-1, -1);

        AppContextHolder6 skeletonAttrBinder = new AppContextHolder6();
        skeletonAttrBinder.bind("app:tux_skeletonRepeat", new AttrValue.StringValue("0"), skeletonLayout);

        ViewHelper.prepareView(skeletonLayout);
        if (skeletonLayout.getParent() == null) {
            rootLayout.addView(skeletonLayout, skeletonLayoutParams);
        }

        StatusView statusView = new StatusView(context);
        statusView.setId(R.id.x73);
        // ViewUtils.applyVisibility takes the view first, the reverse of setVisibility used above.
        // Both calls pass 8, View.GONE, so the status view also starts hidden.
        ViewUtils.applyVisibility(statusView, 8);

        FrameLayout.LayoutParams statusLayoutParams = new FrameLayout.LayoutParams(-1, -1);

        FixedHeightBinder statusFixedHeightBinder = new FixedHeightBinder();
        // Unlike the other binders here, FixedHeightBinder is given only a value and no attribute
        // name.
        statusFixedHeightBinder.bind(new AttrValue.StringValue("fixed_height"), statusView);

        ViewHelper.prepareView(statusView);
        if (statusView.getParent() == null) {
            rootLayout.addView(statusView, statusLayoutParams);
        }

        ViewHelper.prepareView(rootLayout);
        ViewUtils.applyLayoutParams(rootLayout, rootLayoutParams);
        if (container != null && attach) {
            container.addView(rootLayout);
        }
        return rootLayout;
    }
}
