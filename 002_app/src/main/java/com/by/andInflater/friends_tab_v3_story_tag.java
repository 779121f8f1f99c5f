/*
 * Builds in code a small rounded pill that holds a 12dp icon followed by a one-line label, and
 * returns it. Every view is created from a ContextThemeWrapper, so theme colors come from that
 * style. The tree is built from the inside out: the icon and text go into a horizontal row, the
 * row goes into the RadiusLayout, and then the pill gets its own params and may be added to the
 * parent. The pill starts with visibility 8 (GONE), so it takes no space until it is shown.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.widget.RadiusLayout;

import attrbinder.FontAttrBinder;
import attrbinder.IconAttrBinder;

import inflater.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class friends_tab_v3_story_tag implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attach) {
        Resources res = context.getResources();
        // Views below take ctw and not context, so colors read through obtainStyledAttributes
        // resolve against this theme; res, from the original context, only supplies display
        // metrics.
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.z6);
        Resources res1 = ctw.getResources();
        RadiusLayout container = new RadiusLayout(ctw);
        container.setId(R.id.j44);
        // If the attribute does not resolve, getColor falls back to 0, which is fully transparent;
        // the TypedArray is recycled as soon as the color is read.
        TypedArray typedArray = ctw.getTheme().obtainStyledAttributes(new int[] {R.attr.a13});
        container.setBackgroundColor(typedArray.getColor(0, 0));
        typedArray.recycle();
        ViewUtils.setVisibility(8, container);
        // TypedValue unit 1 is dip, so the 20dp height is 40px at density 2.0, and 52.5px at
        // 2.625, which the cast truncates to 52. Width -2 is WRAP_CONTENT. These params are
        // applied to the pill only after its children are added.
        final ViewGroup.MarginLayoutParams containerLP = ViewHelper.createLayoutParams(-2, (int)TypedValue.applyDimension(1, 20f, res.getDisplayMetrics()), parent);
        LinearLayout layout = new LinearLayout(ctw);
        // Gravity 16 centers the children vertically, and orientation 0 places the icon and text
        // side by side.
        layout.setGravity(16);
        layout.setOrientation(0);
        // The params class depends on the RadiusLayout container, so each isInstance check applies
        // a setting only where that class supports it; gravity 17 centers the row in the pill.
        ViewGroup.MarginLayoutParams layoutLP = ViewHelper.createLayoutParams(-2, -2, container);
        if (LinearLayout.LayoutParams.class.isInstance(layoutLP)) {
            ((LinearLayout.LayoutParams)layoutLP).gravity = 17;
        }
        if (FrameLayout.LayoutParams.class.isInstance(layoutLP)) {
            ((FrameLayout.LayoutParams)layoutLP).gravity = 17;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(layoutLP)) {
            ((GravityFrameLayout.LayoutParams)layoutLP).gravity = 17;
        }
        // Margins of 5dp at the sides and 2dp at top and bottom inset the row from the pill's
        // edge, which is 15px and 6px at density 3.0.
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutLP)) {
            ((ViewGroup.MarginLayoutParams)layoutLP).setMarginStart((int)TypedValue.applyDimension(1, 5f, res1.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutLP)) {
            ((ViewGroup.MarginLayoutParams)layoutLP).setMarginEnd((int)TypedValue.applyDimension(1, 5f, res1.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutLP)) {
            ((ViewGroup.MarginLayoutParams)layoutLP).topMargin = (int)TypedValue.applyDimension(1, 2f, res1.getDisplayMetrics());
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutLP)) {
            ((ViewGroup.MarginLayoutParams)layoutLP).bottomMargin = (int)TypedValue.applyDimension(1, 2f, res1.getDisplayMetrics());
        }
        TuxIconView icon = new TuxIconView(ctw);
        icon.setId(R.id.j45);
        // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip the icon and read only
        // the label.
        icon.setImportantForAccessibility(2);
        LinearLayout.LayoutParams iconLP = new LinearLayout.LayoutParams((int)TypedValue.applyDimension(1, 12f, res.getDisplayMetrics()), (int)TypedValue.applyDimension(1, 12f, res.getDisplayMetrics()));
        new IconAttrBinder();
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130774841", "raw"), icon);
        IconAttrBinder.bind("app:tux_iconHeight", new AttrValue.DimensionValue("12", "dp"), icon);
        IconAttrBinder.bind("app:tux_iconWidth", new AttrValue.DimensionValue("12", "dp"), icon);
        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100653", "attr"), icon);
        ViewHelper.prepareView(icon);
        // ViewGroup.addView throws IllegalStateException for a child that already has a parent, so
        // the add is skipped in that case.
        if (icon.getParent() == null) {
            layout.addView(icon, iconLP);
        }
        TuxTextView text = new TuxTextView(ctw);
        text.setId(R.id.j46);
        text.setMaxLines(1);
        // The int is a string resource id, resolved by TextView.setText(int).
        text.setText(2131850779);
        typedArray = ctw.getTheme().obtainStyledAttributes(new int[] {R.attr.a2a});
        text.setTextColor(typedArray.getColor(0, 0));
        typedArray.recycle();
        ViewGroup.MarginLayoutParams textLP = new LinearLayout.LayoutParams(-2, -2);
        if (ViewGroup.MarginLayoutParams.class.isInstance(textLP)) {
            ((ViewGroup.MarginLayoutParams)textLP).setMarginStart((int)TypedValue.applyDimension(1, 3f, res1.getDisplayMetrics()));
        }
        new FontAttrBinder();
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P3_Semibold"), text);
        ViewHelper.prepareView(text);
        if (text.getParent() == null) {
            layout.addView(text, textLP);
        }
        ViewHelper.prepareView(layout);
        if (layout.getParent() == null) {
            container.addView(layout, layoutLP);
        }
        ViewHelper.prepareView(container);
        ViewUtils.setLayoutParams(container, containerLP);
        // When attach is false or parent is null, the caller gets the pill unattached and must add
        // it itself.
        if (parent != null && attach) {
            parent.addView(container);
        }
        return container;
    }
}
