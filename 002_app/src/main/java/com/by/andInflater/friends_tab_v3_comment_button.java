/*
 * Creates a horizontal LinearLayout in code with a 22dp comment icon followed by a count text,
 * each centred vertically in the row. The icon gets its drawable and tint from IconAttrBinder. The
 * count gets its color from a theme attribute and its font from FontAttrBinder. The icon is added
 * before the count, so the icon comes first in the row. The root's params are made first but
 * applied after both children are added, and the root is attached to viewGroup only when
 * attachToRoot is set.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import binding.IconAttrBinder;
import binding.FontAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

// Builds the comment icon with its count text in code.
public class friends_tab_v3_comment_button implements ViewFactory {


    @Override

    public final View createView(Context ctx, ViewGroup viewGroup, boolean attachToRoot) {

        Resources res = ctx.getResources();

        LinearLayout root = new LinearLayout(ctx);

        root.setId(R.id.eos);

        // Gravity 1 is CENTER_HORIZONTAL, which centres the children as a group across the row's
        // width.
        root.setGravity(1);

        // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES; the orientation value 0 set below is HORIZONTAL.
        root.setImportantForAccessibility(1);

        root.setClipChildren(false);

        root.setOrientation(0);

        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-2, -2, viewGroup);

        

        TuxIconView iconView = new TuxIconView(ctx);

        iconView.setId(R.id.ehf);

        // The icon carries a string resource as its content description but cannot take focus,
        // either normally or in touch mode.
        iconView.setContentDescription(ctx.getResources().getString(R.string.fs5));

        iconView.setFocusable(false);

        iconView.setFocusableInTouchMode(false);

        

        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams ((int) TypedValue.applyDimension(1, 22.0f, res.getDisplayMetrics()) ,(int) TypedValue.applyDimension(1, 22.0f, res.getDisplayMetrics()) );

        

        new IconAttrBinder();

        // Each value is passed with a type tag for the binder to resolve: raw for the icon
        // drawable and attr for the tint taken from the theme.
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130772797", "raw"), iconView);

        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100652", "attr"), iconView);

        if (ViewGroup.MarginLayoutParams.class.isInstance(iconParams)){

            // An end margin from a dimension resource, in pixels, leaves a gap between the icon
            // and the count.
            iconParams.setMarginEnd((int) res.getDimension(R.dimen.uo));

        }

        if (LinearLayout.LayoutParams.class.isInstance(iconParams)){

            // Layout gravity 17 is CENTER; in a horizontal LinearLayout only its vertical part
            // applies, so the icon is centred within the row's height.
            iconParams.gravity = 17;

        }

        if (FrameLayout.LayoutParams.class.isInstance(iconParams)){

            ((FrameLayout.LayoutParams) (Object) iconParams).gravity = 17;

        }

        if (GravityFrameLayout.LayoutParams.class.isInstance(iconParams)){

            ((GravityFrameLayout.LayoutParams) (Object) iconParams).gravity = 17;

        }

        ViewHelper.bind(iconView);

        if (iconView.getParent() == null) {

            root.addView(iconView, iconParams);

        }

        

        TuxTextView countView = new TuxTextView(ctx);

        countView.setId(R.id.eit);

        final int[] textColorAttrs = new int[]{R.attr.a2a};

        // Reads the text color from the theme: slot 0 of the one-slot array, falling back to 0 if
        // the attribute is missing. The array is recycled after the read.
        TypedArray colors = ctx.getTheme().obtainStyledAttributes(textColorAttrs);

        countView.setTextColor(colors.getColor(0, 0));

        colors.recycle();

 

        LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams (-2 ,-2 );

        if (LinearLayout.LayoutParams.class.isInstance(countParams)){

            countParams.gravity = 17;

        }

        if (FrameLayout.LayoutParams.class.isInstance(countParams)){

            ((FrameLayout.LayoutParams) (Object) countParams).gravity = 17;

        }

        if (GravityFrameLayout.LayoutParams.class.isInstance(countParams)){

            ((GravityFrameLayout.LayoutParams) (Object) countParams).gravity = 17;

        }

        new FontAttrBinder();

        // The count text wraps both ways and takes the P2_Semibold font style.
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Semibold"), countView);

        ViewHelper.bind(countView);

        if (countView.getParent() == null) {

            root.addView(countView, countParams);

        }

        

        ViewHelper.bind(root);

        ViewUtils.applyLayoutParams(root, rootParams);

        // The root is attached only when viewGroup is non-null and attachToRoot is set; it is
        // returned in every case.
        if (viewGroup != null && attachToRoot) {

            viewGroup.addView(root);

        }

        

        return root;

    }

}
