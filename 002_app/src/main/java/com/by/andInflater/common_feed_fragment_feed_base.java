/*
 * Builds the base feed layout in code: a swipe-to-refresh root holding a pager container. That
 * container holds a vertical pager stack plus overlay views for error, empty, loading, profile and
 * status content. Each view gets an id and layout params, is built bottom-up, and joins its parent
 * only after its own children are in place, so mainContainer is attached to the refresh root last.
 * Children of mainContainer are added in order, which means later ones such as the status view and
 * the hidden container draw above the pager stack. Pixel sizes come from dp values and dimension
 * resources of the given context.
 */
package com.by.andInflater;

import app.ui.FeedEmptyView;
import app.ui.FeedErrorView;
import app.ui.FeedPagerContainer;
import app.ui.GravityFrameLayout;
import app.ui.ContainerView;
import app.ui.StatusView;
import app.ui.ViewFactory;
import app.ui.ViewInflater;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.aweme.feed.widget.FeedSwipeRefreshLayout;

import config.FixedHeightConfigurer;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

/**
 * Keeps no state, so every createView call returns a new tree.
 */
public class common_feed_fragment_feed_base implements ViewFactory {

    @Override
    public final View createView(final Context ctx, final ViewGroup root, boolean isRoot) {
        Resources res = ctx.getResources();
        FeedSwipeRefreshLayout swipeRefreshLayout = new FeedSwipeRefreshLayout(ctx, null);
        swipeRefreshLayout.setId(R.id.u3x);
        // Keeps the device screen on for as long as this view is visible in a window.
        swipeRefreshLayout.setKeepScreenOn(true);
        ViewGroup.MarginLayoutParams swipeRefreshLayoutParams;
        // Params for the refresh root are derived from root now and applied at the end through
        // ViewUtils.applyLayoutParams.
        swipeRefreshLayoutParams = ViewHelper.createLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, root);
        FeedPagerContainer mainContainer = new FeedPagerContainer(ctx, null);
        mainContainer.setId(R.id.od5);
        int[] backgroundColorAttr = { R.attr.ed };
        // Uses the same theme colour R.attr.ed as the placeholders below and falls back to
        // transparent when the theme lacks it. The array is recycled right after reading.
        TypedArray backgroundColorTypedArray = ctx.getTheme().obtainStyledAttributes(backgroundColorAttr);
        mainContainer.setBackgroundColor(backgroundColorTypedArray.getColor(0, Color.TRANSPARENT));
        backgroundColorTypedArray.recycle();
        ViewGroup.MarginLayoutParams  mainContainerLayoutParams = ViewHelper.createLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, swipeRefreshLayout);
        // A vertical stack of top placeholder, pager and bottom placeholder, in that order.
        LinearLayout viewpagerContainer = new LinearLayout(ctx);
        viewpagerContainer.setId(R.id.viewpager_container);
        viewpagerContainer.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.MarginLayoutParams viewpagerContainerLayoutParams;
        viewpagerContainerLayoutParams = ViewHelper.createLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, mainContainer);
        View topPaddingPlaceHolder = new View(ctx);
        topPaddingPlaceHolder.setId(R.id.zlc);
        int[] paddingAttr = { R.attr.ed };
        TypedArray paddingTypedArray = ctx.getTheme().obtainStyledAttributes(paddingAttr);
        topPaddingPlaceHolder.setBackgroundColor(paddingTypedArray.getColor(0, Color.TRANSPARENT));
        paddingTypedArray.recycle();
        LinearLayout.LayoutParams topPaddingLayoutParams;
        // Both placeholders start 0 dp tall and take no space.
        topPaddingLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, res.getDisplayMetrics()));
        ViewHelper.prepareView(topPaddingPlaceHolder);
        if (topPaddingPlaceHolder.getParent() == null) {
            viewpagerContainer.addView(topPaddingPlaceHolder, topPaddingLayoutParams);
        }
        VerticalViewPager viewPager = new VerticalViewPager(ctx);
        viewPager.setId(R.id.viewpager);
        LinearLayout.LayoutParams  viewPagerLayoutParams;
        // A height of 0 with weight 1 lets the pager take all height left after the placeholders.
        // In a 2000 px stack with both placeholders at 0 px, the pager gets 2000 px; if each
        // placeholder were 100 px, it would get 1800 px.
        viewPagerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, res.getDisplayMetrics()));
        // The params are LinearLayout.LayoutParams, so only this branch sets gravity 48
        // (Gravity.TOP), and the weight check below always passes.
        if (LinearLayout.LayoutParams.class.isInstance(viewPagerLayoutParams)) {
            ((LinearLayout.LayoutParams)((Object) viewPagerLayoutParams)).gravity = 48;
        }
        if (FrameLayout.LayoutParams.class.isInstance(viewPagerLayoutParams)) {
            ((FrameLayout.LayoutParams)((Object) viewPagerLayoutParams)).gravity = 48;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(viewPagerLayoutParams)) {
            ((GravityFrameLayout.LayoutParams)((Object) viewPagerLayoutParams)).gravity = 48;
        }
        if (LinearLayout.LayoutParams.class.isInstance(viewPagerLayoutParams)) {
            viewPagerLayoutParams.weight = 1;
        }
        ViewHelper.prepareView(viewPager);
        if (viewPager.getParent() == null) {
            viewpagerContainer.addView(viewPager, viewPagerLayoutParams);
        }
        View bottmoPaddingPlaceHolder = new View(ctx);
        bottmoPaddingPlaceHolder.setId(R.id.cn_);
        int[] bottmoPaddingAttr = { R.attr.ed };
        TypedArray bottmoPaddingTypedArray = ctx.getTheme().obtainStyledAttributes(bottmoPaddingAttr);
        bottmoPaddingPlaceHolder.setBackgroundColor(bottmoPaddingTypedArray.getColor(0, Color.TRANSPARENT));
        bottmoPaddingTypedArray.recycle();
        LinearLayout.LayoutParams bottmoPaddingLayoutParams;
        bottmoPaddingLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, res.getDisplayMetrics()));
        ViewHelper.prepareView(bottmoPaddingPlaceHolder);
        if (bottmoPaddingPlaceHolder.getParent() == null) {
            viewpagerContainer.addView(bottmoPaddingPlaceHolder, bottmoPaddingLayoutParams);
        }
        // The stack joins mainContainer only after its three children are in place.
        ViewHelper.prepareView(viewpagerContainer);
        if (viewpagerContainer.getParent() == null) {
            mainContainer.addView(viewpagerContainer, viewpagerContainerLayoutParams);
        }
        ViewStub profileHeaderViewStub = new ViewStub(ctx);
        // The id here is a numeric literal rather than an R.id field.
        profileHeaderViewStub.setId(2131402390);
        final ViewGroup.MarginLayoutParams profileHeaderLayoutParams;
        profileHeaderLayoutParams = ViewHelper.createLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, mainContainer);
        // 8388693 is Gravity.BOTTOM | Gravity.END (80 | 8388613). It pins the stub to the bottom
        // end corner, lifted 47 dp off the bottom edge by the margin below.
        if (LinearLayout.LayoutParams.class.isInstance(profileHeaderLayoutParams)) {
            ((LinearLayout.LayoutParams)((Object) profileHeaderLayoutParams)).gravity = 8388693;
        }
        if (FrameLayout.LayoutParams.class.isInstance(profileHeaderLayoutParams)) {
            ((FrameLayout.LayoutParams)((Object) profileHeaderLayoutParams)).gravity = 8388693;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(profileHeaderLayoutParams)) {
            ((GravityFrameLayout.LayoutParams)((Object) profileHeaderLayoutParams)).gravity = 8388693;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(profileHeaderLayoutParams)) {
            profileHeaderLayoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 47.0F, res.getDisplayMetrics());
        }
        // With NO_ID, the view that replaces this stub on inflation keeps the id from its own
        // layout.
        profileHeaderViewStub.setInflatedId(ViewStub.NO_ID);
        ViewHelper.prepareView(profileHeaderViewStub);
        if (profileHeaderViewStub.getParent() == null) {
            mainContainer.addView(profileHeaderViewStub, profileHeaderLayoutParams);
        }
        FeedErrorView feedErrorStatusView = new FeedErrorView(ctx, null);
        feedErrorStatusView.setId(R.id.gg1);
        ViewGroup.MarginLayoutParams feedErrorStatusLayoutParams;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height fitted to
        // content.
        feedErrorStatusLayoutParams = ViewHelper.createLayoutParams(-1, -2, mainContainer);
        ViewHelper.prepareView(feedErrorStatusView);
        if (feedErrorStatusView.getParent() == null) {
            mainContainer.addView(feedErrorStatusView, feedErrorStatusLayoutParams);
        }
        FeedEmptyView feedEmptyStatusView = new FeedEmptyView(ctx, null);
        feedEmptyStatusView.setId(R.id.ggf);
        ViewGroup.MarginLayoutParams feedEmptyStatusViewLayoutParams;
        feedEmptyStatusViewLayoutParams = ViewHelper.createLayoutParams(-1, -2, mainContainer);
        ViewHelper.prepareView(feedEmptyStatusView);
        if (feedEmptyStatusView.getParent() == null) {
            mainContainer.addView(feedEmptyStatusView, feedEmptyStatusViewLayoutParams);
        }
        ViewStub feedLoadingViewStub = new ViewStub(ctx);
        feedLoadingViewStub.setId(R.id.a25);
        // On inflation the stub is replaced by layout b5o, and that view takes the id R.id.a24.
        // Until then, lookups find this stub under R.id.a25.
        feedLoadingViewStub.setInflatedId(R.id.a24);
        feedLoadingViewStub.setLayoutResource(R.layout.b5o);
        feedLoadingViewStub.setElevation(res.getDimension(R.dimen.uo));
        final ViewGroup.MarginLayoutParams feedLoadingViewStubLayoutParams;
        feedLoadingViewStubLayoutParams = ViewHelper.createLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, mainContainer);
        // Gravity 1 is Gravity.CENTER_HORIZONTAL. The top margin comes from a dimension resource
        // already in pixels, and the int cast drops any fraction, so 52.5 becomes 52.
        if (LinearLayout.LayoutParams.class.isInstance(feedLoadingViewStubLayoutParams)) {
            ((LinearLayout.LayoutParams)feedLoadingViewStubLayoutParams).gravity = 1;
        }
        if (FrameLayout.LayoutParams.class.isInstance(feedLoadingViewStubLayoutParams)) {
            ((FrameLayout.LayoutParams)feedLoadingViewStubLayoutParams).gravity = 1;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(feedLoadingViewStubLayoutParams)) {
            ((GravityFrameLayout.LayoutParams)feedLoadingViewStubLayoutParams).gravity = 1;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(feedLoadingViewStubLayoutParams)) {
            feedLoadingViewStubLayoutParams.topMargin = (int) res.getDimension(R.dimen.c3);
        }
        ViewHelper.prepareView(feedLoadingViewStub);
        if (feedLoadingViewStub.getParent() == null) {
            mainContainer.addView(feedLoadingViewStub, feedLoadingViewStubLayoutParams);
        }
        // The returned view is not kept, so anything this call adds is reached through
        // mainContainer.
        ViewInflater.inflate(ctx, R.layout.b80, mainContainer, true, 0);
        ContainerView feedLayout = new ContainerView(ctx);
        feedLayout.setId(R.id.g6j);
        ViewGroup.MarginLayoutParams feedLayoutParams;
        feedLayoutParams = ViewHelper.createLayoutParams(-1, -1, mainContainer);
        // This applies only if mainContainer produced RelativeLayout params. Rule 13 is
        // RelativeLayout.CENTER_IN_PARENT and -1 is RelativeLayout.TRUE, which centres the layout
        // in its parent.
        if (RelativeLayout.LayoutParams.class.isInstance(feedLayoutParams)) {
            ((RelativeLayout.LayoutParams)feedLayoutParams).addRule(13, -1);
        }
        ViewHelper.prepareView(feedLayout);
        if (feedLayout.getParent() == null) {
            mainContainer.addView(feedLayout, feedLayoutParams);
        }
        // The status view is built with a context wrapped in style R.style.y0, so its attributes
        // resolve against that theme. res2 supplies the display metrics for its margins.
        Context themedContext2 = new ContextThemeWrapper(ctx, R.style.y0);
        Resources res2 = themedContext2.getResources();
        StatusView tuxStatusView2 = new StatusView(themedContext2);
        tuxStatusView2.setId(R.id.tux_status_view);
        ViewGroup.MarginLayoutParams tuxStatusViewLayoutParams;
        tuxStatusViewLayoutParams = ViewHelper.createLayoutParams(-1, -1, mainContainer);
        // The margins are 112 dp top and 115 dp bottom. At density 2.625 these give 294 px and 301
        // px, since 115 × 2.625 = 301.875 is truncated.
        if (ViewGroup.MarginLayoutParams.class.isInstance(tuxStatusViewLayoutParams)) {
            tuxStatusViewLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 112.0F, res2.getDisplayMetrics());
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(tuxStatusViewLayoutParams)) {
            tuxStatusViewLayoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 115.0F, res2.getDisplayMetrics());
        }
        // The string value fixed_height is passed to FixedHeightConfigurer.apply together with the
        // status view, before the view is added to its parent.
        new FixedHeightConfigurer();
        FixedHeightConfigurer.apply(new AttrValue.StringValue("fixed_height"), tuxStatusView2
        );
        ViewHelper.prepareView(tuxStatusView2);
        if (tuxStatusView2.getParent() == null) {
            mainContainer.addView(tuxStatusView2, tuxStatusViewLayoutParams);
        }
        FrameLayout temporarilyHidePlayerLayoutContainer = new FrameLayout(ctx);
        temporarilyHidePlayerLayoutContainer.setId(R.id.y64);
        // Set to GONE at creation, so this container takes no space and is not drawn until its
        // visibility changes.
        ViewUtils.setVisibility(View.GONE, temporarilyHidePlayerLayoutContainer);
        ViewGroup.MarginLayoutParams temporarilyHidePlayerLayoutContainerLayoutParams;
        temporarilyHidePlayerLayoutContainerLayoutParams = ViewHelper.createLayoutParams(-1, -1, mainContainer);
        ViewHelper.prepareView(temporarilyHidePlayerLayoutContainer);
        if (temporarilyHidePlayerLayoutContainer.getParent() == null) {
            mainContainer.addView(temporarilyHidePlayerLayoutContainer, temporarilyHidePlayerLayoutContainerLayoutParams);
        }
        // mainContainer joins the refresh root only after all of its children are added.
        ViewHelper.prepareView(mainContainer);
        if (mainContainer.getParent() == null) {
            swipeRefreshLayout.addView(mainContainer, mainContainerLayoutParams);
        }
        ViewHelper.prepareView(swipeRefreshLayout);
        ViewUtils.applyLayoutParams(swipeRefreshLayout, swipeRefreshLayoutParams);
        // The tree is attached to root only when isRoot is true and root is non-null. The refresh
        // root is returned in every case.
        if (root != null && isRoot) {
            root.addView(swipeRefreshLayout);
        }
        return swipeRefreshLayout;
    }
}
