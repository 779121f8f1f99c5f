/*
 * Builds the feed screen's view tree in code and returns its root FrameLayout. createView creates
 * each child, gives it an id and layout params, and adds it to the root frame in a fixed order, so
 * later children such as the footer, search container, action row and header draw above earlier
 * ones. Several slots are InflaterView instances, and each one is handed its own inflater object.
 * Sizes are given in dp and converted to pixels with the display density of ctx. The root is
 * attached to root only when isRoot is true and root is non-null, and it is returned in either
 * case.
 */
package com.by.andInflater;

import app.ui.FeedActionBarInflater;
import app.ui.FeedCommentInflater;
import app.ui.FeedContainerView;
import app.ui.FeedFooterInflater;
import app.ui.FeedHeaderInflater;
import app.ui.FeedPlaceholderInflater;
import app.ui.FeedShareInflater;
import app.ui.FeedTabInflater;
import app.ui.GravityFrameLayout;
import app.ui.InflaterView;
import app.ui.ViewFactory;
import app.ui.ViewInflater;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

/**
 * Keeps no state, so every createView call builds and returns a new, separate tree.
 */
public class common_feed_fragment_feed implements ViewFactory {
    @Override
    public final View createView(Context ctx, final ViewGroup root, boolean isRoot) {
        Resources res = ctx.getResources();
        final ViewGroup.MarginLayoutParams layoutParams;
        FrameLayout constraintLayout = new FrameLayout(ctx);
        constraintLayout.setId(R.id.i_q);
        // Params for the root frame are derived from root here but applied only at the very end,
        // after every child is in place. root is passed even when isRoot is false, so the params
        // suit the parent the caller will use.
        layoutParams = ViewHelper.createLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, root);
        View view0 = new View(ctx);
        view0.setId(R.id.wmv);
        // A 72 dp square. At a density of 2.0, applyDimension gives 144.0 and the int cast yields
        // 144 px per side. Fractional results are truncated, not rounded.
        FrameLayout.LayoutParams  view0Params = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72.0F, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72.0F, res.getDisplayMetrics()));
        ViewHelper.prepareView(view0);
        // addView throws IllegalStateException for a view that already has a parent, so each add
        // is guarded and skipped when the view is already attached.
        if (view0.getParent() == null) {
            constraintLayout.addView(view0, view0Params);
        }
        FrameLayout frameLayout = new FrameLayout(ctx);
        frameLayout.setId(R.id.wn9);
        // With clipping off, children of this frame may draw outside its bounds.
        frameLayout.setClipChildren(false);
        FrameLayout.LayoutParams  frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ViewHelper.prepareView(frameLayout);
        if (frameLayout.getParent() == null) {
            constraintLayout.addView(frameLayout, frameLayoutParams);
        }
        // This slot receives an inflater object instead of children added here. The tab, footer,
        // action bar, comment, share and header slots follow the same pattern.
        InflaterView mainFeedPlaceholder = new InflaterView(ctx);
        mainFeedPlaceholder.setId(R.id.wna);
        mainFeedPlaceholder.setInflater(new FeedPlaceholderInflater());
        FrameLayout.LayoutParams  mainFeedPlaceholderParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (mainFeedPlaceholder.getParent() == null) {
            constraintLayout.addView(mainFeedPlaceholder, mainFeedPlaceholderParams);
        }
        FeedContainerView containerView = new FeedContainerView(ctx);
        containerView.setId(R.id.wn1);
        FrameLayout.LayoutParams  containerViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The inflated layout is added to containerView only if inflate returned it without a
        // parent.
        View followingFeedLayoutUsual = ViewInflater.inflate(ctx, R.layout.b7y, containerView, false, 0);
        if (followingFeedLayoutUsual.getParent() == null) {
            containerView.addView(followingFeedLayoutUsual);
        }
        InflaterView followingAndHomeTabItem = new InflaterView(ctx);
        followingAndHomeTabItem.setId(R.id.j6h);
        followingAndHomeTabItem.setInflater(new FeedTabInflater());
        final ViewGroup.MarginLayoutParams followingAndHomeTabLayoutParams;
        followingAndHomeTabLayoutParams = ViewHelper.createLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, containerView);
        // createLayoutParams picks the params type from containerView, so gravity 49 (Gravity.TOP
        // | Gravity.CENTER_HORIZONTAL, 48 + 1) is set on whichever of these types came back.
        if (LinearLayout.LayoutParams.class.isInstance(followingAndHomeTabLayoutParams)) {
            ((LinearLayout.LayoutParams)((Object) followingAndHomeTabLayoutParams)).gravity = 49;
        }
        if (FrameLayout.LayoutParams.class.isInstance(followingAndHomeTabLayoutParams)) {
            ((FrameLayout.LayoutParams)((Object) followingAndHomeTabLayoutParams)).gravity = 49;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(followingAndHomeTabLayoutParams)) {
            ((GravityFrameLayout.LayoutParams)((Object) followingAndHomeTabLayoutParams)).gravity = 49;
        }

        // Two more ids are registered on the tab slot before it is added.
        followingAndHomeTabItem.addChildId(R.id.j6g);
        followingAndHomeTabItem.addChildId(R.id.j6i);
        if (followingAndHomeTabItem.getParent() == null) {
            containerView.addView(followingAndHomeTabItem, followingAndHomeTabLayoutParams);
        }
        View divider = new View(ctx);
        divider.setId(R.id.wmr);
        int[] dividerColorAttr = { R.attr.ed };
        // Reads the theme colour R.attr.ed and falls back to transparent when the theme lacks it.
        // The TypedArray has to be recycled after reading, which happens on the next line but one.
        TypedArray dividerColorTypedArray = ctx.getTheme().obtainStyledAttributes(dividerColorAttr);
        divider.setBackgroundColor(dividerColorTypedArray.getColor(0, Color.TRANSPARENT));
        dividerColorTypedArray.recycle();
        FrameLayout.LayoutParams dividerLayoutParams;
        // The height is 0 dp, so the divider starts with no vertical space while spanning the full
        // width.
        dividerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, res.getDisplayMetrics()));
        // dividerLayoutParams is a FrameLayout.LayoutParams, which is not a
        // LinearLayout.LayoutParams. So only the frame branch below applies, and it sets gravity
        // 80 (Gravity.BOTTOM) to pin the divider to the bottom edge.
        if (LinearLayout.LayoutParams.class.isInstance(dividerLayoutParams)) {
            ((LinearLayout.LayoutParams)((Object) dividerLayoutParams)).gravity = 80;
        }
        if (FrameLayout.LayoutParams.class.isInstance(dividerLayoutParams)) {
            dividerLayoutParams.gravity = 80;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(dividerLayoutParams)) {
            ((GravityFrameLayout.LayoutParams)((Object) dividerLayoutParams)).gravity = 80;
        }
        ViewHelper.prepareView(divider);
        if (divider.getParent() == null) {
            constraintLayout.addView(divider, dividerLayoutParams);
        }
        InflaterView feedFooter = new InflaterView(ctx);
        feedFooter.setId(R.id.vjx);
        feedFooter.setInflater(new FeedFooterInflater());
        FrameLayout.LayoutParams  feedFooterParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (feedFooter.getParent() == null) {
            constraintLayout.addView(feedFooter, feedFooterParams);
        }
        // A full-size ConstraintLayout added to the root frame with no children of its own here.
        ConstraintLayout mainSearchParentContainer = new ConstraintLayout(ctx);
        mainSearchParentContainer.setId(R.id.g59);
        final ViewGroup.MarginLayoutParams mainSearchParentContainerLayoutParams;
        mainSearchParentContainerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ViewHelper.prepareView(mainSearchParentContainer);
        if (mainSearchParentContainer.getParent() == null) {
            constraintLayout.addView(mainSearchParentContainer, mainSearchParentContainerLayoutParams);
        }
        // A horizontal row holding the action bar slot and, on its end side, a frame containing
        // comment and share.
        LinearLayout actionBarCommentShareContainer = new LinearLayout(ctx);
        actionBarCommentShareContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams  actionBarCommentShareContainerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // These margin checks always pass, since FrameLayout.LayoutParams extends
        // MarginLayoutParams. At density 3.0 the top margin is 98 × 3 = 294 px and the end margin
        // is 12 × 3 = 36 px.
        if (ViewGroup.MarginLayoutParams.class.isInstance(actionBarCommentShareContainerLayoutParams)) {
            actionBarCommentShareContainerLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 98.0F, res.getDisplayMetrics());
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(actionBarCommentShareContainerLayoutParams)) {
            actionBarCommentShareContainerLayoutParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, res.getDisplayMetrics()));
        }
        if (LinearLayout.LayoutParams.class.isInstance(actionBarCommentShareContainerLayoutParams)) {
            ((LinearLayout.LayoutParams)((Object) actionBarCommentShareContainerLayoutParams)).gravity = 8388613;
        }
        // 8388613 is Gravity.END, so the row sits at the end edge: the right side in left-to-right
        // layouts and the left side in right-to-left ones, matching setMarginEnd above.
        if (FrameLayout.LayoutParams.class.isInstance(actionBarCommentShareContainerLayoutParams)) {
            actionBarCommentShareContainerLayoutParams.gravity = 8388613;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(actionBarCommentShareContainerLayoutParams)) {
            ((GravityFrameLayout.LayoutParams)((Object) actionBarCommentShareContainerLayoutParams)).gravity = 8388613;
        }
        InflaterView actionBar = new InflaterView(ctx);
        actionBar.setId(R.id.rhw);
        actionBar.setInflater(new FeedActionBarInflater());
        if (actionBar.getParent() == null) {
            actionBarCommentShareContainer.addView(actionBar);
        }
        // A FrameLayout stacks its children, so comment and share occupy the same spot, with share
        // drawn over comment.
        FrameLayout commentShareContainer = new FrameLayout(ctx);
        final ViewGroup.MarginLayoutParams commentShareContainerLayoutParams;
        // These are LinearLayout.LayoutParams because this frame's parent is the horizontal row.
        commentShareContainerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        InflaterView comment = new InflaterView(ctx);
        comment.setId(R.id.bii);
        comment.setInflater(new FeedCommentInflater());
        if (comment.getParent() == null) {
            commentShareContainer.addView(comment);
        }
        InflaterView share = new InflaterView(ctx);
        share.setId(R.id.bij);
        share.setInflater(new FeedShareInflater());
        if (share.getParent() == null) {
            commentShareContainer.addView(share);
        }
        // The inner frame is finished before it joins the row, and the row is finished before it
        // joins the root frame.
        ViewHelper.prepareView(commentShareContainer);
        if (commentShareContainer.getParent() == null) {
            actionBarCommentShareContainer.addView(commentShareContainer, commentShareContainerLayoutParams);
        }
        ViewHelper.prepareView(actionBarCommentShareContainer);
        if (actionBarCommentShareContainer.getParent() == null) {
            constraintLayout.addView(actionBarCommentShareContainer, actionBarCommentShareContainerLayoutParams);
        }
        // Added last to the root frame, so the header draws above every earlier sibling.
        InflaterView header = new InflaterView(ctx);
        header.setId(R.id.t9k);
        header.setInflater(new FeedHeaderInflater());
        FrameLayout.LayoutParams  headerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (header.getParent() == null) {
            constraintLayout.addView(header, headerParams);
        }
        // The root frame's params are applied only now, after all children are added.
        ViewHelper.prepareView(constraintLayout);
        ViewUtils.applyLayoutParams(constraintLayout, layoutParams);
        // With isRoot false or root null, the tree stays detached and the caller must add it.
        if (root != null && isRoot) {
            root.addView(constraintLayout);
        }
        return constraintLayout;
    }
}
