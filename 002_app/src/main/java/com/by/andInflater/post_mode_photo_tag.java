/*
 * Builds a small pill with a 16dp icon followed by a one-line label, both centered in a
 * LinearLayout with a drawable background. The icon and text are styled through the attribute
 * binders, then each child is bound and added. The pill itself is then bound, given wrap-content
 * params with an end margin, and attached only when a parent is passed with attach true. The pill
 * is returned either way.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import binder.FontAttrBinder;
import binder.IconAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attrvalue.AttrValue;

public class post_mode_photo_tag implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup parent, boolean attach) {
        // The plain resources only supply display metrics for the icon size and the label height.
        Resources resources = context.getResources();
        // Padding, margins and child styling come from the themed context
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.hi);
        Resources themedResources = themedContext.getResources();
        LinearLayout linearLayout = new LinearLayout(themedContext);
        linearLayout.setId(R.id.r7_);
        // Each setPadding call rewrites all four sides from the current getters. This pair
        // therefore sets left, then right, to the same dimension and keeps top, bottom and the
        // side set by the other call.
        linearLayout.setPadding((int) themedResources.getDimension(R.dimen.ur), linearLayout.getPaddingTop(), linearLayout.getPaddingRight(), linearLayout.getPaddingBottom());
        linearLayout.setPadding(linearLayout.getPaddingLeft(), linearLayout.getPaddingTop(), (int) themedResources.getDimension(R.dimen.ur), linearLayout.getPaddingBottom());
        // 17 is Gravity.CENTER, and a LinearLayout defaults to horizontal orientation, so the icon
        // and label sit side by side centered in the pill.
        linearLayout.setGravity(17);
        linearLayout.setBackgroundResource(R.drawable.aq2);
        Class layoutClass = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams createLayoutParams = ViewHelper.createLayoutParams(-2, -2, parent);
        if (layoutClass.isInstance(createLayoutParams)) {
            createLayoutParams.setMarginEnd((int) themedResources.getDimension(R.dimen.ux));
        }
        TuxIconView tuxIconView = new TuxIconView(themedContext);
        tuxIconView.setId(R.id.m_e);
        tuxIconView.setScaleType(ImageView.ScaleType.FIT_XY);
        layoutClass = ViewGroup.MarginLayoutParams.class;
        // Unit 1 is dp: at density 2.0 the 16dp square becomes 32 by 32 pixels, and the int cast
        // drops any fraction.
        ViewGroup.MarginLayoutParams iconLayoutParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 16f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 16f, resources.getDisplayMetrics()));
        if (layoutClass.isInstance(iconLayoutParams)) {
            iconLayoutParams.setMarginEnd((int) TypedValue.applyDimension(1, 2f, themedResources.getDisplayMetrics()));
        }
        new IconAttrBinder();
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130774788", "raw"), tuxIconView);
        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131099781", "attr"), tuxIconView);
        ViewHelper.bindView(tuxIconView);
        if (tuxIconView.getParent() == null) {
            linearLayout.addView(tuxIconView, iconLayoutParams);
        }
        TuxTextView tuxTextView = new TuxTextView(themedContext);
        tuxTextView.setId(R.id.tv_label);
        tuxTextView.setGravity(17);
        tuxTextView.setMaxLines(1);
        tuxTextView.setText(2131829871);
        // The label color comes from one theme attribute. getColor falls back to 0, fully
        // transparent, if the theme does not resolve it, and the TypedArray is recycled once it
        // has been read.
        TypedArray obtainStyledAttributes = themedContext.getTheme().obtainStyledAttributes(new int[]{R.attr.er});
        tuxTextView.setTextColor(obtainStyledAttributes.getColor(0, 0));
        obtainStyledAttributes.recycle();
        layoutClass = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams labelLayoutParams = new LinearLayout.LayoutParams(-2, (int) TypedValue.applyDimension(1, 22f, resources.getDisplayMetrics()));
        if (layoutClass.isInstance(labelLayoutParams)) {
            // Because the cast truncates, 0.5dp becomes 1px at density 2.0 but 0px at density 1.5,
            // where 0.75 rounds down.
            labelLayoutParams.topMargin = (int) TypedValue.applyDimension(1, 0.5f, themedResources.getDisplayMetrics());
        }
        new FontAttrBinder();
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Semibold"), tuxTextView);
        ViewHelper.bindView(tuxTextView);
        if (tuxTextView.getParent() == null) {
            linearLayout.addView(tuxTextView, labelLayoutParams);
        }
        ViewHelper.bindView(linearLayout);
        ViewUtils.applyLayoutParams(linearLayout, createLayoutParams);
        if (parent != null && attach) {
            parent.addView(linearLayout);
        }
        return linearLayout;
    }
}
