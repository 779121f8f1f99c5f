/*
 * Builds a promo card in code on a ConstraintLayout. The card holds a 40dp avatar, a one-line
 * title, a small capsule button, a subtitle, a 172dp image box, an avatar stack and a caption.
 * Each child gets an id, a size and constraints that point at the parent or at sibling ids, and is
 * added only if it has no parent yet. The title's id serves as the start edge for the subtitle,
 * image box and avatar stack, so those views line up in one column beside the avatar. The root's
 * params are computed first, against the caller's viewGroup, and applied after every child is
 * added.
 */
package com.by.andInflater;

import ui.ActionButton;
import app.ui.AvatarStackView;
import ui.ConstraintLayoutParams;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.widget.RadiusLayout;
import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

import avatarattrs.AvatarAttrs;

import binders.ButtonAttrBinder;
import binders.FontAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attrs.AttrValue;

// Builds the story reveal promo card layout in code instead of inflating it from XML.
public class friends_tab_v3_story_reveal_promo_card implements ViewFactory {
    /**
     * Returns the card root whether or not it was attached. It is added to viewGroup only when
     * viewGroup is non-null and attachToRoot is true.
     */
    @Override
    public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        Resources resources = context.getResources();
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        // 16dp padding on all sides, for example 48px at density 3.0. Constraints to the parent
        // (id 0 in ConstraintLayout) are measured inside this padding.
        constraintLayout.setPadding((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
        // The card fills its parent's width (-1) and wraps its height (-2).
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-1, -2, viewGroup);
        AvatarComponentView avatarComponentView = new AvatarComponentView(context);
        avatarComponentView.setId(R.id.j3p);
        avatarComponentView.setClipChildren(false);
        // A 40dp square pinned to the parent's start and top. A size value of size40 is also
        // passed to the avatar through AvatarAttrs.
        ConstraintLayoutParams constraintLayoutParams2 = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 40.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 40.0f, resources.getDisplayMetrics()));
        new AvatarAttrs();
        AvatarAttrs.applySize(new AttrValue.StringValue("size40"), avatarComponentView);
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams2)) {
            constraintLayoutParams2.startToStart = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams2)) {
            constraintLayoutParams2.topToTop = 0;
        }
        ViewHelper.prepare(avatarComponentView);
        // Each add is guarded because addView throws IllegalStateException for a child that
        // already has a parent.
        if (avatarComponentView.getParent() == null) {
            constraintLayout.addView(avatarComponentView, constraintLayoutParams2);
        }
        TuxTextView tuxTextView = new TuxTextView(context);
        tuxTextView.setId(R.id.j3w);
        tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
        // setText with an int loads a string resource. The title is one line, ellipsized at the
        // end when it is too long.
        tuxTextView.setText(2131850729);
        tuxTextView.setMaxLines(1);
        // getColor returns 0, which is transparent, if attribute a2a is missing. Each TypedArray
        // is recycled after its single read.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{R.attr.a2a});
        tuxTextView.setTextColor(obtainStyledAttributes.getColor(0, 0));
        obtainStyledAttributes.recycle();
        // Width 0 is match-constraint: the title stretches from the avatar's end to the button's
        // start, less its 12dp start margin. The endToStart reference to j3r comes before the
        // button exists, which works because ConstraintLayout resolves sibling ids at layout time.
        ConstraintLayoutParams constraintLayoutParams3 = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()), -2);
        if (ViewGroup.MarginLayoutParams.class.isInstance(constraintLayoutParams3)) {
            constraintLayoutParams3.setMarginStart((int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()));
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams3)) {
            constraintLayoutParams3.endToStart = R.id.j3r;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams3)) {
            // Because startToEnd points at the 40dp avatar, the title starts 16 + 40 + 12 = 68dp
            // from the card's start edge. The subtitle, image box and stack reuse that edge
            // through startToStart j3w.
            constraintLayoutParams3.startToEnd = R.id.j3p;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams3)) {
            constraintLayoutParams3.topToTop = 0;
        }
        new FontAttrBinder();
        FontAttrBinder.applyAttr("app:tux_font", new AttrValue.StringValue("Headline_Semibold"), tuxTextView);
        ViewHelper.prepare(tuxTextView);
        if (tuxTextView.getParent() == null) {
            constraintLayout.addView(tuxTextView, constraintLayoutParams3);
        }
        // The button is 60dp by 24dp. Its top is tied to the avatar's top and its end to the
        // parent's end, so it sits in the top-end corner level with the avatar.
        ActionButton actionButton2 = new ActionButton(context);
        actionButton2.setId(R.id.j3r);
        actionButton2.setEllipsize(TextUtils.TruncateAt.END);
        actionButton2.setText(2131850728);
        // Unit 2 is sp, so the 12 scales with the user's font-size setting. The capsule, size,
        // variant, font and 10dp minimum text size values go through ButtonAttrBinder.
        actionButton2.setTextSize(2, 12.0f);
        ConstraintLayoutParams constraintLayoutParams4 = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 60.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 24.0f, resources.getDisplayMetrics()));
        new ButtonAttrBinder();
        ButtonAttrBinder.applyAttr("app:tux_buttonCapsule", new AttrValue.StringValue("true"), actionButton2);
        ButtonAttrBinder.applyAttr("app:tux_buttonSize", new AttrValue.StringValue("tiny"), actionButton2);
        ButtonAttrBinder.applyAttr("app:tux_buttonVariant", new AttrValue.StringValue("secondary"), actionButton2);
        ButtonAttrBinder.applyAttr("app:tux_font", new AttrValue.StringValue("P3_Semibold"), actionButton2);
        ButtonAttrBinder.applyAttr("app:tux_minTextSize", new AttrValue.DimensionValue("10", "dp"), actionButton2);
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams4)) {
            constraintLayoutParams4.topToTop = R.id.j3p;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams4)) {
            constraintLayoutParams4.endToEnd = 0;
        }
        ViewHelper.prepare(actionButton2);
        if (actionButton2.getParent() == null) {
            constraintLayout.addView(actionButton2, constraintLayoutParams4);
        }
        TuxTextView tuxTextView2 = new TuxTextView(context);
        tuxTextView2.setId(R.id.j3v);
        tuxTextView2.setText(2131850727);
        tuxTextView2.setEllipsize(TextUtils.TruncateAt.END);
        tuxTextView2.setMaxLines(1);
        TypedArray obtainStyledAttributes2 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.a2a});
        tuxTextView2.setTextColor(obtainStyledAttributes2.getColor(0, 0));
        obtainStyledAttributes2.recycle();
        // The subtitle is 0dp wide and sits 6dp below the title, from the title's start to the
        // parent's end. Its end is the parent, not the button, so it can be wider than the title.
        ConstraintLayoutParams constraintLayoutParams5 = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()), -2);
        if (ViewGroup.MarginLayoutParams.class.isInstance(constraintLayoutParams5)) {
            constraintLayoutParams5.topMargin = (int) TypedValue.applyDimension(1, 6.0f, resources.getDisplayMetrics());
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams5)) {
            constraintLayoutParams5.topToBottom = R.id.j3w;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams5)) {
            constraintLayoutParams5.startToStart = R.id.j3w;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams5)) {
            constraintLayoutParams5.endToEnd = 0;
        }
        new FontAttrBinder();
        FontAttrBinder.applyAttr("app:tux_font", new AttrValue.StringValue("H4_Regular"), tuxTextView2);
        ViewHelper.prepare(tuxTextView2);
        if (tuxTextView2.getParent() == null) {
            constraintLayout.addView(tuxTextView2, constraintLayoutParams5);
        }
        // The image box takes its background from attribute a0q and is 172dp tall (516px at
        // density 3.0). It spans from the title's start to the parent's end, one dimen ty below
        // the subtitle.
        RadiusLayout radiusLayout = new RadiusLayout(context);
        radiusLayout.setId(R.id.j3u);
        TypedArray obtainStyledAttributes3 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.a0q});
        radiusLayout.setBackgroundColor(obtainStyledAttributes3.getColor(0, 0));
        obtainStyledAttributes3.recycle();
        ConstraintLayoutParams constraintLayoutParams6 = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 172.0f, resources.getDisplayMetrics()));
        if (ViewGroup.MarginLayoutParams.class.isInstance(constraintLayoutParams6)) {
            constraintLayoutParams6.topMargin = (int) resources.getDimension(R.dimen.ty);
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams6)) {
            constraintLayoutParams6.topToBottom = R.id.j3v;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams6)) {
            constraintLayoutParams6.startToStart = R.id.j3w;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams6)) {
            constraintLayoutParams6.endToEnd = 0;
        }
        AppCompatImageView appCompatImageView = new AppCompatImageView(context);
        appCompatImageView.setId(R.id.j3t);
        // A null content description leaves the image without a spoken label. CENTER_CROP scales
        // the image to cover the match_parent box and crops whatever overflows.
        appCompatImageView.setContentDescription(null);
        appCompatImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.MarginLayoutParams imageParams = ViewHelper.createLayoutParams(-1, -1, radiusLayout);
        ViewHelper.prepare(appCompatImageView);
        if (appCompatImageView.getParent() == null) {
            radiusLayout.addView(appCompatImageView, imageParams);
        }
        ViewHelper.prepare(radiusLayout);
        if (radiusLayout.getParent() == null) {
            constraintLayout.addView(radiusLayout, constraintLayoutParams6);
        }
        // The avatar stack wraps its size and sits one dimen ty below the image box, aligned to
        // the title's start.
        View avatarStackView = new AvatarStackView(context);
        avatarStackView.setId(R.id.j3q);
        ConstraintLayoutParams constraintLayoutParams7 = new ConstraintLayoutParams(-2, -2);
        if (ViewGroup.MarginLayoutParams.class.isInstance(constraintLayoutParams7)) {
            constraintLayoutParams7.topMargin = (int) resources.getDimension(R.dimen.ty);
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams7)) {
            constraintLayoutParams7.topToBottom = R.id.j3u;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams7)) {
            constraintLayoutParams7.startToStart = R.id.j3w;
        }
        ViewHelper.prepare(avatarStackView);
        if (avatarStackView.getParent() == null) {
            constraintLayout.addView(avatarStackView, constraintLayoutParams7);
        }
        TuxTextView tuxTextView3 = new TuxTextView(context);
        tuxTextView3.setId(R.id.j3s);
        tuxTextView3.setEllipsize(TextUtils.TruncateAt.END);
        tuxTextView3.setMaxLines(1);
        // The caption reads its color from attribute a2d, unlike the title and subtitle, which
        // both use a2a.
        TypedArray obtainStyledAttributes4 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.a2d});
        tuxTextView3.setTextColor(obtainStyledAttributes4.getColor(0, 0));
        obtainStyledAttributes4.recycle();
        // The caption is 0dp wide, running from 8dp past the stack's end to the parent's end.
        // Tying both its top and bottom to the stack centers it vertically on the stack.
        ConstraintLayoutParams constraintLayoutParams8 = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()), -2);
        if (ViewGroup.MarginLayoutParams.class.isInstance(constraintLayoutParams8)) {
            constraintLayoutParams8.setMarginStart((int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()));
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams8)) {
            constraintLayoutParams8.bottomToBottom = R.id.j3q;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams8)) {
            constraintLayoutParams8.endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams8)) {
            constraintLayoutParams8.startToEnd = R.id.j3q;
        }
        if (ConstraintLayoutParams.class.isInstance(constraintLayoutParams8)) {
            constraintLayoutParams8.topToTop = R.id.j3q;
        }
        new FontAttrBinder();
        FontAttrBinder.applyAttr("app:tux_font", new AttrValue.StringValue("H4_Regular"), tuxTextView3);
        ViewHelper.prepare(tuxTextView3);
        if (tuxTextView3.getParent() == null) {
            constraintLayout.addView(tuxTextView3, constraintLayoutParams8);
        }
        // Root params are applied only after all children are in. With attachToRoot false or a
        // null viewGroup, the card is returned unattached for the caller to add.
        ViewHelper.prepare(constraintLayout);
        ViewUtils.setLayoutParams(constraintLayout, rootParams);
        if (viewGroup != null && attachToRoot) {
            viewGroup.addView(constraintLayout);
        }
        return constraintLayout;
    }
}
