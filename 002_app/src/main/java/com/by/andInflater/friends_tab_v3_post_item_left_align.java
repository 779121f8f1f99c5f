/*
 * Builds one friends-feed post item as a view tree in code and returns its outer view. An outer
 * gesture-intercepting frame holds a vertical column. At the top of the column is a horizontal
 * author row: an avatar with a badge, a stretching identity slot, a follow button stacked with a
 * timestamp, and an overflow icon. Below the row come empty id-tagged frames and two list
 * containers. Every view gets its id, attributes and layout params first and is then added to its
 * parent, and each parent is attached only after its own children. No state is kept between calls,
 * so each call yields a fresh tree.
 */
package com.by.andInflater;

import app.ui.FollowBadgeView;
import app.ui.GravityFrameLayout;
import app.ui.PowerListView;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.avatar.AvatarComponentView;
import com.ss.android.ugc.aweme.friendstab.ui.FriendsV3GestureInterceptLayout;
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton;

import avatar.AvatarAttrs;

import binder.ButtonAttrBinder;
import binder.FontAttrBinder;
import binder.IconAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attrs.AttrValue;

/**
 * Builds the left-aligned friends tab v3 post item view hierarchy in code.
 */
public class friends_tab_v3_post_item_left_align implements ViewFactory {
    /**
     * Creates the whole item and returns the outer gesture layout. viewGroup is passed when the
     * outer layout params are made, and it is the parent the item is added to only when
     * attachToRoot is true.
     */
    @Override
    public final View inflate(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        ViewGroup.LayoutParams layoutParams;
        Resources res = context.getResources();
        // The outer container is made clickable and focusable so that it can take touch and focus
        // as a whole item.
        FriendsV3GestureInterceptLayout dxtFriendsv3Layout = new FriendsV3GestureInterceptLayout(context);
        dxtFriendsv3Layout.setId(R.id.uu5);
        dxtFriendsv3Layout.setClickable(true);
        dxtFriendsv3Layout.setFocusable(true);
        // Full width (-1 = MATCH_PARENT) and wrap-content height (-2), with vertical margins of
        // R.dimen.u5 above and below. These params are not used in an addView call; they are put
        // on the outer layout near the end of the method.
        ViewGroup.MarginLayoutParams gestureLayoutParams = ViewHelper.createLayoutParams(-1, -2, viewGroup);
        if (ViewGroup.MarginLayoutParams.class.isInstance(gestureLayoutParams)) {
            gestureLayoutParams.topMargin = (int)res.getDimension(R.dimen.u5);
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(gestureLayoutParams)) {
            gestureLayoutParams.bottomMargin = (int)res.getDimension(R.dimen.u5);
        }
        LinearLayout root = new LinearLayout(context);
        // 8388611 is Gravity.START and orientation 1 is VERTICAL, so the sections stack top to
        // bottom against the start edge.
        root.setGravity(8388611);
        root.setOrientation(1);
        ViewGroup.LayoutParams rootLayoutParams = ViewHelper.createLayoutParams(-1, -2, dxtFriendsv3Layout);
        // The author row is horizontal (orientation 0). Its gravity 16 is CENTER_VERTICAL, so each
        // child is centred vertically unless that child sets its own gravity.
        LinearLayout authorContainer = new LinearLayout(context);
        authorContainer.setId(R.id.o9l);
        authorContainer.setGravity(16);
        authorContainer.setOrientation(0);
        // layoutParams is one variable reused by every section. Each block gives it a fresh
        // LinearLayout.LayoutParams, which extends MarginLayoutParams, so the margin branches run
        // and the later cast succeeds. Start and end margins follow the layout direction and swap
        // sides in right-to-left text.
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams = new LinearLayout.LayoutParams(-1, -2))) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginStart((int)res.getDimension(R.dimen.u5));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams)) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginEnd((int)res.getDimension(R.dimen.u5));
        }
        LinearLayout.LayoutParams authorContainerLayoutParams = (LinearLayout.LayoutParams)layoutParams;
        // Holds the avatar and the badge on top of each other. Turning off clipping lets the badge
        // draw past the frame's bounds.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.bm3);
        frameLayout.setClipChildren(false);
        frameLayout.setClipToPadding(false);
        LinearLayout.LayoutParams avatarLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        AvatarComponentView frameLayout2 = new AvatarComponentView(context);
        frameLayout2.setId(R.id.blf);
        frameLayout2.setClipChildren(false);
        // Unit 1 is COMPLEX_UNIT_DIP. At a density of 2.75, 40dp becomes 110.0 px and the int cast
        // gives a 110 px square. A value such as 40.5 px would be truncated to 40.
        FrameLayout.LayoutParams avatarParams = new FrameLayout.LayoutParams((int)TypedValue.applyDimension(1, 40.0f, res.getDisplayMetrics()), (int)TypedValue.applyDimension(1, 40.0f, res.getDisplayMetrics()));
        new AvatarAttrs();
        AvatarAttrs.apply(new AttrValue.StringValue("size40"), frameLayout2);
        ViewHelper.prepareView(frameLayout2);
        // addView throws IllegalStateException for a child that already has a parent. This guard,
        // repeated for every view, adds the child only while it is still detached.
        if (frameLayout2.getParent() == null) {
            frameLayout.addView((View)frameLayout2, avatarParams);
        }
        View frameLayout3 = new FollowBadgeView(context, null);
        frameLayout3.setId(R.id.iwg);
        // Visibility 8 is View.GONE, so the badge takes no space until something shows it.
        ViewUtils.setVisibility(8, frameLayout3);
        FrameLayout.LayoutParams badgeViewLayoutParams = new FrameLayout.LayoutParams(-2, -2);
        if (LinearLayout.LayoutParams.class.isInstance(badgeViewLayoutParams)) {
            ((LinearLayout.LayoutParams)(Object)badgeViewLayoutParams).gravity = 8388693;
        }
        if (FrameLayout.LayoutParams.class.isInstance(badgeViewLayoutParams)) {
            // The FrameLayout parent uses 8388693, which is Gravity.BOTTOM | Gravity.END. In
            // left-to-right text this pins the badge to the bottom-right corner of the avatar.
            badgeViewLayoutParams.gravity = 8388693;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(badgeViewLayoutParams)) {
            ((GravityFrameLayout.LayoutParams)(Object)badgeViewLayoutParams).gravity = 8388693;
        }
        ViewHelper.prepareView(frameLayout3);
        if (frameLayout3.getParent() == null) {
            frameLayout.addView(frameLayout3, badgeViewLayoutParams);
        }
        ViewHelper.prepareView(frameLayout);
        if (frameLayout.getParent() == null) {
            // Added to the row only after both of its children are in place.
            authorContainer.addView((View)frameLayout, (ViewGroup.LayoutParams)avatarLayoutParams);
        }
        FrameLayout identityContainer = new FrameLayout(context);
        identityContainer.setId(R.id.is3);
        // A width of 0dp together with weight 1 (set below) makes LinearLayout give this slot the
        // row's leftover width. For example, with 300 px of row content, a 110 px avatar, a 60 px
        // follow container and a GONE icon, the slot gets about 130 px, less its own start margin
        // (R.dimen.u1) and its 5dp end margin.
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams = new LinearLayout.LayoutParams((int)TypedValue.applyDimension(1, 0.0f, res.getDisplayMetrics()), -2))) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginStart((int)res.getDimension(R.dimen.u1));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams)) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginEnd((int)TypedValue.applyDimension(1, 5.0f, res.getDisplayMetrics()));
        }
        LinearLayout.LayoutParams identityContainerLayoutParams = (LinearLayout.LayoutParams)layoutParams;
        if (LinearLayout.LayoutParams.class.isInstance(layoutParams)) {
            identityContainerLayoutParams.weight = 1.0f;
        }
        ViewHelper.prepareView(identityContainer);
        if (identityContainer.getParent() == null) {
            authorContainer.addView((View)identityContainer, (ViewGroup.LayoutParams)layoutParams);
        }
        // A FrameLayout that stacks the follow button and the timestamp in the same spot. Both use
        // default gravity, which is top-start, so whichever is visible fills the slot.
        FrameLayout followContainer = new FrameLayout(context);
        followContainer.setId(R.id.ctn);
        LinearLayout.LayoutParams followContainerLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        RelationButton followView = new RelationButton(context);
        followView.setId(R.id.u68);
        // With a maximum width of 40dp and end ellipsizing, a label wider than 40dp is cut off
        // with an ellipsis at the end.
        followView.setEllipsize(TextUtils.TruncateAt.END);
        followView.setMaxWidth((int)TypedValue.applyDimension(1, 40.0f, res.getDisplayMetrics()));
        // These two calls set the left padding and then the right padding to R.dimen.ty. Each call
        // reads the other three sides back from the view, so the second call keeps the left value
        // set by the first.
        followView.setPadding((int)res.getDimension(R.dimen.ty), followView.getPaddingTop(), followView.getPaddingRight(), followView.getPaddingBottom());
        followView.setPadding(followView.getPaddingLeft(), followView.getPaddingTop(), (int)res.getDimension(R.dimen.ty), followView.getPaddingBottom());
        // The button starts GONE. Its height is fixed at 24dp and its width wraps the content up
        // to the 40dp cap.
        ViewUtils.setVisibility(8, followView);
        FrameLayout.LayoutParams followBtnLayoutParams = new FrameLayout.LayoutParams(-2, (int)TypedValue.applyDimension(1, 24.0f, res.getDisplayMetrics()));
        new ButtonAttrBinder();
        // The button size, font and 10dp minimum text size are passed to the binder as
        // attribute-name and value pairs, not through XML.
        ButtonAttrBinder.bind("app:tux_buttonSize", new AttrValue.StringValue("tiny"), followView);
        ButtonAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P3_Semibold"), followView);
        ButtonAttrBinder.bind("app:tux_minTextSize", new AttrValue.DimensionValue("10", "dp"), followView);
        ViewHelper.prepareView(followView);
        if (followView.getParent() == null) {
            followContainer.addView((View)followView, followBtnLayoutParams);
        }
        TuxTextView tuxTextView = new TuxTextView(context);
        tuxTextView.setId(R.id.tv_top_timestamp);
        // The colour comes from the current theme. getColor(0, 0) returns 0, which is fully
        // transparent, if the theme does not resolve the attribute. The TypedArray is recycled
        // right after the read and must not be used after that.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[] { R.attr.a2d });
        int color = typedArray.getColor(0, 0);
        tuxTextView.setTextColor(color);
        typedArray.recycle();
        FrameLayout.LayoutParams tuxTextViewLayoutParams = new FrameLayout.LayoutParams(-2, -2);
        new FontAttrBinder();
        // The timestamp has no visibility call, so it is visible by default and sits in the same
        // corner as the hidden follow button.
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("H4_Regular"), tuxTextView);
        ViewHelper.prepareView(tuxTextView);
        if (tuxTextView.getParent() == null) {
            followContainer.addView((View)tuxTextView, tuxTextViewLayoutParams);
        }
        ViewHelper.prepareView(followContainer);
        if (followContainer.getParent() == null) {
            authorContainer.addView((View)followContainer, followContainerLayoutParams);
        }
        // The overflow icon starts hidden. importantForAccessibility 2 is
        // IMPORTANT_FOR_ACCESSIBILITY_NO, which makes screen readers skip it.
        TuxIconView moreOpView = new TuxIconView(context);
        moreOpView.setId(R.id.tv_more_op);
        moreOpView.setImportantForAccessibility(2);
        ViewUtils.setViewVisibility(moreOpView, 8);
        // The slot is 40dp wide and R.dimen.uc tall. Gravity 48 is TOP, which overrides the row's
        // vertical centring for this child alone.
        LinearLayout.LayoutParams moreOpViewLayoutParams = new LinearLayout.LayoutParams((int)TypedValue.applyDimension(1, 40.0f, res.getDisplayMetrics()), (int)res.getDimension(R.dimen.uc));
        if (LinearLayout.LayoutParams.class.isInstance(moreOpViewLayoutParams)) {
            moreOpViewLayoutParams.gravity = 48;
        }
        if (FrameLayout.LayoutParams.class.isInstance(moreOpViewLayoutParams)) {
            ((FrameLayout.LayoutParams)(Object)moreOpViewLayoutParams).gravity = 48;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(moreOpViewLayoutParams)) {
            ((GravityFrameLayout.LayoutParams)(Object)moreOpViewLayoutParams).gravity = 48;
        }
        new IconAttrBinder();
        // The icon and its tint are given as numeric resource id strings tagged raw and attr. The
        // icon is drawn at 16x16dp inside its 40dp-wide slot.
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130773691", "raw"), moreOpView);
        IconAttrBinder.bind("app:tux_iconHeight", new AttrValue.DimensionValue("16", "dp"), moreOpView);
        IconAttrBinder.bind("app:tux_iconWidth", new AttrValue.DimensionValue("16", "dp"), moreOpView);
        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100655", "attr"), moreOpView);
        ViewHelper.prepareView(moreOpView);
        if (moreOpView.getParent() == null) {
            authorContainer.addView((View)moreOpView, (ViewGroup.LayoutParams)moreOpViewLayoutParams);
        }
        ViewHelper.prepareView(authorContainer);
        if (authorContainer.getParent() == null) {
            // The row's params come from the first layoutParams block: full width, wrap-content
            // height and R.dimen.u5 at both sides.
            root.addView((View)authorContainer, authorContainerLayoutParams);
        }
        // No children are added to this frame or to the similar frames below. Only their ids,
        // their margins and their order in the column are set here.
        View topGuideView = new FrameLayout(context);
        topGuideView.setId(R.id.fyg);
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams = new LinearLayout.LayoutParams(-1, -2))) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginStart((int)res.getDimension(R.dimen.u5));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams)) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginEnd((int)res.getDimension(R.dimen.u5));
        }
        ViewGroup.MarginLayoutParams topGuideLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
        ViewHelper.prepareView(topGuideView);
        if (topGuideView.getParent() == null) {
            root.addView((View)topGuideView, (ViewGroup.LayoutParams)topGuideLayoutParams);
        }
        View postDescWrapView = new FrameLayout(context);
        postDescWrapView.setId(R.id.ub5);
        // On top of the usual side margins, the description slot has a top margin of R.dimen.ut
        // that separates it from the author row.
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams = new LinearLayout.LayoutParams(-1, -2))) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginStart((int)res.getDimension(R.dimen.u5));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams)) {
            ((ViewGroup.MarginLayoutParams)layoutParams).topMargin = (int)res.getDimension(R.dimen.ut);
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams)) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginEnd((int)res.getDimension(R.dimen.u5));
        }
        ViewGroup.MarginLayoutParams postDescWrapViewLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
        ViewHelper.prepareView(postDescWrapView);
        if (postDescWrapView.getParent() == null) {
            root.addView(postDescWrapView, postDescWrapViewLayoutParams);
        }
        // This slot has no side margins, so it spans the column's full width. Its only offset is a
        // top margin of R.dimen.ty.
        View guideView1 = new FrameLayout(context);
        guideView1.setId(R.id.f4v);
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams = new LinearLayout.LayoutParams(-1, -2))) {
            ((ViewGroup.MarginLayoutParams)layoutParams).topMargin = (int)res.getDimension(R.dimen.ty);
        }
        ViewGroup.MarginLayoutParams guideView1LayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
        ViewHelper.prepareView(guideView1);
        if (guideView1.getParent() == null) {
            root.addView(guideView1, guideView1LayoutParams);
        }
        // This guide and the next two have an end margin of 68dp instead of R.dimen.u5. At a
        // density of 3 that keeps them 204 px short of the end edge.
        View endGuide1 = new FrameLayout(context);
        endGuide1.setId(R.id.liz);
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams = new LinearLayout.LayoutParams(-1, -2))) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginStart((int)res.getDimension(R.dimen.u5));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams)) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginEnd((int)TypedValue.applyDimension(1, 68.0f, res.getDisplayMetrics()));
        }
        ViewGroup.MarginLayoutParams endGuide1LayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
        ViewHelper.prepareView(endGuide1);
        if (endGuide1.getParent() == null) {
            root.addView(endGuide1, endGuide1LayoutParams);
        }
        View endGuide2 = new FrameLayout(context);
        endGuide2.setId(R.id.ub1);
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams = new LinearLayout.LayoutParams(-1, -2))) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginStart((int)res.getDimension(R.dimen.u5));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams)) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginEnd((int)TypedValue.applyDimension(1, 68.0f, res.getDisplayMetrics()));
        }
        ViewGroup.MarginLayoutParams endGuide2LayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
        ViewHelper.prepareView(endGuide2);
        if (endGuide2.getParent() == null) {
            root.addView(endGuide2, endGuide2LayoutParams);
        }
        View endGuide3 = new FrameLayout(context);
        endGuide3.setId(R.id.uc3);
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams = new LinearLayout.LayoutParams(-1, -2))) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginStart((int)res.getDimension(R.dimen.u5));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams)) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginEnd((int)TypedValue.applyDimension(1, 68.0f, res.getDisplayMetrics()));
        }
        ViewGroup.MarginLayoutParams endGuide3LayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
        ViewHelper.prepareView(endGuide3);
        if (endGuide3.getParent() == null) {
            root.addView(endGuide3, endGuide3LayoutParams);
        }
        // The list fills its container in both directions. Turning off clipToPadding lets list
        // content draw into the list's padding area.
        FrameLayout poiContainer = new FrameLayout(context);
        poiContainer.setId(R.id.ehx);
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams = new LinearLayout.LayoutParams(-1, -2))) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginStart((int)res.getDimension(R.dimen.u5));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams)) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginEnd((int)res.getDimension(R.dimen.u5));
        }
        ViewGroup.MarginLayoutParams poiContainerLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
        PowerListView listView1 = new PowerListView(context, null);
        listView1.setId(R.id.j40);
        listView1.setClipToPadding(false);
        FrameLayout.LayoutParams listView1LayoutParams = new FrameLayout.LayoutParams(-1, -1);
        ViewHelper.prepareView(listView1);
        if (listView1.getParent() == null) {
            poiContainer.addView(listView1, listView1LayoutParams);
        }
        ViewHelper.prepareView(poiContainer);
        if (poiContainer.getParent() == null) {
            root.addView(poiContainer, poiContainerLayoutParams);
        }
        // This container is built the same way as the one above, with its own list child and the
        // same R.dimen.u5 side margins.
        FrameLayout extraContainer = new FrameLayout(context);
        extraContainer.setId(R.id.uaz);
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams = new LinearLayout.LayoutParams(-1, -2))) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginStart((int)res.getDimension(R.dimen.u5));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams)) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginEnd((int)res.getDimension(R.dimen.u5));
        }
        ViewGroup.MarginLayoutParams extraContainerLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
        PowerListView listView2 = new PowerListView(context, null);
        listView2.setId(R.id.j40);
        listView2.setClipToPadding(false);
        FrameLayout.LayoutParams listView2LayoutParams = new FrameLayout.LayoutParams(-1, -1);
        ViewHelper.prepareView(listView2);
        if (listView2.getParent() == null) {
            extraContainer.addView(listView2, listView2LayoutParams);
        }
        ViewHelper.prepareView(extraContainer);
        if (extraContainer.getParent() == null) {
            root.addView(extraContainer, extraContainerLayoutParams);
        }
        // The last two slots in the column, each with the standard R.dimen.u5 side margins.
        View contentGuide1 = new FrameLayout(context);
        contentGuide1.setId(R.id.ek7);
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams = new LinearLayout.LayoutParams(-1, -2))) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginStart((int)res.getDimension(R.dimen.u5));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams)) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginEnd((int)res.getDimension(R.dimen.u5));
        }
        ViewGroup.MarginLayoutParams contentGuide1LayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
        ViewHelper.prepareView(contentGuide1);
        if (contentGuide1.getParent() == null) {
            root.addView(contentGuide1, contentGuide1LayoutParams);
        }
        View contentGuide2 = new FrameLayout(context);
        contentGuide2.setId(R.id.ub0);
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams = new LinearLayout.LayoutParams(-1, -2))) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginStart((int)res.getDimension(R.dimen.u5));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams)) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginEnd((int)res.getDimension(R.dimen.u5));
        }
        ViewGroup.MarginLayoutParams contentGuide2LayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
        ViewHelper.prepareView(contentGuide2);
        if (contentGuide2.getParent() == null) {
            root.addView(contentGuide2, contentGuide2LayoutParams);
        }
        ViewHelper.prepareView(root);
        if (root.getParent() == null) {
            // The column is attached only after all its sections are added, which completes the
            // tree from the bottom up.
            dxtFriendsv3Layout.addView((View)root, rootLayoutParams);
        }

        ViewHelper.prepareView(dxtFriendsv3Layout);

        // The margins built at the start are applied here, so the returned view carries them
        // whether or not it is attached below.
        ViewUtils.applyLayoutParams(dxtFriendsv3Layout, gestureLayoutParams);
        // The item is added only when a parent exists and attachToRoot is true. Otherwise the
        // caller must add it.
        if (viewGroup != null && attachToRoot) {
            viewGroup.addView(dxtFriendsv3Layout);
        }
        // The item view is returned, not viewGroup, even when it has just been attached to
        // viewGroup.
        return dxtFriendsv3Layout;
    }
}
