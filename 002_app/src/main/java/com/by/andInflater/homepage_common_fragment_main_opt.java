/*
 * Builds, in code, a home-page fragment view tree in which some parts are deferred behind
 * ViewStubs rather than created up front. createView works from the inside out: each view is
 * created, given an id and params sized for its future parent, and added, and each container is
 * attached only after its own children. The root stacks a background frame, a content container,
 * an overlay stub and an inflated bottom view. The content container stacks a view pager, a hidden
 * mask, a title shadow, a content stub, a hidden cold-frame placeholder and a vertical column
 * whose slot frame pairs a recycler container with a stub. The caller's root is touched only in
 * the final step.
 */
package com.by.andInflater;

import ui.ColdFramePlaceholder;
import ui.ContentContainer;
import app.ui.GravityFrameLayout;
import ui.RecyclerContainer;
import ui.VerticalContainer;
import app.ui.ViewFactory;
import app.ui.ViewInflater;
import ui.ViewPagerView;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class homepage_common_fragment_main_opt implements ViewFactory {
    /**
     * Returns the built root. root shapes the root's layout params, and it becomes the parent only
     * when it is non-null and z is true.
     */
    @Override
    public final View createView(Context context, ViewGroup root, boolean z) {
        Resources res = context.getResources();

        FrameLayout rootLayout = new FrameLayout(context);
        rootLayout.setId(R.id.ipm);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT throughout. These params wait until the end,
        // when the finished tree is handed to ViewUtils.applyLayoutParams.
        ViewGroup.MarginLayoutParams params = ViewHelper.createLayoutParams(-1, -1, root);
        FrameLayout backgroundFrame = new FrameLayout(context);
        backgroundFrame.setId(R.id.sob);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(-1, -1);
        ViewHelper.prepareView(backgroundFrame);
        // Each add checks getParent() first, because addView throws IllegalStateException for a
        // child that already has a parent.
        if (backgroundFrame.getParent() == null) {
            // As the first child of a FrameLayout, it is drawn beneath everything added after it.
            rootLayout.addView(backgroundFrame, params2);
        }
        ContentContainer contentContainer = new ContentContainer(context);
        contentContainer.setId(R.id.ik9);
        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(-1, -1);
        View viewPager = new ViewPagerView(context);
        viewPager.setId(R.id.viewpager);
        ViewGroup.MarginLayoutParams params4 = ViewHelper.createLayoutParams(-1, -1, contentContainer);
        ViewHelper.prepareView(viewPager);
        if (viewPager.getParent() == null) {
            contentContainer.addView(viewPager, params4);
        }
        View maskView = new FrameLayout(context);
        maskView.setId(R.id.zq5);
        maskView.setBackgroundColor(res.getColor(R.color.b6));
        // Visibility 8 is View.GONE, so the mask takes no space until shown by id.
        ViewUtils.setVisibility(8, maskView);
        ViewGroup.MarginLayoutParams params5 = ViewHelper.createLayoutParams(-1, -1, contentContainer);
        ViewHelper.prepareView(maskView);
        if (maskView.getParent() == null) {
            contentContainer.addView(maskView, params5);
        }
        AppCompatImageView appCompatImageView = new AppCompatImageView(context);
        appCompatImageView.setId(R.id.title_shadow);
        appCompatImageView.setImageResource(R.drawable.bwj);
        ViewUtils.applyMode(0, appCompatImageView);
        // Full width, with its height wrapped to the shadow drawable.
        ViewGroup.MarginLayoutParams params6 = ViewHelper.createLayoutParams(-1, -2, contentContainer);
        ViewHelper.prepareView(appCompatImageView);
        if (appCompatImageView.getParent() == null) {
            contentContainer.addView(appCompatImageView, params6);
        }
        // Draws nothing and takes no space until inflate() is called. Then R.layout.bav replaces
        // the stub at this same child index in contentContainer and takes over params7.
        // findViewById(R.id.oml) finds the stub only until that happens.
        ViewStub contentStub = new ViewStub(context);
        contentStub.setId(R.id.oml);
        contentStub.setLayoutResource(R.layout.bav);
        ViewGroup.MarginLayoutParams params7 = ViewHelper.createLayoutParams(-1, -2, contentContainer);
        // -1 is View.NO_ID, so the view inflated from bav keeps the id its layout gives it.
        contentStub.setInflatedId(-1);
        ViewHelper.prepareView(contentStub);
        if (contentStub.getParent() == null) {
            contentContainer.addView(contentStub, params7);
        }
        View coldFramePlaceholder = new ColdFramePlaceholder(context);
        coldFramePlaceholder.setId(R.id.ult_cold_frame_placeholder);
        // The cold-frame placeholder also starts GONE.
        ViewUtils.setVisibility(8, coldFramePlaceholder);
        ViewGroup.MarginLayoutParams params8 = ViewHelper.createLayoutParams(-1, -1, contentContainer);
        ViewHelper.prepareView(coldFramePlaceholder);
        if (coldFramePlaceholder.getParent() == null) {
            contentContainer.addView(coldFramePlaceholder, params8);
        }
        VerticalContainer verticalContainer = new VerticalContainer(context);
        verticalContainer.setId(R.id.z7s);
        verticalContainer.setOrientation(1);
        verticalContainer.setClipChildren(false);
        ViewGroup.MarginLayoutParams params9 = ViewHelper.createLayoutParams(-1, -1, contentContainer);
        View spacerView = new View(context);
        spacerView.setId(R.id.x5o);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and 0 dp is 0 px at every density, so the spacer
        // has no height at first.
        ViewGroup.MarginLayoutParams params10 = ViewHelper.createLayoutParams(-1,
                (int) TypedValue.applyDimension(1, 0.0f, res.getDisplayMetrics()), verticalContainer);
        ViewHelper.prepareView(spacerView);
        if (spacerView.getParent() == null) {
            verticalContainer.addView(spacerView, params10);
        }
        // Plain FrameLayout holding the recycler container and the slot stub. Because its height
        // wraps content, it measures only the recycler container until the stub is inflated.
        FrameLayout slotFrame = new FrameLayout(context);
        slotFrame.setClipChildren(false);
        ViewGroup.MarginLayoutParams params11 = ViewHelper.createLayoutParams(-1, -2, verticalContainer);
        RecyclerContainer recyclerContainer = new RecyclerContainer(context);
        recyclerContainer.setId(R.id.usr);
        recyclerContainer.setClipChildren(false);
        recyclerContainer.setClipToPadding(false);
        FrameLayout.LayoutParams params12 = new FrameLayout.LayoutParams(-1, -2);
        if (LinearLayout.LayoutParams.class.isInstance(params12)) {
            ((LinearLayout.LayoutParams) (Object) params12).gravity = 16;
        }
        // Gravity 16 is Gravity.CENTER_VERTICAL; since params12 is a FrameLayout.LayoutParams,
        // this branch applies it.
        if (FrameLayout.LayoutParams.class.isInstance(params12)) {
            params12.gravity = 16;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params12)) {
            ((GravityFrameLayout.LayoutParams) (Object) params12).gravity = 16;
        }
        ViewHelper.prepareView(recyclerContainer);
        if (recyclerContainer.getParent() == null) {
            slotFrame.addView(recyclerContainer, params12);
        }
        // The stub itself is found by R.id.yn_ until it is inflated. The view inflated from
        // R.layout.cg5 then takes id R.id.yn9 and this stub's full-width, wrap-content params, at
        // the index just after the recycler container.
        ViewStub slotStub = new ViewStub(context);
        slotStub.setId(R.id.yn_);
        slotStub.setInflatedId(R.id.yn9);
        slotStub.setLayoutResource(R.layout.cg5);
        FrameLayout.LayoutParams params13 = new FrameLayout.LayoutParams(-1, -2);
        ViewHelper.prepareView(slotStub);
        if (slotStub.getParent() == null) {
            slotFrame.addView(slotStub, params13);
        }
        // slotFrame is attached to the column only after both of its children are in, with
        // params11 built earlier against the column.
        ViewHelper.prepareView(slotFrame);
        if (slotFrame.getParent() == null) {
            verticalContainer.addView(slotFrame, params11);
        }
        View firstFrame = new FrameLayout(context);
        firstFrame.setId(R.id.q2d);
        ViewGroup.MarginLayoutParams params14 = ViewHelper.createLayoutParams(-1, -2, verticalContainer);
        // Example: 26 dp at density 2.0 gives 52 px; at 2.75 it gives 71.5, which truncates to 71.
        if (ViewGroup.MarginLayoutParams.class.isInstance(params14)) {
            params14.topMargin = (int) TypedValue.applyDimension(1, 26.0f, res.getDisplayMetrics());
        }
        ViewHelper.prepareView(firstFrame);
        if (firstFrame.getParent() == null) {
            verticalContainer.addView(firstFrame, params14);
        }
        View secondFrame = new FrameLayout(context);
        secondFrame.setId(R.id.azk);
        ViewGroup.MarginLayoutParams params15 = ViewHelper.createLayoutParams(-1, -2, verticalContainer);
        if (ViewGroup.MarginLayoutParams.class.isInstance(params15)) {
            params15.topMargin = (int) TypedValue.applyDimension(1, 26.0f, res.getDisplayMetrics());
        }
        ViewHelper.prepareView(secondFrame);
        if (secondFrame.getParent() == null) {
            verticalContainer.addView(secondFrame, params15);
        }
        // The column is attached to the content container, and then the content container to the
        // root, only after each is fully populated.
        ViewHelper.prepareView(verticalContainer);
        if (verticalContainer.getParent() == null) {
            contentContainer.addView(verticalContainer, params9);
        }
        ViewHelper.prepareView(contentContainer);
        if (contentContainer.getParent() == null) {
            rootLayout.addView(contentContainer, params3);
        }
        ViewStub overlayStub = new ViewStub(context);
        overlayStub.setId(R.id.k9u);
        FrameLayout.LayoutParams params16 = new FrameLayout.LayoutParams(-1, -1);
        // With NO_ID the inflated view keeps its own id. No layout resource is set here, so one
        // must be set before this stub can inflate.
        overlayStub.setInflatedId(-1);
        ViewHelper.prepareView(overlayStub);
        if (overlayStub.getParent() == null) {
            rootLayout.addView(overlayStub, params16);
        }
        // Inflated from R.layout.cfs with R.layout.cfo as the last argument and then given id wo7.
        // It is the root's last child, so it draws on top.
        View bottomView = ViewInflater.inflate(context, R.layout.cfs, rootLayout, false, R.layout.cfo);
        bottomView.setId(R.id.wo7);
        if (bottomView.getParent() == null) {
            rootLayout.addView(bottomView);
        }
        ViewHelper.prepareView(rootLayout);
        ViewUtils.applyLayoutParams(rootLayout, params);
        // Otherwise the caller must add the returned view itself.
        if (root != null && z) {
            root.addView(rootLayout);
        }
        return rootLayout;
    }
}
