/*
 * Builds a horizontal row of a 20dp icon and one line of bold text, wraps it in a FrameLayout, and
 * returns that wrapper. The row wraps its content and is centered horizontally in the wrapper. A
 * 20dp bottom margin keeps the row above the wrapper's bottom edge. The wrapper's own params are
 * MATCH_PARENT wide and WRAP_CONTENT tall. Views are added from the innermost outward. The wrapper
 * is attached to parent only when a parent is given and attachToParent is true.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import binder.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import value.AttrValue;

public class story_blink_diversion_button implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        final Resources resources = context.getResources();

        // Because the wrapper's height wraps its content, it is as tall as the row plus the 20dp
        // bottom margin set below.
        ViewGroup container = new FrameLayout(context);
        ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-1, -2, parent);
        LinearLayout root_layout_linward = new LinearLayout(context);
        root_layout_linward.setId(R.id.dcw);
        root_layout_linward.setGravity(Gravity.CENTER_VERTICAL);
        root_layout_linward.setOrientation(LinearLayout.HORIZONTAL);
        // Two setPadding calls follow. The first sets left and right to 22dp and keeps top and
        // bottom; the second sets top and bottom to 12dp and reads left and right back. The result
        // is 22/12/22/12dp, or 44, 24, 44 and 24 pixels at density 2.0.
        root_layout_linward.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, resources.getDisplayMetrics()), root_layout_linward.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, resources.getDisplayMetrics()), root_layout_linward.getPaddingBottom());
        root_layout_linward.setPadding(root_layout_linward.getPaddingLeft(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.getDisplayMetrics()), root_layout_linward.getPaddingRight(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.getDisplayMetrics()));
        // layout_gravity is set on whichever params type matches
        Class<LinearLayout.LayoutParams> linearParamsClass = LinearLayout.LayoutParams.class;
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-2, -2);
        if (linearParamsClass.isInstance(rootParams)) {
            ((LinearLayout.LayoutParams) (Object) rootParams).gravity = Gravity.CENTER_HORIZONTAL;
        }
        // This check matches because rootParams is a FrameLayout.LayoutParams. CENTER_HORIZONTAL
        // has no vertical part, so FrameLayout places the row at the top and the margin below
        // supplies the space under it.
        if (FrameLayout.LayoutParams.class.isInstance(rootParams)) {
            rootParams.gravity = Gravity.CENTER_HORIZONTAL;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(rootParams)) {
            ((GravityFrameLayout.LayoutParams) (Object) rootParams).gravity = Gravity.CENTER_HORIZONTAL;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(rootParams)) {
            // 20dp of space under the row, 60 pixels at density 3.0, counted inside the wrapper's
            // wrapped height.
            rootParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.getDisplayMetrics());
        }
        TuxIconView boe_tux_icon_view = new TuxIconView(context);
        boe_tux_icon_view.setId(R.id.n7o);
        boe_tux_icon_view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // FIT_CENTER scales the drawable to fit the 20dp box while keeping its aspect ratio,
        // centered in the box.
        boe_tux_icon_view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Fixed 20x20dp icon box; the row's height is its 24dp of vertical padding plus the taller
        // of this icon and the text.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.getDisplayMetrics()));
        ViewHelper.prepareView(boe_tux_icon_view);
        if (boe_tux_icon_view.getParent() == null) {
            root_layout_linward.addView(boe_tux_icon_view, iconParams);
        }
        TuxTextView tux_text_view = new TuxTextView(context);
        tux_text_view.setId(R.id.ms9);
        // One line at most, so the text never adds height to the row beyond a single line.
        tux_text_view.setMaxLines(1);
        int[] attrs = {R.attr.a1c};
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs);
        // Text color comes from theme attribute R.attr.a1c; when the attribute is missing,
        // getColor returns the default 0, which is transparent.
        tux_text_view.setTextColor(array.getColor(0, 0));
        array.recycle();
        Class<ViewGroup.MarginLayoutParams> marginParamsClass = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
        if (marginParamsClass.isInstance(textParams)) {
            // The 4dp start margin separates the text from the icon and follows layout direction
            // in right-to-left locales.
            textParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.getDisplayMetrics()));
        }
        new FontAttrBinder();
        // The font is chosen by the name "Headline_Bold" through the binder, not by passing a
        // Typeface.
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("Headline_Bold"), tux_text_view);
        ViewHelper.prepareView(tux_text_view);
        if (tux_text_view.getParent() == null) {
            root_layout_linward.addView(tux_text_view, textParams);
        }
        ViewHelper.prepareView(root_layout_linward);
        if (root_layout_linward.getParent() == null) {
            container.addView(root_layout_linward, rootParams);
        }

        ViewHelper.prepareView(container);
        ViewUtils.applyLayoutParams(container, layoutParams);
        if (parent != null && attachToParent) {
            // The wrapper is returned whether or not it was attached here.
            parent.addView(container);
        }
        return container;
    }
}
