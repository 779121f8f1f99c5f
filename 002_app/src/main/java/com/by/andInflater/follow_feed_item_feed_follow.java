/*
 * Builds the feed video cell's view tree in code. A VideoViewCellRootView is filled, in a fixed
 * order, with full-size layers, inflated sub-layouts, hidden containers, gradient strips, and
 * ViewStub or ExperimentViewStub placeholders whose content comes later. Each child goes through
 * the same steps: create it, set its id, build params against the cell, adjust gravity or margins,
 * run ViewHelper.prepareView, and add it only if it is still parentless. One nested FrameLayout
 * collects two stubs before it joins the cell. The cell's own params, made against imRoot, are
 * applied last, and the cell is attached only when imRoot is non-null and attachToParent is true.
 */
package com.by.andInflater;

import app.ui.CellDecorator;
import app.ui.CellProgressHelper;
import app.ui.ExperimentImplementation;
import app.ui.ExperimentViewStub;
import app.ui.FeedActionView;
import app.ui.GravityFrameLayout;
import app.ui.LongPressView;
import app.ui.PlayerViewPager;
import app.ui.ViewInflater;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.ss.android.ugc.aweme.experiment.FollowFeedViewStubExperiment;
import com.ss.android.ugc.aweme.feed.VideoViewCellRootView;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class follow_feed_item_feed_follow
  implements ViewFactory {

  @Override // app.ui.ViewFactory
  public final View create(Context context, ViewGroup imRoot,
      boolean attachToParent) {
    View root = null;
    Resources resources = context.getResources();
    VideoViewCellRootView videoviewcell_root_videoViewCellRoot = new VideoViewCellRootView(context);
    videoviewcell_root_videoViewCellRoot.setId(R.id.view_rootview);
    Resources.Theme theme = context.getTheme();
    // The cell background comes from theme attribute R.attr.ed, the same attribute the bottom
    // divider reads later. An unresolved attribute yields colour 0, which is transparent.
    int[] themeAttrs = new int[] {R.attr.ed};
    TypedArray styledAttributes = theme.obtainStyledAttributes(themeAttrs);
    videoviewcell_root_videoViewCellRoot.setBackgroundColor(styledAttributes.getColor(0, 0));
    styledAttributes.recycle();
    // These params are built against imRoot because they describe the cell in its future parent.
    // They are kept aside and applied only after every child has been added.
    ViewGroup.MarginLayoutParams videoviewcell_root_videoViewCellRootLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, imRoot);
    // ViewGroup draws children in index order by default, so the order of the addView calls below
    // decides which layer paints over which. This full-size layer is added first and sits at the
    // bottom.
    View videoviewcell_root_longPressLayout = new LongPressView(context, null);
    videoviewcell_root_longPressLayout.setId(R.id.long_press_layout);
    // Child params come from createParams with the cell as parent, so their concrete class follows
    // the cell's type rather than imRoot's.
    ViewGroup.MarginLayoutParams videoviewcell_root_longPressLayoutLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
        videoviewcell_root_videoViewCellRoot);
    ViewHelper.prepareView(videoviewcell_root_longPressLayout);
    // addView throws IllegalStateException for a child that already has a parent. Every add in
    // this method is therefore skipped when prepareView or an earlier step has already attached
    // the view.
    if (videoviewcell_root_longPressLayout.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_longPressLayout, videoviewcell_root_longPressLayoutLayoutParams);
    }
    View videoviewcell_root_playerViewPager = new PlayerViewPager(context, null);
    videoviewcell_root_playerViewPager.setId(R.id.player_view_pager);
    // 8 is View.GONE, so the pager takes no space and is not drawn until something makes it
    // visible.
    ViewUtils.setVisibility(8, videoviewcell_root_playerViewPager);
    ViewGroup.MarginLayoutParams videoviewcell_root_playerViewPagerLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
        videoviewcell_root_videoViewCellRoot);
    ViewHelper.prepareView(videoviewcell_root_playerViewPager);
    if (videoviewcell_root_playerViewPager.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_playerViewPager, videoviewcell_root_playerViewPagerLayoutParams);
    }
    // The view is inflated with the cell as parent but not attached (false). It then gets a fixed
    // id, which replaces whatever id the inflated root carried.
    View videoviewcell_root_videoContainerArea = ViewInflater.inflate(context, R.layout.bcf,
        videoviewcell_root_videoViewCellRoot, false, R.layout.c_0);
    videoviewcell_root_videoContainerArea.setId(R.id.video_container_area);
    // It is added without explicit params, so addView keeps the params the inflated view already
    // holds, or uses the cell's default params if it has none.
    if (videoviewcell_root_videoContainerArea.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_videoContainerArea);
    }
    View videoviewcell_root_gradualTop = new View(context);
    videoviewcell_root_gradualTop.setId(R.id.gradual_top);
    videoviewcell_root_gradualTop.setBackgroundResource(R.drawable.bbb);
    // A full-width strip 108dp tall, which is 324px at density 3. Its drawable background is set
    // above.
    ViewGroup.MarginLayoutParams videoviewcell_root_gradualTopLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, (int)TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 108, resources.getDisplayMetrics()),
        videoviewcell_root_videoViewCellRoot);
    // createParams returns MarginLayoutParams of a class not fixed here, so gravity is set under
    // each layout family the object might belong to. Only the branch whose isInstance test matches
    // runs. If none match, no gravity is set.
    if (LinearLayout.LayoutParams.class.isInstance(videoviewcell_root_gradualTopLayoutParams)) {
      ((LinearLayout.LayoutParams) videoviewcell_root_gradualTopLayoutParams).gravity = Gravity.TOP;
    }
    if (FrameLayout.LayoutParams.class.isInstance(videoviewcell_root_gradualTopLayoutParams)) {
      ((FrameLayout.LayoutParams) videoviewcell_root_gradualTopLayoutParams).gravity = Gravity.TOP;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(videoviewcell_root_gradualTopLayoutParams)) {
      ((GravityFrameLayout.LayoutParams) videoviewcell_root_gradualTopLayoutParams).gravity = Gravity.TOP;
    }
    ViewHelper.prepareView(videoviewcell_root_gradualTop);
    if (videoviewcell_root_gradualTop.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_gradualTop, videoviewcell_root_gradualTopLayoutParams);
    }
    View videoviewcell_root_cellDecorator = new CellDecorator(context, null);
    videoviewcell_root_cellDecorator.setId(R.id.pgz);
    ViewGroup.MarginLayoutParams videoviewcell_root_cellDecoratorLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
        videoviewcell_root_videoViewCellRoot);
    ViewHelper.prepareView(videoviewcell_root_cellDecorator);
    if (videoviewcell_root_cellDecorator.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_cellDecorator, videoviewcell_root_cellDecoratorLayoutParams);
    }
    View videoviewcell_root_topCenterContainer = new FrameLayout(context);
    videoviewcell_root_topCenterContainer.setId(R.id.rdm);
    // This container is full width but only as tall as its content, and the same three branches
    // centre it horizontally.
    ViewGroup.MarginLayoutParams videoviewcell_root_topCenterContainerLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
        videoviewcell_root_videoViewCellRoot);
    if (LinearLayout.LayoutParams.class.isInstance(videoviewcell_root_topCenterContainerLayoutParams)) {
      ((LinearLayout.LayoutParams) videoviewcell_root_topCenterContainerLayoutParams).gravity = Gravity.CENTER_HORIZONTAL;
    }
    if (FrameLayout.LayoutParams.class.isInstance(videoviewcell_root_topCenterContainerLayoutParams)) {
      ((FrameLayout.LayoutParams) videoviewcell_root_topCenterContainerLayoutParams).gravity = Gravity.CENTER_HORIZONTAL;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(videoviewcell_root_topCenterContainerLayoutParams)) {
      ((GravityFrameLayout.LayoutParams) videoviewcell_root_topCenterContainerLayoutParams).gravity = Gravity.CENTER_HORIZONTAL;
    }
    ViewHelper.prepareView(videoviewcell_root_topCenterContainer);
    if (videoviewcell_root_topCenterContainer.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_topCenterContainer, videoviewcell_root_topCenterContainerLayoutParams);
    }
    // Handled like the first inflated area: same trailing R.layout.c_0 argument, inflated
    // unattached, id forced afterwards, and added with the params it already carries.
    View videoviewcell_root_videoStickerContainerArea = ViewInflater.inflate(context, R.layout.bci,
        videoviewcell_root_videoViewCellRoot, false, R.layout.c_0);
    videoviewcell_root_videoStickerContainerArea.setId(R.id.video_sticker_container_area);
    if (videoviewcell_root_videoStickerContainerArea.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_videoStickerContainerArea);
    }
    // Each experiment stub is given an implementation object, its own id, the id for the view it
    // inflates, and the layout to inflate. It joins the cell at 0dp by 0dp, which is 0px at any
    // density, so the stub itself takes no space.
    ExperimentViewStub videoviewcell_root_experimentStub = new ExperimentViewStub(context);
    videoviewcell_root_experimentStub.setExperimentImplementation(new ExperimentImplementation());
    videoviewcell_root_experimentStub.setId(2131402360);
    videoviewcell_root_experimentStub.setInflatedId(R.id.kbr);
    videoviewcell_root_experimentStub.setLayoutResource(R.layout.ils);
    ViewGroup.MarginLayoutParams videoviewcell_root_experimentStubLayoutParams = ViewHelper.createParams(
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, resources.getDisplayMetrics()),
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, resources.getDisplayMetrics()),
        videoviewcell_root_videoViewCellRoot);
    ViewHelper.prepareView(videoviewcell_root_experimentStub);
    if (videoviewcell_root_experimentStub.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_experimentStub, videoviewcell_root_experimentStubLayoutParams);
    }
    ExperimentViewStub videoviewcell_root_secondExperimentStub = new ExperimentViewStub(context);
    videoviewcell_root_secondExperimentStub.setExperimentImplementation(new ExperimentImplementation());
    videoviewcell_root_secondExperimentStub.setId(2131402405);
    videoviewcell_root_secondExperimentStub.setInflatedId(2131402702);
    videoviewcell_root_secondExperimentStub.setLayoutResource(R.layout.ilt);
    ViewGroup.MarginLayoutParams videoviewcell_root_secondExperimentStubLayoutParams = ViewHelper.createParams(
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, resources.getDisplayMetrics()),
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, resources.getDisplayMetrics()),
        videoviewcell_root_videoViewCellRoot);
    ViewHelper.prepareView(videoviewcell_root_secondExperimentStub);
    if (videoviewcell_root_secondExperimentStub.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_secondExperimentStub, videoviewcell_root_secondExperimentStubLayoutParams);
    }
    // setInflatedId(-1) is View.NO_ID, so a view this stub inflates keeps the id from its own
    // layout. ViewStub puts the inflated view at the stub's index with the stub's MATCH_PARENT
    // params, so the stub's place in this sequence decides the inflated view's layer.
    ViewStub videoviewcell_root_fullScreenStub = new ViewStub(context);
    videoviewcell_root_fullScreenStub.setId(R.id.aal);
    ViewGroup.MarginLayoutParams videoviewcell_root_fullScreenStubLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
        videoviewcell_root_videoViewCellRoot);
    videoviewcell_root_fullScreenStub.setInflatedId(-1);
    ViewHelper.prepareView(videoviewcell_root_fullScreenStub);
    if (videoviewcell_root_fullScreenStub.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_fullScreenStub, videoviewcell_root_fullScreenStubLayoutParams);
    }
    ViewStub videoviewcell_root_overlayStub = new ViewStub(context);
    videoviewcell_root_overlayStub.setId(R.id.ofn);
    ViewGroup.MarginLayoutParams videoviewcell_root_overlayStubLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
        videoviewcell_root_videoViewCellRoot);
    videoviewcell_root_overlayStub.setInflatedId(-1);
    ViewHelper.prepareView(videoviewcell_root_overlayStub);
    if (videoviewcell_root_overlayStub.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_overlayStub, videoviewcell_root_overlayStubLayoutParams);
    }
    // Progress layer spanning the whole cell. It is added after the stubs above, so it paints over
    // them.
    View videoviewcell_root_cellProgressView = new CellProgressHelper(context);
    videoviewcell_root_cellProgressView.setId(R.id.i8_);
    ViewGroup.MarginLayoutParams videoviewcell_root_cellProgressViewLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
        videoviewcell_root_videoViewCellRoot);
    ViewHelper.prepareView(videoviewcell_root_cellProgressView);
    if (videoviewcell_root_cellProgressView.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_cellProgressView, videoviewcell_root_cellProgressViewLayoutParams);
    }
    // Unlike the neighbouring stubs, this one is WRAP_CONTENT, so anything that takes over its
    // params sizes to its content.
    ViewStub videoviewcell_root_wrapContentStub = new ViewStub(context);
    videoviewcell_root_wrapContentStub.setId(R.id.iaf);
    ViewGroup.MarginLayoutParams videoviewcell_root_wrapContentStubLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
        videoviewcell_root_videoViewCellRoot);
    videoviewcell_root_wrapContentStub.setInflatedId(-1);
    ViewHelper.prepareView(videoviewcell_root_wrapContentStub);
    if (videoviewcell_root_wrapContentStub.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_wrapContentStub, videoviewcell_root_wrapContentStubLayoutParams);
    }
    View videoviewcell_root_feedActionLayout = new FeedActionView(context);
    videoviewcell_root_feedActionLayout.setId(R.id.jl_);
    // Like the pager, this action layer starts GONE (8) and occupies no space.
    ViewUtils.setVisibility(8, videoviewcell_root_feedActionLayout);
    ViewGroup.MarginLayoutParams videoviewcell_root_feedActionLayoutLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
        videoviewcell_root_videoViewCellRoot);
    ViewHelper.prepareView(videoviewcell_root_feedActionLayout);
    if (videoviewcell_root_feedActionLayout.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_feedActionLayout, videoviewcell_root_feedActionLayoutLayoutParams);
    }
    View videoviewcell_root_middleContainer = new FrameLayout(context);
    videoviewcell_root_middleContainer.setId(R.id.dpz);
    ViewGroup.MarginLayoutParams videoviewcell_root_middleContainerLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
        videoviewcell_root_videoViewCellRoot);
    ViewHelper.prepareView(videoviewcell_root_middleContainer);
    if (videoviewcell_root_middleContainer.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_middleContainer, videoviewcell_root_middleContainerLayoutParams);
    }
    ViewStub videoviewcell_root_layoutStub = new ViewStub(context);
    videoviewcell_root_layoutStub.setId(R.id.acc);
    // This stub carries its layout here (R.layout.b_b). An inflatedId of -1 again leaves the
    // inflated view's id to that layout.
    videoviewcell_root_layoutStub.setLayoutResource(R.layout.b_b);
    ViewGroup.MarginLayoutParams videoviewcell_root_layoutStubLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
        videoviewcell_root_videoViewCellRoot);
    videoviewcell_root_layoutStub.setInflatedId(-1);
    ViewHelper.prepareView(videoviewcell_root_layoutStub);
    if (videoviewcell_root_layoutStub.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_layoutStub, videoviewcell_root_layoutStubLayoutParams);
    }
    View videoviewcell_root_gradualBottom = new View(context);
    videoviewcell_root_gradualBottom.setId(R.id.gradual_bottom);
    videoviewcell_root_gradualBottom.setBackgroundResource(R.drawable.bba);
    // Bottom strip, 90dp tall, pinned to the bottom by the same three gravity branches as the top
    // strip. At density 2.75 it is 247px (247.5 truncated).
    ViewGroup.MarginLayoutParams videoviewcell_root_gradualBottomLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, (int)TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 90, resources.getDisplayMetrics()),
        videoviewcell_root_videoViewCellRoot);
    if (LinearLayout.LayoutParams.class.isInstance(videoviewcell_root_gradualBottomLayoutParams)) {
      ((LinearLayout.LayoutParams) videoviewcell_root_gradualBottomLayoutParams).gravity = Gravity.BOTTOM;
    }
    if (FrameLayout.LayoutParams.class.isInstance(videoviewcell_root_gradualBottomLayoutParams)) {
      ((FrameLayout.LayoutParams) videoviewcell_root_gradualBottomLayoutParams).gravity = Gravity.BOTTOM;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(videoviewcell_root_gradualBottomLayoutParams)) {
      ((GravityFrameLayout.LayoutParams) videoviewcell_root_gradualBottomLayoutParams).gravity = Gravity.BOTTOM;
    }
    ViewHelper.prepareView(videoviewcell_root_gradualBottom);
    if (videoviewcell_root_gradualBottom.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_gradualBottom, videoviewcell_root_gradualBottomLayoutParams);
    }
    View videoviewcell_root_hiddenContainer = new FrameLayout(context);
    videoviewcell_root_hiddenContainer.setId(R.id.juy);
    // Full-size container that starts GONE.
    ViewUtils.setVisibility(8, videoviewcell_root_hiddenContainer);
    ViewGroup.MarginLayoutParams videoviewcell_root_hiddenContainerLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
        videoviewcell_root_videoViewCellRoot);
    ViewHelper.prepareView(videoviewcell_root_hiddenContainer);
    if (videoviewcell_root_hiddenContainer.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_hiddenContainer, videoviewcell_root_hiddenContainerLayoutParams);
    }
    // Third inflated area. Its id is set from a raw integer rather than an R constant, and it is
    // added with whatever params the inflated view carries.
    View videoviewcell_root_inflatedArea = ViewInflater.inflate(context, R.layout.b8r,
        videoviewcell_root_videoViewCellRoot, false, R.layout.c_0);
    videoviewcell_root_inflatedArea.setId(2131402560);
    if (videoviewcell_root_inflatedArea.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_inflatedArea);
    }
    View videoviewcell_root_upperContainer = new FrameLayout(context);
    videoviewcell_root_upperContainer.setId(R.id.rdn);
    ViewGroup.MarginLayoutParams videoviewcell_root_upperContainerLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
        videoviewcell_root_videoViewCellRoot);
    ViewHelper.prepareView(videoviewcell_root_upperContainer);
    if (videoviewcell_root_upperContainer.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_upperContainer, videoviewcell_root_upperContainerLayoutParams);
    }
    // Same stub shape as the earlier ones, but built with FollowFeedViewStubExperiment. Here the
    // implementation is set after the ids and layout rather than before them.
    ExperimentViewStub videoviewcell_root_followExperimentStub = new ExperimentViewStub(context);
    videoviewcell_root_followExperimentStub.setId(2131402366);
    videoviewcell_root_followExperimentStub.setInflatedId(R.id.p2_);
    videoviewcell_root_followExperimentStub.setLayoutResource(R.layout.b9p);
    videoviewcell_root_followExperimentStub.setExperimentImplementation(new FollowFeedViewStubExperiment());
    ViewGroup.MarginLayoutParams videoviewcell_root_followExperimentStubLayoutParams = ViewHelper.createParams(
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, resources.getDisplayMetrics()),
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, resources.getDisplayMetrics()),
        videoviewcell_root_videoViewCellRoot);
    ViewHelper.prepareView(videoviewcell_root_followExperimentStub);
    if (videoviewcell_root_followExperimentStub.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_followExperimentStub, videoviewcell_root_followExperimentStubLayoutParams);
    }
    View videoviewcell_root_bottomStartContainer = new FrameLayout(context);
    videoviewcell_root_bottomStartContainer.setId(R.id.eqh);
    // Starts GONE. When shown, it is 272 by 139dp in the bottom-start corner, lifted 40dp from the
    // bottom. At density 3 that is 816 by 417px with a 120px margin, and at density 2.75 the
    // height is 382px (382.25 truncated).
    ViewUtils.setVisibility(8, videoviewcell_root_bottomStartContainer);
    ViewGroup.MarginLayoutParams videoviewcell_root_bottomStartContainerLayoutParams = ViewHelper.createParams(
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 272, resources.getDisplayMetrics()),
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 139, resources.getDisplayMetrics()),
        videoviewcell_root_videoViewCellRoot);
    if (LinearLayout.LayoutParams.class.isInstance(videoviewcell_root_bottomStartContainerLayoutParams)) {
      ((LinearLayout.LayoutParams) videoviewcell_root_bottomStartContainerLayoutParams).gravity = Gravity.START | Gravity.BOTTOM;
    }
    if (FrameLayout.LayoutParams.class.isInstance(videoviewcell_root_bottomStartContainerLayoutParams)) {
      ((FrameLayout.LayoutParams) videoviewcell_root_bottomStartContainerLayoutParams).gravity = Gravity.START | Gravity.BOTTOM;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(videoviewcell_root_bottomStartContainerLayoutParams)) {
      ((GravityFrameLayout.LayoutParams) videoviewcell_root_bottomStartContainerLayoutParams).gravity = Gravity.START | Gravity.BOTTOM;
    }
    // The params are declared as MarginLayoutParams, so this check passes for any non-null result
    // of createParams and sets the bottom margin.
    if (ViewGroup.MarginLayoutParams.class.isInstance(videoviewcell_root_bottomStartContainerLayoutParams)) {
      videoviewcell_root_bottomStartContainerLayoutParams.bottomMargin = (int)TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP, 40, resources.getDisplayMetrics());
    }
    ViewHelper.prepareView(videoviewcell_root_bottomStartContainer);
    if (videoviewcell_root_bottomStartContainer.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_bottomStartContainer, videoviewcell_root_bottomStartContainerLayoutParams);
    }
    ViewStub videoviewcell_root_bottomOverlayStub = new ViewStub(context);
    videoviewcell_root_bottomOverlayStub.setId(R.id.i8i);
    ViewGroup.MarginLayoutParams videoviewcell_root_bottomOverlayStubLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
        videoviewcell_root_videoViewCellRoot);
    videoviewcell_root_bottomOverlayStub.setInflatedId(-1);
    ViewHelper.prepareView(videoviewcell_root_bottomOverlayStub);
    if (videoviewcell_root_bottomOverlayStub.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_bottomOverlayStub, videoviewcell_root_bottomOverlayStubLayoutParams);
    }
    // Nested FrameLayout. Its two children get FrameLayout.LayoutParams directly because their
    // parent's type is known here. Both are added before the container itself joins the cell.
    FrameLayout videoviewcell_root_stubContainer = new FrameLayout(context);
    videoviewcell_root_stubContainer.setId(R.id.aa3);
    ViewGroup.MarginLayoutParams videoviewcell_root_stubContainerLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
        videoviewcell_root_videoViewCellRoot);
    ExperimentViewStub videoviewcell_root_innerExperimentStub = new ExperimentViewStub(context);
    videoviewcell_root_innerExperimentStub.setExperimentImplementation(new ExperimentImplementation());
    videoviewcell_root_innerExperimentStub.setId(2131402348);
    videoviewcell_root_innerExperimentStub.setInflatedId(R.id.i8d);
    videoviewcell_root_innerExperimentStub.setLayoutResource(R.layout.b8y);
    // 0dp by 0dp, which is 0px at any density, so this stub takes no space inside the container.
    FrameLayout.LayoutParams videoviewcell_root_innerExperimentStubLayoutParams = new FrameLayout.LayoutParams(
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, resources.getDisplayMetrics()),
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, resources.getDisplayMetrics()));
    ViewHelper.prepareView(videoviewcell_root_innerExperimentStub);
    if (videoviewcell_root_innerExperimentStub.getParent() == null) {
      videoviewcell_root_stubContainer.addView(videoviewcell_root_innerExperimentStub, videoviewcell_root_innerExperimentStubLayoutParams);
    }
    ViewStub videoviewcell_root_adMaskStub = new ViewStub(context);
    videoviewcell_root_adMaskStub.setId(R.id.view_stub_ad_mask);
    FrameLayout.LayoutParams videoviewcell_root_adMaskStubLayoutParams = new FrameLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    videoviewcell_root_adMaskStub.setInflatedId(-1);
    ViewHelper.prepareView(videoviewcell_root_adMaskStub);
    if (videoviewcell_root_adMaskStub.getParent() == null) {
      videoviewcell_root_stubContainer.addView(videoviewcell_root_adMaskStub, videoviewcell_root_adMaskStubLayoutParams);
    }
    // The container is added only after its children, so it arrives complete. It still takes its
    // layer slot at this point in the cell's child order.
    ViewHelper.prepareView(videoviewcell_root_stubContainer);
    if (videoviewcell_root_stubContainer.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_stubContainer, videoviewcell_root_stubContainerLayoutParams);
    }
    View videoviewcell_root_goneContainer = new FrameLayout(context);
    videoviewcell_root_goneContainer.setId(R.id.i79);
    // Another full-size container that starts GONE.
    ViewUtils.setVisibility(8, videoviewcell_root_goneContainer);
    ViewGroup.MarginLayoutParams videoviewcell_root_goneContainerLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
        videoviewcell_root_videoViewCellRoot);
    ViewHelper.prepareView(videoviewcell_root_goneContainer);
    if (videoviewcell_root_goneContainer.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_goneContainer, videoviewcell_root_goneContainerLayoutParams);
    }
    ViewStub videoviewcell_root_topOverlayStub = new ViewStub(context);
    videoviewcell_root_topOverlayStub.setId(R.id.iah);
    ViewGroup.MarginLayoutParams videoviewcell_root_topOverlayStubLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
        videoviewcell_root_videoViewCellRoot);
    videoviewcell_root_topOverlayStub.setInflatedId(-1);
    ViewHelper.prepareView(videoviewcell_root_topOverlayStub);
    if (videoviewcell_root_topOverlayStub.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_topOverlayStub, videoviewcell_root_topOverlayStubLayoutParams);
    }
    ViewStub videoviewcell_root_panelStub = new ViewStub(context);
    videoviewcell_root_panelStub.setId(R.id.iz7);
    // This stub carries layout R.layout.b_m, and like the other plain stubs it leaves the inflated
    // id to that layout.
    videoviewcell_root_panelStub.setLayoutResource(R.layout.b_m);
    ViewGroup.MarginLayoutParams videoviewcell_root_panelStubLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
        videoviewcell_root_videoViewCellRoot);
    videoviewcell_root_panelStub.setInflatedId(-1);
    ViewHelper.prepareView(videoviewcell_root_panelStub);
    if (videoviewcell_root_panelStub.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_panelStub, videoviewcell_root_panelStubLayoutParams);
    }
    AppCompatImageView videoviewcell_root_centerImage = new AppCompatImageView(context);
    videoviewcell_root_centerImage.setId(R.id.rgf);
    // The image starts both transparent (alpha 0) and GONE, set here through
    // ViewUtils.applyVisibility. To show it, the visibility must change and the alpha must be
    // raised. When shown, the three gravity branches below centre it both ways.
    ViewUtils.setAlpha(videoviewcell_root_centerImage, 0.0F);
    videoviewcell_root_centerImage.setImageResource(R.drawable.cj0);
    ViewUtils.applyVisibility(8, videoviewcell_root_centerImage);
    ViewGroup.MarginLayoutParams videoviewcell_root_centerImageLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
        videoviewcell_root_videoViewCellRoot);
    if (LinearLayout.LayoutParams.class.isInstance(videoviewcell_root_centerImageLayoutParams)) {
      ((LinearLayout.LayoutParams) videoviewcell_root_centerImageLayoutParams).gravity = Gravity.CENTER;
    }
    if (FrameLayout.LayoutParams.class.isInstance(videoviewcell_root_centerImageLayoutParams)) {
      ((FrameLayout.LayoutParams) videoviewcell_root_centerImageLayoutParams).gravity = Gravity.CENTER;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(videoviewcell_root_centerImageLayoutParams)) {
      ((GravityFrameLayout.LayoutParams) videoviewcell_root_centerImageLayoutParams).gravity = Gravity.CENTER;
    }
    ViewHelper.prepareView(videoviewcell_root_centerImage);
    if (videoviewcell_root_centerImage.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_centerImage, videoviewcell_root_centerImageLayoutParams);
    }
    ViewStub videoviewcell_root_extraPanelStub = new ViewStub(context);
    videoviewcell_root_extraPanelStub.setId(R.id.a0y);
    // Two more full-size stubs, each carrying its own layout (R.layout.b5q, then R.layout.b_l).
    // They are added near the top of the stack, so inflated content paints over most earlier
    // layers.
    videoviewcell_root_extraPanelStub.setLayoutResource(R.layout.b5q);
    ViewGroup.MarginLayoutParams videoviewcell_root_extraPanelStubLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
        videoviewcell_root_videoViewCellRoot);
    videoviewcell_root_extraPanelStub.setInflatedId(-1);
    ViewHelper.prepareView(videoviewcell_root_extraPanelStub);
    if (videoviewcell_root_extraPanelStub.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_extraPanelStub, videoviewcell_root_extraPanelStubLayoutParams);
    }
    ViewStub videoviewcell_root_lastPanelStub = new ViewStub(context);
    videoviewcell_root_lastPanelStub.setId(R.id.jm5);
    videoviewcell_root_lastPanelStub.setLayoutResource(R.layout.b_l);
    ViewGroup.MarginLayoutParams videoviewcell_root_lastPanelStubLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
        videoviewcell_root_videoViewCellRoot);
    videoviewcell_root_lastPanelStub.setInflatedId(-1);
    ViewHelper.prepareView(videoviewcell_root_lastPanelStub);
    if (videoviewcell_root_lastPanelStub.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_lastPanelStub, videoviewcell_root_lastPanelStubLayoutParams);
    }
    View videoviewcell_root_bottomDivider = new View(context);
    videoviewcell_root_bottomDivider.setId(R.id.wem);
    ViewUtils.setAlpha(videoviewcell_root_bottomDivider, 0.0F);
    // The earlier TypedArray was already recycled, so a fresh one is obtained here. Reading the
    // recycled array again would throw.
    theme = context.getTheme();
    themeAttrs = new int[] {R.attr.ed};
    styledAttributes = theme.obtainStyledAttributes(themeAttrs);
    // Same theme colour as the cell background, but with alpha 0 and a height of 0dp (0px at any
    // density) nothing shows until both change.
    videoviewcell_root_bottomDivider.setBackgroundColor(styledAttributes.getColor(0, 0));
    styledAttributes.recycle();
    ViewGroup.MarginLayoutParams videoviewcell_root_bottomDividerLayoutParams = ViewHelper.createParams(
        LinearLayout.LayoutParams.MATCH_PARENT, (int)TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 0, resources.getDisplayMetrics()),
        videoviewcell_root_videoViewCellRoot);
    ViewHelper.prepareView(videoviewcell_root_bottomDivider);
    if (videoviewcell_root_bottomDivider.getParent() == null) {
      videoviewcell_root_videoViewCellRoot.addView(videoviewcell_root_bottomDivider, videoviewcell_root_bottomDividerLayoutParams);
    }
    // prepareView runs on the cell last, after all children are in place.
    ViewHelper.prepareView(videoviewcell_root_videoViewCellRoot);
    // The cell gets its params only now, so the children were added while the cell had none of its
    // own.
    ViewUtils.setLayoutParams(videoviewcell_root_videoViewCellRoot, videoviewcell_root_videoViewCellRootLayoutParams);
    root = videoviewcell_root_videoViewCellRoot;
    // With a null imRoot or attachToParent false, the cell is returned detached. When it is
    // attached, the cell is still what is returned, not imRoot.
    if (imRoot != null && attachToParent) {
      imRoot.addView(root);
    }
    return root;
  }
}
