/*
 * Builds in code a horizontal row holding a 14dp icon and a single-line text, both centred
 * vertically, under theme overlay R.style.xn. All views are created with the themed wrapper so
 * that attributes resolve against the overlay. Each child is added to the row after its params and
 * bindings are set. The row's own params are applied last, and the row is attached to viewGroup
 * only when viewGroup is non-null and attachToRoot is true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import binding.IconAttrBinder;
import binding.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrs.AttrValue;

public class story_layout_ab_roll_try_it_view implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        Resources resources = context.getResources();
        // Every view is built with this wrapper, not the raw context. Their theme attributes,
        // including R.attr.er read below, therefore resolve through R.style.xn layered over the
        // caller's theme.
        ContextThemeWrapper wrap = new ContextThemeWrapper(context, R.style.xn);
        Resources resources2 = wrap.getResources();
        LinearLayout linearLayout = new LinearLayout(wrap);
        // 0 is LinearLayout.HORIZONTAL, so the icon and text sit side by side.
        linearLayout.setOrientation(0);
        // -2 wraps the row's width to its content and -1 fills the parent's height. Gravity 17,
        // Gravity.CENTER, is set through whichever params type createLayoutParams returns.
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-2, -1, viewGroup);
        if (rootParams instanceof android.widget.LinearLayout.LayoutParams) {
            ((android.widget.LinearLayout.LayoutParams) rootParams).gravity = 17;
        }
        if (rootParams instanceof android.widget.FrameLayout.LayoutParams) {
            ((android.widget.FrameLayout.LayoutParams) rootParams).gravity = 17;
        }
        if (rootParams instanceof GravityFrameLayout.LayoutParams) {
            ((GravityFrameLayout.LayoutParams) rootParams).gravity = 17;
        }
        TuxIconView tuxIconView = new TuxIconView(wrap);
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip the icon.
        tuxIconView.setImportantForAccessibility(2);
        // Unit 1 is COMPLEX_UNIT_DIP, and the int cast truncates: at density 2.75, 14dp is 38.5
        // and becomes 38px. The size uses the outer context's display metrics, while the margins
        // use the wrapper's.
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 14.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 14.0f, resources.getDisplayMetrics()));
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart((int) TypedValue.applyDimension(1, 8.0f, resources2.getDisplayMetrics()));
        }
        // Gravity 16, Gravity.CENTER_VERTICAL, centres the icon in the row's height, applied
        // through the LinearLayout branch that matches these params.
        if (layoutParams instanceof android.widget.LinearLayout.LayoutParams) {
            ((android.widget.LinearLayout.LayoutParams) layoutParams).gravity = 16;
        }
        if (FrameLayout.LayoutParams.class.isInstance(layoutParams)) {
            ((android.widget.FrameLayout.LayoutParams) (Object) layoutParams).gravity = 16;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams)) {
            ((GravityFrameLayout.LayoutParams) (Object) layoutParams).gravity = 16;
        }
        new IconAttrBinder();
        // The icon and tint go to IconAttrBinder as resource values tagged raw and attr. The
        // static bind calls do the work; the constructed binder instance is not kept.
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130772241", "raw"), tuxIconView);
        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100616", "attr"), tuxIconView);
        ViewHelper.prepareView(tuxIconView);
        if (tuxIconView.getParent() == null) {
            linearLayout.addView(tuxIconView, layoutParams);
        }
        TuxTextView tuxTextView = new TuxTextView(wrap);
        tuxTextView.setId(R.id.a01);
        int[] attrs = {R.attr.er};
        TypedArray typedArray = wrap.getTheme().obtainStyledAttributes(attrs);
        tuxTextView.setTextColor(typedArray.getColor(0, 0));
        typedArray.recycle();
        // With END ellipsizing and one line, long text ends in an ellipsis instead of wrapping.
        // The text wraps its content and starts 4dp after the icon.
        tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
        tuxTextView.setMaxLines(1);
        android.widget.LinearLayout.LayoutParams layoutParams2 = new android.widget.LinearLayout.LayoutParams(-2, -2);
        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams2).setMarginStart((int) TypedValue.applyDimension(1, 4.0f, resources2.getDisplayMetrics()));
        }
        if (layoutParams2 instanceof android.widget.LinearLayout.LayoutParams) {
            ((android.widget.LinearLayout.LayoutParams) layoutParams2).gravity = 16;
        }
        if (FrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
            ((android.widget.FrameLayout.LayoutParams) (Object) layoutParams2).gravity = 16;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
            ((GravityFrameLayout.LayoutParams) (Object) layoutParams2).gravity = 16;
        }
        new FontAttrBinder();
        // The text's typography comes from the named font token passed to FontAttrBinder, not from
        // a size set here.
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P1_Regular"), tuxTextView);
        ViewHelper.prepareView(tuxTextView);
        if (tuxTextView.getParent() == null) {
            linearLayout.addView(tuxTextView, layoutParams2);
        }
        ViewHelper.prepareView(linearLayout);
        ViewUtils.setLayoutParams(linearLayout, rootParams);
        if (viewGroup != null && attachToRoot) {
            viewGroup.addView(linearLayout);
        }
        return linearLayout;
    }
}
