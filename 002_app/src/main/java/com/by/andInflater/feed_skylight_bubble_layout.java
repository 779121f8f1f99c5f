/*
 * Builds a small bubble: a FrameLayout holding one centred TuxTextView with a trailing drawable, a
 * text colour from the theme and the P2_Semibold font. The child is fully set up and added to the
 * frame before the frame gets its own layout params. The frame joins the parent only when a parent
 * is given and attachToRoot is true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import binder.FontAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class feed_skylight_bubble_layout implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup group, boolean attachToRoot) {
        Resources res = context.getResources();
        FrameLayout rootView = new android.widget.FrameLayout(context);
        rootView.setId(R.id.ia6);
        // Each setPadding call replaces one side and reads the other sides back. After both calls
        // the frame has 10dp on the left and 6dp on the right, and its top and bottom are
        // unchanged.
        rootView.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, res.getDisplayMetrics()), rootView.getPaddingTop(), rootView.getPaddingRight(), rootView.getPaddingBottom());
        rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, res.getDisplayMetrics()), rootView.getPaddingBottom());
        ViewGroup.MarginLayoutParams rootGroupLayoutParams = ViewHelper.createLayoutParams(-2, -2, group);
        TuxTextView ttTextView0 = new com.bytedance.tux.input.TuxTextView(context);
        ttTextView0.setId(R.id.ia7);
        ttTextView0.setGravity(Gravity.CENTER);
        int[] colorAttr = {R.attr.et};
        // The colour is resolved against the current theme, and a missing attribute falls back to
        // 0, which is fully transparent. The TypedArray is recycled right after the read, so it
        // must not be used after that.
        TypedArray a = context.getTheme().obtainStyledAttributes(colorAttr);
        int originColor = a.getColor(0,0);
        ttTextView0.setTextColor(originColor);
        a.recycle();
        // The width wraps the text and the height is fixed at 24dp, which is 72px at a density of
        // 3.0.
        FrameLayout.LayoutParams editLayoutParams = new android.widget.FrameLayout.LayoutParams(-2, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, res.getDisplayMetrics()));
        if (android.widget.LinearLayout.LayoutParams.class.isInstance(editLayoutParams)) {
            android.widget.LinearLayout.LayoutParams.class.cast(editLayoutParams).gravity = Gravity.CENTER_HORIZONTAL;
        }
// editLayoutParams is a FrameLayout.LayoutParams, so this branch always runs and centres the text
// horizontally in the frame.
if (FrameLayout.LayoutParams.class.isInstance(editLayoutParams)) {
    FrameLayout.LayoutParams.class.cast(editLayoutParams).gravity = Gravity.CENTER_HORIZONTAL;
}
if (GravityFrameLayout.LayoutParams.class.isInstance(editLayoutParams)) {
    GravityFrameLayout.LayoutParams.class.cast(editLayoutParams).gravity = Gravity.CENTER_HORIZONTAL;
}

        new FontAttrBinder();
		FontAttrBinder.apply("app:tux_font", new AttrValue.Literal("P2_Semibold"), ttTextView0);
        // The drawable goes only on the right of the text, with null on the other three sides, and
        // its intrinsic size sets its bounds.
        ttTextView0.setCompoundDrawablesWithIntrinsicBounds(null,null, context.getResources().getDrawable(R.drawable.c19), null) ;
        ViewHelper.onInflated(ttTextView0);
        // addView throws if the child already has a parent, so the add is skipped in that case.
        if( ttTextView0.getParent() == null){
            rootView.addView(ttTextView0, editLayoutParams);
        }
        ViewHelper.onInflated(rootView);
        ViewUtils.setLayoutParams(rootView, rootGroupLayoutParams);
        if (group != null && attachToRoot) {
            group.addView(rootView);
        }
        return rootView;
    }
}
