/*
 * Assembles the detail page as one view tree: a VideoSeekBarMaskView root holds a DetailContainer,
 * which holds inflated layouts, placeholder ViewStubs, a ConstraintLayout top bar and several
 * frames anchored to the bottom. The tree is built from the leaves up. Each child gets an id,
 * layout params and attributes and is added to its parent, and a parent joins its own parent only
 * after all its children are in place. Inside the ConstraintLayout, sibling ids are the shared
 * state: constraints and barriers name other children by id, including ids that only appear once a
 * ViewStub inflates. createView hands back the root whether or not it attached it to the caller's
 * group.
 */
package com.by.andInflater;

import app.ui.BarrierLine;
import app.ui.CloseImageView;
import app.ui.ConstraintLayoutParams;
import app.ui.DetailContainer;
import app.ui.GravityFrameLayout;
import app.ui.TransitionCoverView;
import app.ui.ViewFactory;
import app.ui.ViewInflater;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.ui.seekbar.VideoSeekBarMaskView;

import binder.FontAttrBinder;
import binder.IconAttrBinder;

import constraint.BarrierAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

/**
 * Builds the detail page view hierarchy in code instead of inflating it from XML.
 */
public class detail_feed_fragment_detail_page_opt implements ViewFactory {
    /**
     * Builds a new tree on every call and keeps no fields, so two calls never share views. The
     * root is added to viewGroup only when viewGroup is non-null and attachToRoot is true. The
     * return value is the root in both cases, never viewGroup itself. Each dp size is turned into
     * pixels with this context's display metrics, so pixel results depend on screen density.
     */
    @Override
    public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        // Supplies the display metrics for every dp conversion below (unit 1 in
        // TypedValue.applyDimension is COMPLEX_UNIT_DIP) and the dimen lookups used by the
        // seek-bar area constraints.
        Resources resources = context.getResources();
        // The root of the returned tree. Only detailContainer and viewStub23 are added to it
        // directly, and the container goes in before the stub.
        VideoSeekBarMaskView videoSeekBarMaskView = new VideoSeekBarMaskView(context);
        videoSeekBarMaskView.setId(R.id.vnb);
        // Generated against the caller's group now but applied to the root only at the very end,
        // after the whole tree is built. -1 is MATCH_PARENT for both sides.
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.generateLayoutParams(-1, -1, viewGroup);
        DetailContainer detailContainer = new DetailContainer(context);
        detailContainer.setId(R.id.uuy);
        // Reads a single theme attribute. getColor(0, 0) falls back to 0, a fully transparent
        // colour, when the theme does not resolve it. recycle() must follow each read, as it does
        // after every TypedArray here.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{R.attr.ed});
        detailContainer.setBackgroundColor(typedArray.getColor(0, 0));
        typedArray.recycle();
        // Generated against the root before detailContainer is added to it. The params are held
        // until the container is attached to the root near the end.
        ViewGroup.MarginLayoutParams containerParams = ViewHelper.generateLayoutParams(-1, -1, videoSeekBarMaskView);
        // Inflated with attach set to false, so the code adds the view itself. The getParent()
        // guard matters because ViewGroup.addView throws IllegalStateException for a child that
        // already has a parent. Being added first, this view sits at index 0 and is drawn beneath
        // later siblings under the default ViewGroup drawing order.
        View inflate = ViewInflater.inflate(context, R.layout.b7z, detailContainer, false, 0);
        if (inflate.getParent() == null) {
            detailContainer.addView(inflate);
        }
        // A plain View used only for its drawable background. Its height is a fixed 90dp and its
        // width matches the container.
        View view = new View(context);
        view.setId(R.id.g3w);
        view.setBackgroundResource(R.drawable.cib);
        // The height converts 90dp to pixels and truncates: at density 2.625 this is 236.25, cast
        // to 236; at density 3.0 it is exactly 270.
        ViewGroup.MarginLayoutParams params3 = ViewHelper.generateLayoutParams(-1, (int) TypedValue.applyDimension(1, 90.0f, resources.getDisplayMetrics()), detailContainer);
        // Views constructed here go through ViewHelper.prepareView right before they are added.
        // New children should keep that order.
        ViewHelper.prepareView(view);
        if (view.getParent() == null) {
            detailContainer.addView(view, params3);
        }
        // This stub gets no layout resource. ViewStub.inflate throws IllegalArgumentException
        // unless a resource is set first, so whoever inflates it must call setLayoutResource
        // beforehand.
        ViewStub viewStub = new ViewStub(context);
        viewStub.setId(R.id.xht);
        ViewGroup.MarginLayoutParams params4 = ViewHelper.generateLayoutParams(-1, -1, detailContainer);
        // -1 is View.NO_ID. When a stub inflates, its inflated root keeps whatever id its own
        // layout gives it, while still taking over the stub's layout params and index.
        viewStub.setInflatedId(-1);
        ViewHelper.prepareView(viewStub);
        if (viewStub.getParent() == null) {
            detailContainer.addView(viewStub, params4);
        }
        // A full-width stub whose height wraps its content (-2 is WRAP_CONTENT) once its layout is
        // inflated.
        ViewStub viewStub2 = new ViewStub(context);
        viewStub2.setId(R.id.oml);
        viewStub2.setLayoutResource(R.layout.bav);
        ViewGroup.MarginLayoutParams params5 = ViewHelper.generateLayoutParams(-1, -2, detailContainer);
        viewStub2.setInflatedId(-1);
        ViewHelper.prepareView(viewStub2);
        if (viewStub2.getParent() == null) {
            detailContainer.addView(viewStub2, params5);
        }
        ViewStub viewStub3 = new ViewStub(context);
        viewStub3.setId(R.id.omw);
        viewStub3.setLayoutResource(R.layout.bmu);
        // The isInstance checks set gravity only when the generated params belong to one of the
        // three gravity-carrying types. If generateLayoutParams returns another kind, the stub
        // keeps its params without gravity. 17 is Gravity.CENTER.
        Class<LinearLayout.LayoutParams> cls = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams params6 = ViewHelper.generateLayoutParams(-1, -1, detailContainer);
        if (cls.isInstance(params6)) {
            ((LinearLayout.LayoutParams) params6).gravity = 17;
        }
        if (FrameLayout.LayoutParams.class.isInstance(params6)) {
            ((FrameLayout.LayoutParams) params6).gravity = 17;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params6)) {
            ((GravityFrameLayout.LayoutParams) params6).gravity = 17;
        }
        // The inflated view keeps its own layout's id, and the stub's centred, full-size params
        // carry over to it on inflation.
        viewStub3.setInflatedId(-1);
        ViewHelper.prepareView(viewStub3);
        if (viewStub3.getParent() == null) {
            detailContainer.addView(viewStub3, params6);
        }
        // The top bar. It is built up with about twenty children and only attached to
        // detailContainer after the last of them. Its constraint params use 0 for the parent, as
        // in ConstraintLayout.
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        constraintLayout.setId(R.id.j0k);
        // Full width, height wrapping the tallest child. Several children are 50–56dp tall, which
        // sets the bar's height.
        ViewGroup.MarginLayoutParams params7 = ViewHelper.generateLayoutParams(-1, -2, detailContainer);
        // The close button anchors the bar. Several later siblings constrain their start to its
        // end through R.id.bs7, so changing this id breaks those links.
        CloseImageView closeImageView = new CloseImageView(context);
        closeImageView.setId(R.id.bs7);
        int applyDimension = (int) TypedValue.applyDimension(1, 14.0f, resources.getDisplayMetrics());
        int applyDimension2 = (int) TypedValue.applyDimension(1, 14.0f, resources.getDisplayMetrics());
        int applyDimension3 = (int) TypedValue.applyDimension(1, 14.0f, resources.getDisplayMetrics());
        // 14dp of padding on all four sides inside a 52dp box leaves a 24dp area for the image: 52
        // − 14 − 14 = 24.
        closeImageView.setPadding(applyDimension, applyDimension2, applyDimension3, (int) TypedValue.applyDimension(1, 14.0f, resources.getDisplayMetrics()));
        closeImageView.setImageResource(R.drawable.cin);
        // The description is looked up by a numeric string resource id, so changing the string
        // resources can change which text is used.
        closeImageView.setContentDescription(context.getResources().getString(2131823504));
        Class<ViewGroup.MarginLayoutParams> cls2 = ViewGroup.MarginLayoutParams.class;
        // A 52×52dp box with a 6dp start margin, pinned to the parent's top, bottom and start, so
        // it is vertically centred at the leading edge. setMarginStart follows layout direction,
        // so in RTL the margin is on the right.
        ConstraintLayoutParams constraintLayoutParams = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 52.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 52.0f, resources.getDisplayMetrics()));
        if (cls2.isInstance(constraintLayoutParams)) {
            constraintLayoutParams.setMarginStart((int) TypedValue.applyDimension(1, 6.0f, resources.getDisplayMetrics()));
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams)) {
            constraintLayoutParams.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams)) {
            constraintLayoutParams.startToStart = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams)) {
            constraintLayoutParams.topToTop = 0;
        }
        ViewHelper.prepareView(closeImageView);
        if (closeImageView.getParent() == null) {
            constraintLayout.addView(closeImageView, constraintLayoutParams);
        }
        // On inflation this stub's view takes id R.id.y_9, which replaces R.id.y_d in findViewById
        // lookups.
        ViewStub viewStub4 = new ViewStub(context);
        viewStub4.setId(R.id.y_d);
        viewStub4.setInflatedId(R.id.y_9);
        viewStub4.setLayoutResource(R.layout.bn_);
        Class<ConstraintLayoutParams> cls3 = ConstraintLayoutParams.class;
        // Width 0 is match-constraint: the view stretches from the close button's end to the
        // parent's end. The 52dp height equals the close button's, so the two line up.
        ConstraintLayoutParams constraintLayoutParams2 = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 52.0f, resources.getDisplayMetrics()));
        if (cls3.isInstance(constraintLayoutParams2)) {
            constraintLayoutParams2.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams2)) {
            constraintLayoutParams2.startToEnd = R.id.bs7;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams2)) {
            constraintLayoutParams2.topToTop = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams2)) {
            constraintLayoutParams2.endToEnd = 0;
        }
        ViewHelper.prepareView(viewStub4);
        if (viewStub4.getParent() == null) {
            constraintLayout.addView(viewStub4, constraintLayoutParams2);
        }
        // The numeric id is set directly rather than through R. Its inflated view keeps its own
        // id, because setInflatedId(-1) is called below.
        ViewStub viewStub5 = new ViewStub(context);
        viewStub5.setId(2131402345);
        viewStub5.setLayoutResource(R.layout.bne);
        Class<ConstraintLayoutParams> cls4 = ConstraintLayoutParams.class;
        // Top and bottom are tied to the close button rather than the parent, which centres this
        // wrap-sized view vertically on the button. Its start sits at the button's end.
        ConstraintLayoutParams constraintLayoutParams3 = new ConstraintLayoutParams(-2, -2);
        if (cls4.isInstance(constraintLayoutParams3)) {
            constraintLayoutParams3.bottomToBottom = R.id.bs7;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams3)) {
            constraintLayoutParams3.startToEnd = R.id.bs7;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams3)) {
            constraintLayoutParams3.topToTop = R.id.bs7;
        }
        viewStub5.setInflatedId(-1);
        ViewHelper.prepareView(viewStub5);
        if (viewStub5.getParent() == null) {
            constraintLayout.addView(viewStub5, constraintLayoutParams3);
        }
        // The inflated view takes R.id.ouy, and viewStub15 ties its start to that id. Until this
        // stub inflates, no child carries R.id.ouy, so that constraint names an absent view.
        ViewStub viewStub6 = new ViewStub(context);
        viewStub6.setId(R.id.ouz);
        viewStub6.setInflatedId(R.id.ouy);
        viewStub6.setLayoutResource(R.layout.bmx);
        Class<ConstraintLayoutParams> cls5 = ConstraintLayoutParams.class;
        // Wraps its content at the parent's leading edge, vertically centred, in the same spot as
        // the close button.
        ConstraintLayoutParams constraintLayoutParams4 = new ConstraintLayoutParams(-2, -2);
        if (cls5.isInstance(constraintLayoutParams4)) {
            constraintLayoutParams4.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams4)) {
            constraintLayoutParams4.startToStart = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams4)) {
            constraintLayoutParams4.topToTop = 0;
        }
        ViewHelper.prepareView(viewStub6);
        if (viewStub6.getParent() == null) {
            constraintLayout.addView(viewStub6, constraintLayoutParams4);
        }
        // A centred message that starts hidden: 8 is the value of View.GONE. Its text comes from a
        // numeric string resource id.
        TuxTextView tuxTextView = new TuxTextView(context);
        tuxTextView.setId(R.id.z7o);
        tuxTextView.setGravity(17);
        ViewUtils.applyVisibility(8, tuxTextView);
        tuxTextView.setText(2131828572);
        // Text colour comes from theme attribute R.attr.er, with transparent (0) if it does not
        // resolve.
        TypedArray typedArray2 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.er});
        tuxTextView.setTextColor(typedArray2.getColor(0, 0));
        typedArray2.recycle();
        Class<ConstraintLayoutParams> cls6 = ConstraintLayoutParams.class;
        // A 0×0 size with all four edges tied to the parent makes both dimensions
        // match-constraint, so the text fills the whole bar when shown.
        ConstraintLayoutParams constraintLayoutParams5 = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()));
        if (cls6.isInstance(constraintLayoutParams5)) {
            constraintLayoutParams5.topToTop = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams5)) {
            constraintLayoutParams5.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams5)) {
            constraintLayoutParams5.startToStart = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams5)) {
            constraintLayoutParams5.endToEnd = 0;
        }
        new FontAttrBinder();
        // The attribute name and font style are plain strings. A misspelling compiles and is only
        // found when FontAttrBinder processes it.
        FontAttrBinder.applyFontAttr("app:tux_font", new AttrValue.StringValue("P1_Semibold"), tuxTextView);
        ViewHelper.prepareView(tuxTextView);
        if (tuxTextView.getParent() == null) {
            constraintLayout.addView(tuxTextView, constraintLayoutParams5);
        }
        // A full-width stub inset by margins. Its layout comes from R.layout.bmk, and it keeps its
        // own inflated id.
        ViewStub viewStub7 = new ViewStub(context);
        viewStub7.setId(R.id.iwd);
        viewStub7.setLayoutResource(R.layout.bmk);
        Class<ConstraintLayoutParams> cls7 = ConstraintLayoutParams.class;
        ConstraintLayoutParams constraintLayoutParams6 = new ConstraintLayoutParams(-1, -2);
        if (cls7.isInstance(constraintLayoutParams6)) {
            constraintLayoutParams6.topToTop = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams6)) {
            constraintLayoutParams6.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams6)) {
            constraintLayoutParams6.startToStart = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams6)) {
            constraintLayoutParams6.endToEnd = 0;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(constraintLayoutParams6)) {
            // 54dp on both the start and end sides: at density 2.0 that is 108px each, so on a
            // 720px-wide bar the content gets 504px.
            constraintLayoutParams6.setMarginStart((int) TypedValue.applyDimension(1, 54.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(constraintLayoutParams6)) {
            constraintLayoutParams6.setMarginEnd((int) TypedValue.applyDimension(1, 54.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(constraintLayoutParams6)) {
            // An extra 8dp top margin. Because the top and bottom are both tied to the parent,
            // this shifts the vertically centred content down rather than adding height.
            constraintLayoutParams6.topMargin = (int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics());
        }
        viewStub7.setInflatedId(-1);
        ViewHelper.prepareView(viewStub7);
        if (viewStub7.getParent() == null) {
            constraintLayout.addView(viewStub7, constraintLayoutParams6);
        }
        // A 50×50dp icon tied to the parent's end, hidden with 4, the value of View.INVISIBLE.
        // R.id.mhi is also listed in barrier gd0, so this icon can push the barrier's edge.
        TuxIconView tuxIconView = new TuxIconView(context);
        tuxIconView.setId(R.id.mhi);
        tuxIconView.setScaleType(ImageView.ScaleType.CENTER);
        ViewUtils.setVisibility(tuxIconView, 4);
        tuxIconView.setContentDescription(context.getResources().getString(R.string.tu2));
        Class<ViewGroup.MarginLayoutParams> cls8 = ViewGroup.MarginLayoutParams.class;
        ConstraintLayoutParams constraintLayoutParams7 = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 50.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 50.0f, resources.getDisplayMetrics()));
        if (cls8.isInstance(constraintLayoutParams7)) {
            // The 3.5dp end margin truncates after conversion: at density 3.0 it is 10.5, stored
            // as 10px. The same value is repeated on viewStub8 and viewStub9 so the three slots
            // line up.
            constraintLayoutParams7.setMarginEnd((int) TypedValue.applyDimension(1, 3.5f, resources.getDisplayMetrics()));
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams7)) {
            constraintLayoutParams7.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams7)) {
            constraintLayoutParams7.endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams7)) {
            constraintLayoutParams7.topToTop = 0;
        }
        new IconAttrBinder();
        // Icon attributes are passed as XML-style name and value strings with a type tag ("raw",
        // "dp", "attr"). The numeric text is a resource reference, resolved by IconAttrBinder.
        AttrValue.ResourceValue resourceValue = new AttrValue.ResourceValue("2130774280", "raw");
        IconAttrBinder.applyIconAttr("app:tux_icon", resourceValue, tuxIconView);
        AttrValue.DimensionValue dimensionValue = new AttrValue.DimensionValue("24", "dp");
        // The icon is drawn at 24×24dp. With ScaleType.CENTER inside the 50dp box, that leaves
        // 13dp on each side: (50 − 24) / 2 = 13.
        IconAttrBinder.applyIconAttr("app:tux_iconHeight", dimensionValue, tuxIconView);
        AttrValue.DimensionValue dimensionValue2 = new AttrValue.DimensionValue("24", "dp");
        IconAttrBinder.applyIconAttr("app:tux_iconWidth", dimensionValue2, tuxIconView);
        AttrValue.ResourceValue resourceValue2 = new AttrValue.ResourceValue("2131099781", "attr");
        IconAttrBinder.applyIconAttr("app:tux_tintColor", resourceValue2, tuxIconView);
        ViewHelper.prepareView(tuxIconView);
        if (tuxIconView.getParent() == null) {
            constraintLayout.addView(tuxIconView, constraintLayoutParams7);
        }
        // This stub shares the same end-of-bar slot and 3.5dp margin as icon mhi. Its width wraps
        // while its height stays 50dp. On inflation its view takes R.id.mhu.
        ViewStub viewStub8 = new ViewStub(context);
        viewStub8.setId(2131402410);
        viewStub8.setInflatedId(R.id.mhu);
        viewStub8.setLayoutResource(R.layout.bmv);
        Class<ViewGroup.MarginLayoutParams> cls9 = ViewGroup.MarginLayoutParams.class;
        ConstraintLayoutParams constraintLayoutParams8 = new ConstraintLayoutParams(-2, (int) TypedValue.applyDimension(1, 50.0f, resources.getDisplayMetrics()));
        if (cls9.isInstance(constraintLayoutParams8)) {
            constraintLayoutParams8.setMarginEnd((int) TypedValue.applyDimension(1, 3.5f, resources.getDisplayMetrics()));
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams8)) {
            constraintLayoutParams8.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams8)) {
            constraintLayoutParams8.endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams8)) {
            constraintLayoutParams8.topToTop = 0;
        }
        ViewHelper.prepareView(viewStub8);
        if (viewStub8.getParent() == null) {
            constraintLayout.addView(viewStub8, constraintLayoutParams8);
        }
        // A third 50×50dp occupant of the same end slot. On inflation it becomes R.id.m3e.
        ViewStub viewStub9 = new ViewStub(context);
        viewStub9.setId(2131402407);
        viewStub9.setInflatedId(R.id.m3e);
        viewStub9.setLayoutResource(R.layout.bmt);
        Class<ViewGroup.MarginLayoutParams> cls10 = ViewGroup.MarginLayoutParams.class;
        ConstraintLayoutParams constraintLayoutParams9 = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 50.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 50.0f, resources.getDisplayMetrics()));
        if (cls10.isInstance(constraintLayoutParams9)) {
            constraintLayoutParams9.setMarginEnd((int) TypedValue.applyDimension(1, 3.5f, resources.getDisplayMetrics()));
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams9)) {
            constraintLayoutParams9.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams9)) {
            constraintLayoutParams9.endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams9)) {
            constraintLayoutParams9.topToTop = 0;
        }
        ViewHelper.prepareView(viewStub9);
        if (viewStub9.getParent() == null) {
            constraintLayout.addView(viewStub9, constraintLayoutParams9);
        }
        // A 40×44dp icon, GONE at first, tied to the parent's end with a 16dp margin.
        TuxIconView tuxIconView2 = new TuxIconView(context);
        tuxIconView2.setId(R.id.mkl);
        tuxIconView2.setScaleType(ImageView.ScaleType.CENTER);
        ViewUtils.setVisibility(tuxIconView2, 8);
        tuxIconView2.setContentDescription("tako");
        int paddingLeft = tuxIconView2.getPaddingLeft();
        int applyDimension4 = (int) TypedValue.applyDimension(1, 2.0f, resources.getDisplayMetrics());
        // The top padding is set on its own. The current left, right and bottom values are read
        // back so that only the top changes to 2dp.
        tuxIconView2.setPadding(paddingLeft, applyDimension4, tuxIconView2.getPaddingRight(), tuxIconView2.getPaddingBottom());
        int paddingLeft2 = tuxIconView2.getPaddingLeft();
        int paddingTop = tuxIconView2.getPaddingTop();
        int paddingRight = tuxIconView2.getPaddingRight();
        int applyDimension5 = (int) TypedValue.applyDimension(1, 2.0f, resources.getDisplayMetrics());
        // Then the bottom is set the same way. The result is 2dp top and bottom, with the left and
        // right padding left as they were.
        tuxIconView2.setPadding(paddingLeft2, paddingTop, paddingRight, applyDimension5);
        Class<ViewGroup.MarginLayoutParams> cls11 = ViewGroup.MarginLayoutParams.class;
        ConstraintLayoutParams constraintLayoutParams10 = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 40.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 44.0f, resources.getDisplayMetrics()));
        if (cls11.isInstance(constraintLayoutParams10)) {
            constraintLayoutParams10.setMarginEnd((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams10)) {
            constraintLayoutParams10.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams10)) {
            constraintLayoutParams10.endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams10)) {
            constraintLayoutParams10.topToTop = 0;
        }
        ViewHelper.prepareView(tuxIconView2);
        if (tuxIconView2.getParent() == null) {
            constraintLayout.addView(tuxIconView2, constraintLayoutParams10);
        }
        // A stub with no layout resource, spanning from the close button's end to 16dp short of
        // the parent's end, 36dp tall. It must receive a layout resource before inflate.
        ViewStub viewStub10 = new ViewStub(context);
        viewStub10.setId(2131402409);
        Class<ViewGroup.MarginLayoutParams> cls12 = ViewGroup.MarginLayoutParams.class;
        ConstraintLayoutParams constraintLayoutParams11 = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 36.0f, resources.getDisplayMetrics()));
        if (cls12.isInstance(constraintLayoutParams11)) {
            constraintLayoutParams11.setMarginEnd((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams11)) {
            constraintLayoutParams11.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams11)) {
            constraintLayoutParams11.endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams11)) {
            constraintLayoutParams11.startToEnd = R.id.bs7;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams11)) {
            constraintLayoutParams11.topToTop = 0;
        }
        viewStub10.setInflatedId(-1);
        ViewHelper.prepareView(viewStub10);
        if (viewStub10.getParent() == null) {
            constraintLayout.addView(viewStub10, constraintLayoutParams11);
        }
        ViewStub viewStub11 = new ViewStub(context);
        viewStub11.setId(2131402408);
        Class<ViewGroup.MarginLayoutParams> cls13 = ViewGroup.MarginLayoutParams.class;
        // Width 0 between the parent's edges with a 56dp start and 55dp end margin. The height
        // wraps, and no layout resource is set here.
        ConstraintLayoutParams constraintLayoutParams12 = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()), -2);
        if (cls13.isInstance(constraintLayoutParams12)) {
            constraintLayoutParams12.setMarginStart((int) TypedValue.applyDimension(1, 56.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(constraintLayoutParams12)) {
            constraintLayoutParams12.setMarginEnd((int) TypedValue.applyDimension(1, 55.0f, resources.getDisplayMetrics()));
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams12)) {
            constraintLayoutParams12.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams12)) {
            constraintLayoutParams12.endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams12)) {
            constraintLayoutParams12.startToStart = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams12)) {
            constraintLayoutParams12.topToTop = 0;
        }
        viewStub11.setInflatedId(-1);
        ViewHelper.prepareView(viewStub11);
        if (viewStub11.getParent() == null) {
            constraintLayout.addView(viewStub11, constraintLayoutParams12);
        }
        // A wrap-sized stub at the parent's end with no layout resource. Its inflated view keeps
        // its own id.
        ViewStub viewStub12 = new ViewStub(context);
        viewStub12.setId(R.id.j0l);
        Class<ConstraintLayoutParams> cls14 = ConstraintLayoutParams.class;
        ConstraintLayoutParams constraintLayoutParams13 = new ConstraintLayoutParams(-2, -2);
        if (cls14.isInstance(constraintLayoutParams13)) {
            constraintLayoutParams13.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams13)) {
            constraintLayoutParams13.endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams13)) {
            constraintLayoutParams13.topToTop = 0;
        }
        viewStub12.setInflatedId(-1);
        ViewHelper.prepareView(viewStub12);
        if (viewStub12.getParent() == null) {
            constraintLayout.addView(viewStub12, constraintLayoutParams13);
        }
        // Both horizontal edges are tied to the parent with wrap width, so ConstraintLayout's
        // default 0.5 bias centres it horizontally.
        ViewStub viewStub13 = new ViewStub(context);
        viewStub13.setId(R.id.j0j);
        viewStub13.setLayoutResource(R.layout.bmr);
        Class<ConstraintLayoutParams> cls15 = ConstraintLayoutParams.class;
        ConstraintLayoutParams constraintLayoutParams14 = new ConstraintLayoutParams(-2, -2);
        if (cls15.isInstance(constraintLayoutParams14)) {
            constraintLayoutParams14.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams14)) {
            constraintLayoutParams14.endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams14)) {
            constraintLayoutParams14.startToStart = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams14)) {
            constraintLayoutParams14.topToTop = 0;
        }
        viewStub13.setInflatedId(-1);
        ViewHelper.prepareView(viewStub13);
        if (viewStub13.getParent() == null) {
            constraintLayout.addView(viewStub13, constraintLayoutParams14);
        }
        // A barrier on the start side of the views it lists. R.id.gd0 is what viewStub15 uses to
        // stop its end before them.
        BarrierLine barrierLine = new BarrierLine(context);
        barrierLine.setId(R.id.gd0);
        ConstraintLayoutParams constraintLayoutParams15 = new ConstraintLayoutParams(-2, -2);
        new BarrierAttrBinder();
        // The value "false" asks the barrier to ignore referenced views that are GONE, so hidden
        // items do not hold space on the bar.
        BarrierAttrBinder.applyBarrierAttr("app:barrierAllowsGoneWidgets", new AttrValue.StringValue("false"), barrierLine);
        BarrierAttrBinder.applyBarrierAttr("app:barrierDirection", new AttrValue.StringValue("start"), barrierLine);
        // The list holds both stub ids and the ids their views take on inflation (ua8/ua7,
        // w3l/w3k, aek/aej). ViewStub.inflate removes the stub and adds a view under the inflated
        // id, so listing both keeps the barrier tracking each item before and after. Icons mhi and
        // ea0 are listed too.
        barrierLine.setReferencedIds(new int[]{R.id.ea0, R.id.mhi, R.id.ua8, R.id.ua7, R.id.w3l, R.id.w3k, R.id.aek, R.id.aej});
        ViewHelper.prepareView(barrierLine);
        if (barrierLine.getParent() == null) {
            constraintLayout.addView(barrierLine, constraintLayoutParams15);
        }
        // On inflation this stub becomes R.id.j0d.
        ViewStub viewStub14 = new ViewStub(context);
        viewStub14.setId(R.id.gd3);
        viewStub14.setInflatedId(R.id.j0d);
        viewStub14.setLayoutResource(R.layout.bmd);
        Class<ViewGroup.MarginLayoutParams> cls16 = ViewGroup.MarginLayoutParams.class;
        // Width 0 between the parent's edges, inset by R.dimen.tt on each side, then capped by
        // matchConstraintMaxWidth. For example, with a 1080px bar, 48px margins and a 600px cap,
        // the 984px space shrinks to 600px, centred by the default bias.
        ConstraintLayoutParams constraintLayoutParams16 = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()), -2);
        if (cls16.isInstance(constraintLayoutParams16)) {
            constraintLayoutParams16.setMarginStart((int) resources.getDimension(R.dimen.tt));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(constraintLayoutParams16)) {
            constraintLayoutParams16.setMarginEnd((int) resources.getDimension(R.dimen.tt));
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams16)) {
            constraintLayoutParams16.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams16)) {
            constraintLayoutParams16.endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams16)) {
            constraintLayoutParams16.startToStart = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams16)) {
            constraintLayoutParams16.topToTop = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams16)) {
            constraintLayoutParams16.matchConstraintMaxWidth = (int) resources.getDimension(R.dimen.to);
        }
        ViewHelper.prepareView(viewStub14);
        if (viewStub14.getParent() == null) {
            constraintLayout.addView(viewStub14, constraintLayoutParams16);
        }
        // This stub becomes R.id.j0e. It fills the horizontal gap between viewStub6's inflated
        // view and barrier gd0, 56dp tall.
        ViewStub viewStub15 = new ViewStub(context);
        viewStub15.setId(R.id.gd2);
        viewStub15.setInflatedId(R.id.j0e);
        viewStub15.setLayoutResource(R.layout.bmf);
        Class<ConstraintLayoutParams> cls17 = ConstraintLayoutParams.class;
        ConstraintLayoutParams constraintLayoutParams17 = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 56.0f, resources.getDisplayMetrics()));
        if (cls17.isInstance(constraintLayoutParams17)) {
            constraintLayoutParams17.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams17)) {
            // The end is tied to the barrier's start rather than the parent, so any visible item
            // listed in gd0 narrows this view. The start is tied to R.id.ouy, which exists only
            // after viewStub6 inflates.
            constraintLayoutParams17.endToStart = R.id.gd0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams17)) {
            constraintLayoutParams17.startToEnd = R.id.ouy;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams17)) {
            constraintLayoutParams17.topToTop = 0;
        }
        ViewHelper.prepareView(viewStub15);
        if (viewStub15.getParent() == null) {
            constraintLayout.addView(viewStub15, constraintLayoutParams17);
        }
        // A 24×24dp icon tied to the parent's end with a 16dp margin, starting INVISIBLE (4). Its
        // id R.id.ea0 is the first entry in barrier gd0.
        TuxIconView tuxIconView3 = new TuxIconView(context);
        tuxIconView3.setId(R.id.ea0);
        ViewUtils.setVisibility(tuxIconView3, 4);
        Class<ViewGroup.MarginLayoutParams> cls18 = ViewGroup.MarginLayoutParams.class;
        ConstraintLayoutParams constraintLayoutParams18 = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 24.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 24.0f, resources.getDisplayMetrics()));
        if (cls18.isInstance(constraintLayoutParams18)) {
            constraintLayoutParams18.setMarginEnd((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams18)) {
            constraintLayoutParams18.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams18)) {
            constraintLayoutParams18.endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams18)) {
            constraintLayoutParams18.topToTop = 0;
        }
        new IconAttrBinder();
        // The icon and tint are given as resource-reference strings typed "raw" and "attr". The
        // tint string is the same one used for icon mhi.
        AttrValue.ResourceValue resourceValue3 = new AttrValue.ResourceValue("2130775121", "raw");
        IconAttrBinder.applyIconAttr("app:tux_icon", resourceValue3, tuxIconView3);
        AttrValue.ResourceValue resourceValue4 = new AttrValue.ResourceValue("2131099781", "attr");
        IconAttrBinder.applyIconAttr("app:tux_tintColor", resourceValue4, tuxIconView3);
        ViewHelper.prepareView(tuxIconView3);
        if (tuxIconView3.getParent() == null) {
            constraintLayout.addView(tuxIconView3, constraintLayoutParams18);
        }
        // A second start-side barrier that lists only R.id.ua8, the id viewStub16 holds as a stub.
        // viewStub18 ties its end to this barrier's start.
        BarrierLine barrierLine2 = new BarrierLine(context);
        barrierLine2.setId(R.id.hi6);
        ConstraintLayoutParams constraintLayoutParams19 = new ConstraintLayoutParams(-2, -2);
        new BarrierAttrBinder();
        BarrierAttrBinder.applyBarrierAttr("app:barrierDirection", new AttrValue.StringValue("start"), barrierLine2);
        // Unlike gd0, this barrier's list does not include R.id.ua7, the id viewStub16's view
        // takes after inflation.
        barrierLine2.setReferencedIds(new int[]{R.id.ua8});
        ViewHelper.prepareView(barrierLine2);
        if (barrierLine2.getParent() == null) {
            constraintLayout.addView(barrierLine2, constraintLayoutParams19);
        }
        // The rightmost item of a row built right to left. This stub sits at the parent's end,
        // barrier hi6 marks its start, viewStub18 ends at hi6 and viewStub17 ends at viewStub18.
        ViewStub viewStub16 = new ViewStub(context);
        viewStub16.setId(R.id.ua8);
        viewStub16.setInflatedId(R.id.ua7);
        viewStub16.setLayoutResource(R.layout.bn3);
        Class<ConstraintLayoutParams> cls19 = ConstraintLayoutParams.class;
        // Wrap-sized and centred vertically, since its top and bottom are both tied to the parent.
        ConstraintLayoutParams constraintLayoutParams20 = new ConstraintLayoutParams(-2, -2);
        if (cls19.isInstance(constraintLayoutParams20)) {
            constraintLayoutParams20.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams20)) {
            constraintLayoutParams20.endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams20)) {
            constraintLayoutParams20.topToTop = 0;
        }
        ViewHelper.prepareView(viewStub16);
        if (viewStub16.getParent() == null) {
            constraintLayout.addView(viewStub16, constraintLayoutParams20);
        }
        // Ends at the start of R.id.w3l, viewStub18's stub id. After inflation that view carries
        // R.id.w3k instead, so the link depends on which id is present.
        ViewStub viewStub17 = new ViewStub(context);
        viewStub17.setId(R.id.aek);
        viewStub17.setInflatedId(R.id.aej);
        viewStub17.setLayoutResource(R.layout.bly);
        Class<ConstraintLayoutParams> cls20 = ConstraintLayoutParams.class;
        ConstraintLayoutParams constraintLayoutParams21 = new ConstraintLayoutParams(-2, -2);
        if (cls20.isInstance(constraintLayoutParams21)) {
            constraintLayoutParams21.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams21)) {
            constraintLayoutParams21.endToStart = R.id.w3l;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams21)) {
            constraintLayoutParams21.topToTop = 0;
        }
        ViewHelper.prepareView(viewStub17);
        if (viewStub17.getParent() == null) {
            constraintLayout.addView(viewStub17, constraintLayoutParams21);
        }
        // The middle item of the right-to-left row. It becomes R.id.w3k on inflation.
        ViewStub viewStub18 = new ViewStub(context);
        viewStub18.setId(R.id.w3l);
        viewStub18.setInflatedId(R.id.w3k);
        viewStub18.setLayoutResource(R.layout.bn4);
        Class<ConstraintLayoutParams> cls21 = ConstraintLayoutParams.class;
        ConstraintLayoutParams constraintLayoutParams22 = new ConstraintLayoutParams(-2, -2);
        if (cls21.isInstance(constraintLayoutParams22)) {
            constraintLayoutParams22.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams22)) {
            constraintLayoutParams22.endToStart = R.id.hi6;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams22)) {
            constraintLayoutParams22.topToTop = 0;
        }
        ViewHelper.prepareView(viewStub18);
        if (viewStub18.getParent() == null) {
            constraintLayout.addView(viewStub18, constraintLayoutParams22);
        }
        // A stub with no layout resource that becomes R.id.fpj. It spans from the close button's
        // end to the parent's end.
        ViewStub viewStub19 = new ViewStub(context);
        viewStub19.setId(R.id.fpk);
        viewStub19.setInflatedId(R.id.fpj);
        Class<ConstraintLayoutParams> cls22 = ConstraintLayoutParams.class;
        ConstraintLayoutParams constraintLayoutParams23 = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()), -2);
        if (cls22.isInstance(constraintLayoutParams23)) {
            // horizontalWeight applies only when the view is part of a chain. A horizontalBias of
            // 0.0 pulls the view toward the start of its constrained space.
            constraintLayoutParams23.horizontalWeight = 1.0f;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams23)) {
            constraintLayoutParams23.bottomToBottom = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams23)) {
            constraintLayoutParams23.endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams23)) {
            constraintLayoutParams23.startToEnd = R.id.bs7;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams23)) {
            constraintLayoutParams23.horizontalBias = 0.0f;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams23)) {
            constraintLayoutParams23.topToTop = 0;
        }
        ViewHelper.prepareView(viewStub19);
        if (viewStub19.getParent() == null) {
            constraintLayout.addView(viewStub19, constraintLayoutParams23);
        }
        // The bar is attached only after all its children, so its constraint params already
        // describe a complete set of siblings.
        ViewHelper.prepareView(constraintLayout);
        if (constraintLayout.getParent() == null) {
            detailContainer.addView(constraintLayout, params7);
        }
        // A wrap-sized stub centred in detailContainer (gravity 17) whenever the generated params
        // carry gravity.
        ViewStub viewStub20 = new ViewStub(context);
        viewStub20.setId(R.id.j0h);
        viewStub20.setLayoutResource(R.layout.bms);
        Class<LinearLayout.LayoutParams> cls23 = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams params8 = ViewHelper.generateLayoutParams(-2, -2, detailContainer);
        if (cls23.isInstance(params8)) {
            ((LinearLayout.LayoutParams) params8).gravity = 17;
        }
        if (FrameLayout.LayoutParams.class.isInstance(params8)) {
            ((FrameLayout.LayoutParams) params8).gravity = 17;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params8)) {
            ((GravityFrameLayout.LayoutParams) params8).gravity = 17;
        }
        viewStub20.setInflatedId(-1);
        ViewHelper.prepareView(viewStub20);
        if (viewStub20.getParent() == null) {
            detailContainer.addView(viewStub20, params8);
        }
        // A bottom-anchored host frame: 80 is Gravity.BOTTOM. It takes full width and wraps the
        // height of its one child.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.chd);
        Class<LinearLayout.LayoutParams> cls24 = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams params9 = ViewHelper.generateLayoutParams(-1, -2, detailContainer);
        if (cls24.isInstance(params9)) {
            ((LinearLayout.LayoutParams) params9).gravity = 80;
        }
        if (FrameLayout.LayoutParams.class.isInstance(params9)) {
            ((FrameLayout.LayoutParams) params9).gravity = 80;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params9)) {
            ((GravityFrameLayout.LayoutParams) params9).gravity = 80;
        }
        View frameLayout2 = new FrameLayout(context);
        frameLayout2.setId(R.id.kxq);
        Class<LinearLayout.LayoutParams> cls25 = LinearLayout.LayoutParams.class;
        // These params are a FrameLayout.LayoutParams created directly to match the FrameLayout
        // parent, so the gravity set through that check is the one the parent reads.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        if (cls25.isInstance(layoutParams)) {
            ((LinearLayout.LayoutParams) (Object) layoutParams).gravity = 80;
        }
        if (FrameLayout.LayoutParams.class.isInstance(layoutParams)) {
            layoutParams.gravity = 80;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams)) {
            ((GravityFrameLayout.LayoutParams) (Object) layoutParams).gravity = 80;
        }
        ViewHelper.prepareView(frameLayout2);
        if (frameLayout2.getParent() == null) {
            // The inner frame R.id.kxq is added to its host before the host is added to
            // detailContainer.
            frameLayout.addView(frameLayout2, layoutParams);
        }
        ViewHelper.prepareView(frameLayout);
        if (frameLayout.getParent() == null) {
            detailContainer.addView(frameLayout, params9);
        }
        // A bottom-gravity stub in detailContainer with full width and wrapped height. It keeps
        // its inflated layout's own id.
        ViewStub viewStub21 = new ViewStub(context);
        viewStub21.setId(R.id.xe5);
        viewStub21.setLayoutResource(R.layout.bn9);
        Class<LinearLayout.LayoutParams> cls26 = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams params10 = ViewHelper.generateLayoutParams(-1, -2, detailContainer);
        if (cls26.isInstance(params10)) {
            ((LinearLayout.LayoutParams) params10).gravity = 80;
        }
        if (FrameLayout.LayoutParams.class.isInstance(params10)) {
            ((FrameLayout.LayoutParams) params10).gravity = 80;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params10)) {
            ((GravityFrameLayout.LayoutParams) params10).gravity = 80;
        }
        viewStub21.setInflatedId(-1);
        ViewHelper.prepareView(viewStub21);
        if (viewStub21.getParent() == null) {
            detailContainer.addView(viewStub21, params10);
        }
        // A 50dp bottom frame that starts GONE (8) and takes no space until it is made visible.
        View frameLayout3 = new FrameLayout(context);
        frameLayout3.setId(R.id.l5v);
        ViewUtils.applyVisibility(8, frameLayout3);
        Class<LinearLayout.LayoutParams> cls27 = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams params11 = ViewHelper.generateLayoutParams(-1, (int) TypedValue.applyDimension(1, 50.0f, resources.getDisplayMetrics()), detailContainer);
        if (cls27.isInstance(params11)) {
            ((LinearLayout.LayoutParams) params11).gravity = 80;
        }
        if (FrameLayout.LayoutParams.class.isInstance(params11)) {
            ((FrameLayout.LayoutParams) params11).gravity = 80;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params11)) {
            ((GravityFrameLayout.LayoutParams) params11).gravity = 80;
        }
        ViewHelper.prepareView(frameLayout3);
        if (frameLayout3.getParent() == null) {
            detailContainer.addView(frameLayout3, params11);
        }
        // Another full-width, wrap-height bottom frame, R.id.vnf. It is empty when built.
        View frameLayout4 = new FrameLayout(context);
        frameLayout4.setId(R.id.vnf);
        Class<LinearLayout.LayoutParams> cls28 = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams params12 = ViewHelper.generateLayoutParams(-1, -2, detailContainer);
        if (cls28.isInstance(params12)) {
            ((LinearLayout.LayoutParams) params12).gravity = 80;
        }
        if (FrameLayout.LayoutParams.class.isInstance(params12)) {
            ((FrameLayout.LayoutParams) params12).gravity = 80;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params12)) {
            ((GravityFrameLayout.LayoutParams) params12).gravity = 80;
        }
        ViewHelper.prepareView(frameLayout4);
        if (frameLayout4.getParent() == null) {
            detailContainer.addView(frameLayout4, params12);
        }
        // A full-size stub for R.layout.b67 that keeps its inflated layout's own id.
        ViewStub viewStub22 = new ViewStub(context);
        viewStub22.setId(R.id.b7_);
        viewStub22.setLayoutResource(R.layout.b67);
        ViewGroup.MarginLayoutParams params13 = ViewHelper.generateLayoutParams(-1, -1, detailContainer);
        viewStub22.setInflatedId(-1);
        ViewHelper.prepareView(viewStub22);
        if (viewStub22.getParent() == null) {
            detailContainer.addView(viewStub22, params13);
        }
        // A horizontal row: orientation 0 is LinearLayout.HORIZONTAL. Its single inflated child is
        // given id R.id.bii.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.o_l);
        linearLayout.setOrientation(0);
        Class<ViewGroup.MarginLayoutParams> cls29 = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams params14 = ViewHelper.generateLayoutParams(-2, -2, detailContainer);
        if (cls29.isInstance(params14)) {
            // It sits 98dp below the top and 12dp in from the end. Gravity 8388613 is Gravity.END,
            // which flips side with layout direction.
            params14.topMargin = (int) TypedValue.applyDimension(1, 98.0f, resources.getDisplayMetrics());
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(params14)) {
            params14.setMarginEnd((int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()));
        }
        if (LinearLayout.LayoutParams.class.isInstance(params14)) {
            ((LinearLayout.LayoutParams) params14).gravity = 8388613;
        }
        if (FrameLayout.LayoutParams.class.isInstance(params14)) {
            ((FrameLayout.LayoutParams) params14).gravity = 8388613;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params14)) {
            ((GravityFrameLayout.LayoutParams) params14).gravity = 8388613;
        }
        // setId overrides whatever id the inflated layout's root had, so lookups must use
        // R.id.bii.
        View inflate2 = ViewInflater.inflate(context, R.layout.b6_, linearLayout, false, 0);
        inflate2.setId(R.id.bii);
        if (inflate2.getParent() == null) {
            linearLayout.addView(inflate2);
        }
        ViewHelper.prepareView(linearLayout);
        if (linearLayout.getParent() == null) {
            detailContainer.addView(linearLayout, params14);
        }
        // A 50dp bottom bar that starts GONE. Its background comes from the same theme attribute
        // as detailContainer's (R.attr.ed), and its text colour from R.attr.a02.
        TuxTextView tuxTextView2 = new TuxTextView(context);
        tuxTextView2.setId(R.id.uwg);
        tuxTextView2.setText(2131848615);
        ViewUtils.applyVisibility(8, tuxTextView2);
        tuxTextView2.setGravity(17);
        TypedArray typedArray3 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.ed});
        tuxTextView2.setBackgroundColor(typedArray3.getColor(0, 0));
        typedArray3.recycle();
        TypedArray typedArray4 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.a02});
        tuxTextView2.setTextColor(typedArray4.getColor(0, 0));
        typedArray4.recycle();
        Class<LinearLayout.LayoutParams> cls30 = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams params15 = ViewHelper.generateLayoutParams(-1, (int) TypedValue.applyDimension(1, 50.0f, resources.getDisplayMetrics()), detailContainer);
        if (cls30.isInstance(params15)) {
            ((LinearLayout.LayoutParams) params15).gravity = 80;
        }
        if (FrameLayout.LayoutParams.class.isInstance(params15)) {
            ((FrameLayout.LayoutParams) params15).gravity = 80;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params15)) {
            ((GravityFrameLayout.LayoutParams) params15).gravity = 80;
        }
        new FontAttrBinder();
        // The font style is passed as a plain string, just as with the first text view, so a
        // misspelling still compiles.
        FontAttrBinder.applyFontAttr("app:tux_font", new AttrValue.StringValue("H4_Regular"), tuxTextView2);
        ViewHelper.prepareView(tuxTextView2);
        if (tuxTextView2.getParent() == null) {
            detailContainer.addView(tuxTextView2, params15);
        }
        // Added without explicit params, so ViewGroup.addView keeps any layout params the inflated
        // view already holds. If it holds none, it falls back to the container's defaults.
        View inflate3 = ViewInflater.inflate(context, R.layout.b_f, detailContainer, false, 0);
        inflate3.setId(R.id.vir);
        if (inflate3.getParent() == null) {
            detailContainer.addView(inflate3);
        }
        // Its id is overwritten with R.id.g3a, replacing the one set by R.layout.bar.
        View inflate4 = ViewInflater.inflate(context, R.layout.bar, detailContainer, false, 0);
        inflate4.setId(R.id.g3a);
        if (inflate4.getParent() == null) {
            detailContainer.addView(inflate4);
        }
        // The last child of detailContainer, full size and GONE at first. Under the default
        // drawing order it covers all earlier siblings when shown.
        View transitionCoverView = new TransitionCoverView(context);
        transitionCoverView.setId(R.id.ktn);
        ViewUtils.applyVisibility(8, transitionCoverView);
        ViewGroup.MarginLayoutParams params16 = ViewHelper.generateLayoutParams(-1, -1, detailContainer);
        ViewHelper.prepareView(transitionCoverView);
        if (transitionCoverView.getParent() == null) {
            detailContainer.addView(transitionCoverView, params16);
        }
        // The container is attached to the root only now, once all its children are in place,
        // using the params generated against the root at the start.
        ViewHelper.prepareView(detailContainer);
        if (detailContainer.getParent() == null) {
            videoSeekBarMaskView.addView(detailContainer, containerParams);
        }
        // A full-size stub on the root itself, added after detailContainer, so its inflated view
        // stacks above the container. It is passed 8 (GONE) before being added.
        ViewStub viewStub23 = new ViewStub(context);
        viewStub23.setId(2131402342);
        viewStub23.setLayoutResource(R.layout.b7b);
        ViewUtils.updateVisibility(viewStub23, 8);
        ViewGroup.MarginLayoutParams params17 = ViewHelper.generateLayoutParams(-1, -1, videoSeekBarMaskView);
        viewStub23.setInflatedId(-1);
        ViewHelper.prepareView(viewStub23);
        if (viewStub23.getParent() == null) {
            videoSeekBarMaskView.addView(viewStub23, params17);
        }
        ViewHelper.prepareView(videoSeekBarMaskView);
        // The caller-derived rootParams are applied only now, just before the optional attach.
        // viewGroup.addView without params then uses these on the root.
        ViewUtils.applyLayoutParams(videoSeekBarMaskView, rootParams);
        if (viewGroup != null && attachToRoot) {
            viewGroup.addView(videoSeekBarMaskView);
        }
        // The root is returned even when it was attached. Callers that expect the parent back, as
        // LayoutInflater gives when attaching, must adjust.
        return videoSeekBarMaskView;
    }
}
