/*
 * Builds a 40dp-tall horizontal row with a drawable background holding, in order, a circle view, a
 * text label and a small decorative icon, all vertically centered by the row's gravity. The row's
 * width wraps its content. Padding is 10dp on the left and 12dp on the right. The row is returned
 * directly, and attached to parent only when a parent is given and attachToParent is true.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;
import app.ui.StyledCircleView;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import binder.IconAttrBinder;
import binder.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import value.AttrValue;

public class story_highlights_theme_tag implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        final Resources resources = context.getResources();

        LinearLayout root_layout_linward = new LinearLayout(context);
        // The left padding is set first and the right padding second, each reading the other sides
        // back. Because setBackgroundResource runs afterward, a background drawable that reports
        // its own padding would replace these values.
        root_layout_linward.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.getDisplayMetrics()), root_layout_linward.getPaddingTop(), root_layout_linward.getPaddingRight(), root_layout_linward.getPaddingBottom());
        root_layout_linward.setPadding(root_layout_linward.getPaddingLeft(), root_layout_linward.getPaddingTop(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.getDisplayMetrics()), root_layout_linward.getPaddingBottom());
        root_layout_linward.setGravity(Gravity.CENTER_VERTICAL);
        root_layout_linward.setBackgroundResource(R.drawable.bd5);
        // Width wraps content; height is fixed at 40dp, 120 pixels at density 3.0.
        ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.getDisplayMetrics()), parent);
        View boe_stroke_circle_view = new StyledCircleView(context, null, 6);
        boe_stroke_circle_view.setId(R.id.k7t);
        // The circle view gets a 32dp by 25dp box, which is not square: 64 by 50 pixels at density
        // 2.0.
        LinearLayout.LayoutParams circleParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.getDisplayMetrics()));
        ViewHelper.prepareView(boe_stroke_circle_view);
        if (boe_stroke_circle_view.getParent() == null) {
            root_layout_linward.addView(boe_stroke_circle_view, circleParams);
        }
        TuxTextView tux_text_view = new TuxTextView(context);
        tux_text_view.setId(R.id.xdh);
        int[] attrs = {R.attr.a00};
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs);
        // Text color comes from theme attribute R.attr.a00; if the theme lacks it, getColor
        // returns 0 and the text is transparent.
        tux_text_view.setTextColor(array.getColor(0, 0));
        array.recycle();
        Class<ViewGroup.MarginLayoutParams> marginParamsClass = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
        if (marginParamsClass.isInstance(textParams)) {
            // The start margin from R.dimen.ut is the only gap between circle and text;
            // getDimension gives pixels and the cast truncates them.
            textParams.setMarginStart((int) resources.getDimension(R.dimen.ut));
        }
        new FontAttrBinder();
        // Two font bindings are made in sequence on the same view: first a weight of "500", then
        // the "P2_Semibold" font.
        FontAttrBinder.bind("android:textFontWeight", new AttrValue.StringValue("500"), tux_text_view);
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Semibold"), tux_text_view);
        ViewHelper.prepareView(tux_text_view);
        if (tux_text_view.getParent() == null) {
            root_layout_linward.addView(tux_text_view, textParams);
        }
        TuxIconView boe_tux_icon_view = new TuxIconView(context);
        // Decorative icon, hidden from screen readers.
        boe_tux_icon_view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // A square icon sized by R.dimen.u2 with no margin, so it sits right after the text and
        // before the row's 12dp end padding.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) resources.getDimension(R.dimen.u2), (int) resources.getDimension(R.dimen.u2));
        new IconAttrBinder();
        // Icon and tint are bound as string resource values with a type tag, "raw" for the icon
        // and "attr" for the tint.
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130772933", "raw"), boe_tux_icon_view);
        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100567", "attr"), boe_tux_icon_view);
        ViewHelper.prepareView(boe_tux_icon_view);
        if (boe_tux_icon_view.getParent() == null) {
            root_layout_linward.addView(boe_tux_icon_view, iconParams);
        }

        ViewHelper.prepareView(root_layout_linward);
        ViewUtils.applyLayoutParams(root_layout_linward, layoutParams);
        if (parent != null && attachToParent) {
            parent.addView(root_layout_linward);
        }
        return root_layout_linward;
    }
}
