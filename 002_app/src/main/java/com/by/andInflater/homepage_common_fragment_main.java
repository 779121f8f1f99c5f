/*
 * Builds, in code, the view tree for a home-page fragment and returns its root FrameLayout.
 * createView works from the inside out: each child is created, given an id and layout params sized
 * for its future parent, and added; each container is attached to its own parent only after all of
 * its children are in. The root holds a background frame, a content container, an overlay ViewStub
 * and an inflated bottom view, in that order. The content container holds a view pager, a hidden
 * mask, a title shadow, a hidden cold-frame placeholder and a vertical column with a spacer, a
 * slot area and two frames. Only the final step touches the caller's root.
 */
package com.by.andInflater;

import ui.ColdFramePlaceholder;
import ui.ContentContainer;
import app.ui.GravityFrameLayout;
import ui.RecyclerContainer;
import ui.SlotLayout;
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

public class homepage_common_fragment_main implements ViewFactory {
    /**
     * Returns the root of the tree. root is used to build the root's layout params, and it becomes
     * the parent only when it is non-null and z is true.
     */
    @Override
    public final View createView(Context context, ViewGroup root, boolean z) {
        Resources res = context.getResources();

        FrameLayout rootLayout = new FrameLayout(context);
        rootLayout.setId(R.id.ipm);
        // With clipChildren false, children may draw outside their own bounds into the root's
        // area.
        rootLayout.setClipChildren(false);
        // Throughout, -1 is MATCH_PARENT and -2 is WRAP_CONTENT. These params are built against
        // root up front but are handed to ViewUtils.applyLayoutParams only at the end, after the
        // whole subtree exists.
        ViewGroup.MarginLayoutParams params = ViewHelper.createLayoutParams(-1, -1, root);
        FrameLayout backgroundFrame = new FrameLayout(context);
        backgroundFrame.setId(R.id.sob);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(-1, -1);
        ViewHelper.prepareView(backgroundFrame);
        // Every add is guarded by getParent() == null because ViewGroup.addView throws
        // IllegalStateException for a child that already has a parent.
        if (backgroundFrame.getParent() == null) {
            // Added first, so this FrameLayout draws it beneath every later child.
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
        FrameLayout maskView = new FrameLayout(context);
        maskView.setId(R.id.zq5);
        maskView.setBackgroundColor(res.getColor(R.color.b6));
        // Visibility 8 is View.GONE: the mask starts hidden and takes no layout space until
        // something shows it by id.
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
        // WRAP_CONTENT height sizes the shadow to its drawable while it spans the full width.
        ViewGroup.MarginLayoutParams params6 = ViewHelper.createLayoutParams(-1, -2, contentContainer);
        ViewHelper.prepareView(appCompatImageView);
        if (appCompatImageView.getParent() == null) {
            contentContainer.addView(appCompatImageView, params6);
        }
        View coldFramePlaceholder = new ColdFramePlaceholder(context);
        coldFramePlaceholder.setId(R.id.ult_cold_frame_placeholder);
        // The placeholder also starts GONE.
        ViewUtils.setVisibility(8, coldFramePlaceholder);
        ViewGroup.MarginLayoutParams params7 = ViewHelper.createLayoutParams(-1, -1, contentContainer);
        ViewHelper.prepareView(coldFramePlaceholder);
        if (coldFramePlaceholder.getParent() == null) {
            contentContainer.addView(coldFramePlaceholder, params7);
        }
        VerticalContainer verticalContainer = new VerticalContainer(context);
        verticalContainer.setId(R.id.z7s);
        verticalContainer.setClipChildren(false);
        verticalContainer.setOrientation(1);
        // These params are created now but are used only once the column's children are all added.
        ViewGroup.MarginLayoutParams params8 = ViewHelper.createLayoutParams(-1, -1, contentContainer);
        View spacerView = new View(context);
        spacerView.setId(R.id.x5o);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; 0 dp converts to 0 px at any density, so the
        // spacer starts with zero height.
        ViewGroup.MarginLayoutParams params9 = ViewHelper.createLayoutParams(-1,
                (int) TypedValue.applyDimension(1, 0.0f, res.getDisplayMetrics()), verticalContainer);
        ViewHelper.prepareView(spacerView);
        if (spacerView.getParent() == null) {
            verticalContainer.addView(spacerView, params9);
        }
        SlotLayout slotLayout = new SlotLayout(14, context, null);
        slotLayout.setClipChildren(false);
        ViewGroup.MarginLayoutParams params10 = ViewHelper.createLayoutParams(-1, -2, verticalContainer);
        RecyclerContainer recyclerContainer = new RecyclerContainer(context);
        recyclerContainer.setId(R.id.usr);
        recyclerContainer.setClipToPadding(false);
        recyclerContainer.setClipChildren(false);
        ViewGroup.MarginLayoutParams params11 = ViewHelper.createLayoutParams(-1, -2, slotLayout);
        // Gravity 16 is Gravity.CENTER_VERTICAL. The type checks set it on whichever
        // gravity-carrying params class createLayoutParams returned for slotLayout, and a params
        // type that matches none of them is left unchanged.
        if (LinearLayout.LayoutParams.class.isInstance(params11)) {
            ((LinearLayout.LayoutParams) params11).gravity = 16;
        }
        if (FrameLayout.LayoutParams.class.isInstance(params11)) {
            ((FrameLayout.LayoutParams) params11).gravity = 16;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params11)) {
            ((GravityFrameLayout.LayoutParams) params11).gravity = 16;
        }
        ViewHelper.prepareView(recyclerContainer);
        if (recyclerContainer.getParent() == null) {
            slotLayout.addView(recyclerContainer, params11);
        }
        // The slot's second child is inflated immediately from R.layout.cg5 and added after the
        // recycler container, so it has the higher child index.
        View slotView = ViewInflater.inflate(context, R.layout.cg5, slotLayout, false, 0);
        if (slotView.getParent() == null) {
            // addView without params uses the view's existing layout params or, if it has none,
            // the parent's defaults.
            slotLayout.addView(slotView);
        }
        ViewHelper.prepareView(slotLayout);
        if (slotLayout.getParent() == null) {
            verticalContainer.addView(slotLayout, params10);
        }
        View firstFrame = new FrameLayout(context);
        firstFrame.setId(R.id.q2d);
        ViewGroup.MarginLayoutParams params12 = ViewHelper.createLayoutParams(-1, -2, verticalContainer);
        // Example: 26 dp at density 2.0 gives 52 px; at 2.75 it gives 71.5, which the int cast
        // truncates to 71.
        if (ViewGroup.MarginLayoutParams.class.isInstance(params12)) {
            params12.topMargin = (int) TypedValue.applyDimension(1, 26.0f, res.getDisplayMetrics());
        }
        ViewHelper.prepareView(firstFrame);
        if (firstFrame.getParent() == null) {
            verticalContainer.addView(firstFrame, params12);
        }
        View secondFrame = new FrameLayout(context);
        secondFrame.setId(R.id.azk);
        ViewGroup.MarginLayoutParams params13 = ViewHelper.createLayoutParams(-1, -2, verticalContainer);
        if (ViewGroup.MarginLayoutParams.class.isInstance(params13)) {
            params13.topMargin = (int) TypedValue.applyDimension(1, 26.0f, res.getDisplayMetrics());
        }
        ViewHelper.prepareView(secondFrame);
        if (secondFrame.getParent() == null) {
            verticalContainer.addView(secondFrame, params13);
        }
        // The column is attached only after its four children are in place; the content container
        // follows the same pattern just below.
        ViewHelper.prepareView(verticalContainer);
        if (verticalContainer.getParent() == null) {
            contentContainer.addView(verticalContainer, params8);
        }
        ViewHelper.prepareView(contentContainer);
        if (contentContainer.getParent() == null) {
            rootLayout.addView(contentContainer, params3);
        }
        ViewStub overlayStub = new ViewStub(context);
        overlayStub.setId(R.id.k9u);
        FrameLayout.LayoutParams params14 = new FrameLayout.LayoutParams(-1, -1);
        // -1 is View.NO_ID, so an inflated view keeps its own id. No layout resource is set on
        // this stub, so one must be set before it is inflated.
        overlayStub.setInflatedId(-1);
        ViewHelper.prepareView(overlayStub);
        if (overlayStub.getParent() == null) {
            rootLayout.addView(overlayStub, params14);
        }
        // Inflated from R.layout.cfs with R.layout.cfn as the last argument. It gets id wo7
        // whatever its layout says and is added last, so it sits above the root's other children.
        View bottomView = ViewInflater.inflate(context, R.layout.cfs, rootLayout, false, R.layout.cfn);
        bottomView.setId(R.id.wo7);
        if (bottomView.getParent() == null) {
            rootLayout.addView(bottomView);
        }
        ViewHelper.prepareView(rootLayout);
        ViewUtils.applyLayoutParams(rootLayout, params);
        // When root is null or z is false, the caller must add the returned view itself.
        if (root != null && z) {
            root.addView(rootLayout);
        }
        return rootLayout;
    }
}
