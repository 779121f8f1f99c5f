/*
 * Builds a fixed 88 by 122dp cell: an 80dp avatar at top centre, a 26dp icon badge on the avatar's
 * bottom-right corner, and a one-line label with fixed text at the bottom. The avatar is built
 * from a themed context (style z6) and sized through an ImageAttrBinder instance. The badge and
 * the label both constrain to the avatar id wn3, so that id ties all three views together and must
 * match everywhere it is used.
 */
package com.by.andInflater;

import app.ui.AvatarView3;
import ui.ConstraintLayoutParams;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import binder.FontAttrBinder;
import binder.IconAttrBinder;

import image.ImageAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class feed_skylight_go_live_cell_layout implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup group, boolean attachToRoot) {
        Resources res = context.getResources();
        ConstraintLayout rootView = new androidx.constraintlayout.widget.ConstraintLayout(context);
        // Only the bottom padding changes, and the label's bottom constraint to the parent lands
        // 8dp above the cell's edge.
        rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(), rootView.getPaddingRight(), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, res.getDisplayMetrics())); // 8dp value
        ViewGroup.MarginLayoutParams rootGroupLayoutParams = ViewHelper.createLayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 88, res.getDisplayMetrics()), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 122, res.getDisplayMetrics()), group);
        // Only the avatar is built from this wrapper, so only its theme attributes resolve against
        // style z6 layered over the caller's theme.
        ContextThemeWrapper context1 = new ContextThemeWrapper(context, R.style.z6);
        AvatarView3 avatarView = new AvatarView3(context1);
        avatarView.setId(R.id.wn3);
        ConstraintLayoutParams layoutParamsForImage = new ConstraintLayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, res.getDisplayMetrics()), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, res.getDisplayMetrics()));
        // Top, start and end all constrain to the parent, which keeps the 80dp avatar at the top
        // and centred, with 4dp on each side of the 88dp cell.
        if (ConstraintLayoutParams.class.isInstance(layoutParamsForImage)) {
            ConstraintLayoutParams.class.cast(layoutParamsForImage).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        }
if (ConstraintLayoutParams.class.isInstance(layoutParamsForImage)) {
    ConstraintLayoutParams.class.cast(layoutParamsForImage).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
}
if (ConstraintLayoutParams.class.isInstance(layoutParamsForImage)) {
    ConstraintLayoutParams.class.cast(layoutParamsForImage).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
}

        // Unlike the static binders used elsewhere, this binder is an instance. The size token is
        // recorded with put and then applied to avatarView with apply, in that order.
        ImageAttrBinder imageAttrBinder = new ImageAttrBinder();
        imageAttrBinder.put("app:tux_avatarSize", new AttrValue.Literal("size64"), avatarView);
        imageAttrBinder.apply(avatarView);
        ViewHelper.onInflated(avatarView);
        if( avatarView.getParent() == null){
            rootView.addView(avatarView, layoutParamsForImage);
        }
        TuxIconView ttIconView1 = new com.bytedance.tux.icon.TuxIconView(context);
        ttIconView1.setId(R.id.jjo);
        // The 3dp elevation lifts the badge above the avatar in drawing order, in addition to it
        // being added after the avatar.
        ViewUtils.setElevation(ttIconView1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, res.getDisplayMetrics())); // 3dp value
        ViewUtils.setViewFlag(ttIconView1, 0);
        ttIconView1.setBackgroundResource(R.drawable.buh);
        // Screen readers skip the badge.
        ttIconView1.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // The badge box is 26 by 26dp with background buh, and the icon glyph inside it is set to
        // 12 by 12dp.
        ConstraintLayoutParams ttIconView1LayoutParams = new ConstraintLayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, res.getDisplayMetrics()), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, res.getDisplayMetrics()));
        new IconAttrBinder();
        IconAttrBinder.apply("app:tux_iconWidth", new AttrValue.Dimension("12", "dp"), ttIconView1);
        IconAttrBinder.apply("app:tux_iconHeight", new AttrValue.Dimension("12", "dp"), ttIconView1);
        if (android.widget.RelativeLayout.LayoutParams.class.isInstance(ttIconView1LayoutParams)) {
    android.widget.RelativeLayout.LayoutParams.class.cast(ttIconView1LayoutParams).addRule(RelativeLayout.CENTER_VERTICAL, -1);
}
        // The icon comes from a raw resource and is tinted from a theme attribute, and fitCenter
        // scales it to fit inside the glyph bounds while keeping its aspect ratio.
        IconAttrBinder.apply("app:tux_icon", new AttrValue.Resource("2130775066", "raw"), ttIconView1);
        IconAttrBinder.apply("app:tux_tintColor", new AttrValue.Resource("2131099781", "attr"), ttIconView1);
        IconAttrBinder.apply("app:actualImageScaleType", new AttrValue.Literal("fitCenter"), ttIconView1);
        // Constraining end and bottom to the avatar's end and bottom puts the badge's bottom-right
        // corner on the avatar's bottom-right corner, so the badge lies inside the avatar's box.
        if (ConstraintLayoutParams.class.isInstance(ttIconView1LayoutParams)) {
    ConstraintLayoutParams.class.cast(ttIconView1LayoutParams).endToEnd = R.id.wn3;
}

if (ConstraintLayoutParams.class.isInstance(ttIconView1LayoutParams)) {
    ConstraintLayoutParams.class.cast(ttIconView1LayoutParams).bottomToBottom = R.id.wn3;
}

        ViewHelper.onInflated(ttIconView1);
        if( ttIconView1.getParent() == null){
            rootView.addView(ttIconView1, ttIconView1LayoutParams);
        }
        TuxTextView ttTextView2 = new com.bytedance.tux.input.TuxTextView(context);
        ttTextView2.setId(R.id.wn2);
        // As with the name in the other cells, the label is capped at 72dp and one line, and
        // longer text ends in an ellipsis.
        ttTextView2.setMaxWidth((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, res.getDisplayMetrics()));
        ttTextView2.setMaxLines(1);
        ttTextView2.setEllipsize(TextUtils.TruncateAt.END);
        ttTextView2.setGravity(Gravity.CENTER);
        int[] ttTextView2Color = {R.attr.er};
        TypedArray a2 = context.getTheme().obtainStyledAttributes(ttTextView2Color);
        int primaryColor2 = a2.getColor(0,0);
        ttTextView2.setTextColor(primaryColor2);
        a2.recycle();
        // The text is fixed from a string resource rather than filled in later, unlike the name
        // label in the story cell.
        ttTextView2.setText(2131843311);
        ConstraintLayoutParams ttTextView2LayoutParams1 = new ConstraintLayoutParams(-2, -2);
        new FontAttrBinder();
		FontAttrBinder.apply("app:tux_font", new AttrValue.Literal("P3_Semibold"), ttTextView2);
        // Start and end to wn3 centre the label under the avatar, and bottom to the parent anchors
        // it on the padded bottom edge.
        if (ConstraintLayoutParams.class.isInstance(ttTextView2LayoutParams1)) {
    ConstraintLayoutParams.class.cast(ttTextView2LayoutParams1).startToStart = R.id.wn3;
}

if (ConstraintLayoutParams.class.isInstance(ttTextView2LayoutParams1)) {
    ConstraintLayoutParams.class.cast(ttTextView2LayoutParams1).endToEnd = R.id.wn3;
}

if (ConstraintLayoutParams.class.isInstance(ttTextView2LayoutParams1)) {
    ConstraintLayoutParams.class.cast(ttTextView2LayoutParams1).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
}

        ViewHelper.onInflated(ttTextView2);
        if( ttTextView2.getParent() == null){
            rootView.addView(ttTextView2, ttTextView2LayoutParams1);
        }
        ViewHelper.onInflated(rootView);
        ViewUtils.setLayoutParams(rootView, rootGroupLayoutParams);
        // The root is attached only when a parent exists and attachToRoot is true, and the cell
        // itself is returned in both cases.
        if (group != null && attachToRoot) {
            group.addView(rootView);
        }
        return rootView;
    }
}
