/*
 * Builds the view tree for a video story item in code and returns its root ConstraintLayout. Each
 * view gets its id, look and layout params first, and is added to its parent only after its own
 * children are in place, so the tree is assembled from the leaves upward. The root holds a
 * ViewStub, a hidden CellDecorator and a RadiusLayout. The RadiusLayout stacks a long-press layer,
 * a visible-area container with the player frame and an invisible cover wrapper, a second
 * CellDecorator, and an action container holding a status view.
 */
package com.by.andInflater;

import app.ui.ActionContainer;
import app.ui.CellDecorator;
import app.ui.ConstraintLayoutParams;
import app.ui.CoverView;
import app.ui.GravityFrameLayout;
import app.ui.InteractAreaMarker;
import app.ui.LongPressView;
import app.ui.StatusView;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.widget.RadiusLayout;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class story_item_video implements ViewFactory {

    /**
     * The root is returned whatever the arguments; it is attached to viewGroup only when viewGroup
     * is non-null and attachToRoot is true. A null viewGroup is still passed to
     * ViewHelper.createLayoutParams for the root params.
     */
    @Override
    public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        context.getResources();
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        constraintLayout.setId(R.id.uu5);
        // The root background comes from theme attribute R.attr.ed. getColor(0, 0) falls back to
        // 0, fully transparent, when the theme lacks it. recycle hands the TypedArray back to the
        // framework, so it must not be read afterwards.
        int[] attrs = {R.attr.ed};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
        constraintLayout.setBackgroundColor(typedArray.getColor(0, 0));
        typedArray.recycle();
        // These root params are built now but applied only at the end by
        // ViewUtils.setLayoutParams. The root is never passed to addView with them.
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-1, -1, viewGroup);
        ViewStub viewStub = new ViewStub(context);
        viewStub.setId(R.id.y69);
        // The stub draws nothing until a caller inflates it; it then replaces itself with
        // R.layout.bc1. setInflatedId(-1), View.NO_ID, leaves the inflated view's own id
        // unchanged.
        viewStub.setLayoutResource(R.layout.bc1);
        ConstraintLayoutParams stubParams = new ConstraintLayoutParams(-1, -1);
        viewStub.setInflatedId(-1);
        ViewHelper.prepareView(viewStub);
        // addView throws IllegalStateException for a child that already has a parent, which is why
        // every add in this method checks getParent() first.
        if (viewStub.getParent() == null) {
            constraintLayout.addView(viewStub, stubParams);
        }
        View cellDecorator = new CellDecorator(context, null);
        cellDecorator.setId(R.id.j5j);
        // 8 is the value of View.GONE, so this decorator starts hidden and takes no layout space.
        ViewUtils.setVisibility(8, cellDecorator);
        ConstraintLayoutParams decoratorParams = new ConstraintLayoutParams(-1, -1);
        ViewHelper.prepareView(cellDecorator);
        if (cellDecorator.getParent() == null) {
            constraintLayout.addView(cellDecorator, decoratorParams);
        }
        RadiusLayout radiusLayout = new RadiusLayout(context);
        radiusLayout.setId(R.id.iqy);
        ConstraintLayoutParams radiusParams = new ConstraintLayoutParams(-1, -1);
        if (radiusParams instanceof ConstraintLayoutParams) {
            // 0 is ConstraintLayout's PARENT_ID, pinning the RadiusLayout to the parent's start,
            // end and top edges.
            radiusParams.startToStart = 0;
        }
        if (radiusParams instanceof ConstraintLayoutParams) {
            radiusParams.endToEnd = 0;
        }
        if (radiusParams instanceof ConstraintLayoutParams) {
            radiusParams.topToTop = 0;
        }
        View longPressView = new LongPressView(context, null);
        longPressView.setId(R.id.long_press_layout);
        // The RadiusLayout's children are added in this order: long-press layer, visible-area
        // container, overlay decorator, action container. A ViewGroup by default draws later
        // children over earlier ones, so reordering these adds changes what covers what.
        ViewGroup.MarginLayoutParams longPressParams = ViewHelper.createLayoutParams(-1, -1, radiusLayout);
        ViewHelper.prepareView(longPressView);
        if (longPressView.getParent() == null) {
            radiusLayout.addView(longPressView, longPressParams);
        }
        InteractAreaMarker visibleAreaContainer = new InteractAreaMarker(context);
        visibleAreaContainer.setId(R.id.video_visible_area_container);
        ViewGroup.MarginLayoutParams visibleAreaParams = ViewHelper.createLayoutParams(-1, -1, radiusLayout);
        // The concrete params class depends on what createLayoutParams returns for this parent.
        // Gravity 17, Gravity.CENTER, is written through whichever of the three types matches, and
        // none is set if none matches.
        if (visibleAreaParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) visibleAreaParams).gravity = 17;
        }
        if (visibleAreaParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) visibleAreaParams).gravity = 17;
        }
        if (visibleAreaParams instanceof GravityFrameLayout.LayoutParams) {
            ((GravityFrameLayout.LayoutParams) visibleAreaParams).gravity = 17;
        }
        View playerView = new FrameLayout(context);
        playerView.setId(R.id.player_view);
        ViewGroup.MarginLayoutParams playerParams = ViewHelper.createLayoutParams(-1, -1, visibleAreaContainer);
        // Gravity 1 is Gravity.CENTER_HORIZONTAL, so the player frame is centred across the
        // container's width only. Its wrapper sibling below is fully centred.
        if (playerParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) playerParams).gravity = 1;
        }
        if (playerParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) playerParams).gravity = 1;
        }
        if (playerParams instanceof GravityFrameLayout.LayoutParams) {
            ((GravityFrameLayout.LayoutParams) playerParams).gravity = 1;
        }
        ViewHelper.prepareView(playerView);
        if (playerView.getParent() == null) {
            visibleAreaContainer.addView(playerView, playerParams);
        }
        FrameLayout wrapperContainer = new FrameLayout(context);
        wrapperContainer.setId(R.id.video_adapted_wrapper_container);
        // 4 is View.INVISIBLE: unlike GONE, the wrapper still takes part in layout while not being
        // drawn. Being added after the player frame, it sits above it.
        ViewUtils.setVisibility(4, wrapperContainer);
        ViewGroup.MarginLayoutParams wrapperParams = ViewHelper.createLayoutParams(-1, -1, visibleAreaContainer);
        if (wrapperParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) wrapperParams).gravity = 17;
        }
        if (wrapperParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) wrapperParams).gravity = 17;
        }
        if (wrapperParams instanceof GravityFrameLayout.LayoutParams) {
            ((GravityFrameLayout.LayoutParams) wrapperParams).gravity = 17;
        }
        CoverView cover = new CoverView(context);
        cover.setId(R.id.cover);
        cover.setBackgroundResource(R.drawable.cj6);
        ViewUtils.applyVisibility(8, cover);
        FrameLayout.LayoutParams coverParams = new FrameLayout.LayoutParams(-1, -1);
        // These params are built directly as FrameLayout.LayoutParams, which never match
        // LinearLayout.LayoutParams. The FrameLayout branch is what sets gravity 17.
        if (LinearLayout.LayoutParams.class.isInstance(coverParams)) {
            ((LinearLayout.LayoutParams) (Object) coverParams).gravity = 17;
        }
        if (coverParams instanceof FrameLayout.LayoutParams) {
            coverParams.gravity = 17;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(coverParams)) {
            ((GravityFrameLayout.LayoutParams) (Object) coverParams).gravity = 17;
        }
        ViewHelper.prepareView(cover);
        if (cover.getParent() == null) {
            wrapperContainer.addView(cover, coverParams);
        }
        // The wrapper is attached only once its cover is inside. The visible-area container is
        // attached only after both of its children.
        ViewHelper.prepareView(wrapperContainer);
        if (wrapperContainer.getParent() == null) {
            visibleAreaContainer.addView(wrapperContainer, wrapperParams);
        }
        ViewHelper.prepareView(visibleAreaContainer);
        if (visibleAreaContainer.getParent() == null) {
            radiusLayout.addView(visibleAreaContainer, visibleAreaParams);
        }
        // This is a second CellDecorator with its own id and left visible. Added after the
        // visible-area container, it draws over the player area.
        View overlayDecorator = new CellDecorator(context, null);
        overlayDecorator.setId(R.id.pgz);
        ViewGroup.MarginLayoutParams overlayParams = ViewHelper.createLayoutParams(-1, -1, radiusLayout);
        ViewHelper.prepareView(overlayDecorator);
        if (overlayDecorator.getParent() == null) {
            radiusLayout.addView(overlayDecorator, overlayParams);
        }
        // The action container is the RadiusLayout's last child and so its top layer.
        ActionContainer actionContainer = new ActionContainer(context, null);
        actionContainer.setId(R.id.lih);
        ViewGroup.MarginLayoutParams actionParams = ViewHelper.createLayoutParams(-1, -1, radiusLayout);
        if (actionParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) actionParams).gravity = 1;
        }
        if (actionParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) actionParams).gravity = 1;
        }
        if (actionParams instanceof GravityFrameLayout.LayoutParams) {
            ((GravityFrameLayout.LayoutParams) actionParams).gravity = 1;
        }
        View statusView = new StatusView(context, null);
        statusView.setId(R.id.lig);
        ViewGroup.MarginLayoutParams statusParams = ViewHelper.createLayoutParams(-1, -1, actionContainer);
        if (statusParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) statusParams).gravity = 17;
        }
        if (statusParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) statusParams).gravity = 17;
        }
        if (statusParams instanceof GravityFrameLayout.LayoutParams) {
            ((GravityFrameLayout.LayoutParams) statusParams).gravity = 17;
        }
        ViewHelper.prepareView(statusView);
        if (statusView.getParent() == null) {
            actionContainer.addView(statusView, statusParams);
        }
        ViewHelper.prepareView(actionContainer);
        if (actionContainer.getParent() == null) {
            radiusLayout.addView(actionContainer, actionParams);
        }
        ViewHelper.prepareView(radiusLayout);
        if (radiusLayout.getParent() == null) {
            constraintLayout.addView(radiusLayout, radiusParams);
        }
        ViewHelper.prepareView(constraintLayout);
        // Setting the root's params here means they are in place even when the root is returned
        // unattached. A later addView(view) by the caller keeps a child's existing params.
        ViewUtils.setLayoutParams(constraintLayout, rootParams);
        if (viewGroup != null && attachToRoot) {
            viewGroup.addView(constraintLayout);
        }
        return constraintLayout;
    }
}
