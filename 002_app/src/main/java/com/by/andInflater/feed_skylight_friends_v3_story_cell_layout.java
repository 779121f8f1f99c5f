/*
 * Builds one fixed-size cell, 88 by 122dp: an 80dp avatar pinned to the top centre and a one-line
 * label anchored to the bottom. The label's horizontal constraints point at the avatar's id wnc,
 * so the avatar is given that id and added first. The root gets 8dp of bottom padding, which the
 * label's bottom constraint respects.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

import avatar.AvatarAttrs;

import binder.FontAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class feed_skylight_friends_v3_story_cell_layout implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup group, boolean attachToRoot) {
        Resources res = context.getResources();
        ConstraintLayout rootView = new androidx.constraintlayout.widget.ConstraintLayout(context);
        // Only the bottom padding changes. ConstraintLayout measures parent constraints from the
        // padded edge, so the label's bottom sits 8dp above the cell's bottom.
        rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(), rootView.getPaddingRight(), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, res.getDisplayMetrics())); // 8dp value
        // In a cell 88dp wide, the centred 80dp avatar leaves 4dp on each side. Vertically, 122
        // minus 80 for the avatar minus 8 for the padding leaves 34dp for the label.
        ViewGroup.MarginLayoutParams rootGroupLayoutParams = ViewHelper.createLayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 88, res.getDisplayMetrics()), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 122, res.getDisplayMetrics()), group);
        AvatarComponentView avatarView = new com.ss.android.ugc.aweme.avatar.AvatarComponentView(context);
        avatarView.setId(R.id.wnc);
        ConstraintLayoutParams avatarLayoutParams = new ConstraintLayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, res.getDisplayMetrics()), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, res.getDisplayMetrics()));
        // Constraining the top to the parent and both start and end to the parent places the
        // avatar at the top and centres it horizontally.
        if (ConstraintLayoutParams.class.isInstance(avatarLayoutParams)) {
            ConstraintLayoutParams.class.cast(avatarLayoutParams).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        }
if (ConstraintLayoutParams.class.isInstance(avatarLayoutParams)) {
    ConstraintLayoutParams.class.cast(avatarLayoutParams).startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
}
if (ConstraintLayoutParams.class.isInstance(avatarLayoutParams)) {
    ConstraintLayoutParams.class.cast(avatarLayoutParams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
}

        new AvatarAttrs();
        // The avatar size is passed as a literal token, separate from the 80dp box that the layout
        // params give.
        AvatarAttrs.apply(new AttrValue.Literal("size64"), avatarView);
        ViewHelper.onInflated(avatarView);
        if( avatarView.getParent() == null){
            rootView.addView(avatarView, avatarLayoutParams);
        }
        TuxTextView ttTextView2 = new com.bytedance.tux.input.TuxTextView(context);
        ttTextView2.setId(R.id.wnd);
        // The name is capped at 72dp wide and one line, and longer text is cut at the end with an
        // ellipsis.
        ttTextView2.setMaxWidth((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, res.getDisplayMetrics()));
        ttTextView2.setMaxLines(1);
        ttTextView2.setEllipsize(TextUtils.TruncateAt.END);
        ttTextView2.setGravity(Gravity.CENTER);
        // The text colour is resolved from the theme; a missing attribute gives 0, which is
        // transparent.
        int[] ttTextView2Color = {R.attr.er};
        TypedArray a2 = context.getTheme().obtainStyledAttributes(ttTextView2Color);
        int primaryColor2 = a2.getColor(0,0);
        ttTextView2.setTextColor(primaryColor2);
        a2.recycle();
        ConstraintLayoutParams ttTextView2LayoutParams1 = new ConstraintLayoutParams(-2, -2);
        new FontAttrBinder();
		FontAttrBinder.apply("app:tux_font", new AttrValue.Literal("P3_Semibold"), ttTextView2);
        // Constraining start and end to the avatar centres the label under it. Because the label
        // is at most 72dp wide and the avatar is 80dp, the label never grows wider than the
        // avatar.
        if (ConstraintLayoutParams.class.isInstance(ttTextView2LayoutParams1)) {
    ConstraintLayoutParams.class.cast(ttTextView2LayoutParams1).startToStart = R.id.wnc;
}

if (ConstraintLayoutParams.class.isInstance(ttTextView2LayoutParams1)) {
    ConstraintLayoutParams.class.cast(ttTextView2LayoutParams1).endToEnd = R.id.wnc;
}

if (ConstraintLayoutParams.class.isInstance(ttTextView2LayoutParams1)) {
    ConstraintLayoutParams.class.cast(ttTextView2LayoutParams1).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
}

        ViewHelper.onInflated(ttTextView2);
        if( ttTextView2.getParent() == null){
            rootView.addView(ttTextView2, ttTextView2LayoutParams1);
        }
        // The root's layout params are applied only after both children have been added.
        ViewHelper.onInflated(rootView);
        ViewUtils.setLayoutParams(rootView, rootGroupLayoutParams);
        if (group != null && attachToRoot) {
            group.addView(rootView);
        }
        return rootView;
    }
}
