/*
 * Builds a one-line horizontal label, a decorative tinted icon followed by text that ends in an
 * ellipsis when too long, and returns the row itself with no wrapper. Both children are vertically
 * centered in the row. The icon is a square sized by R.dimen.u2 and keeps a 4dp end margin before
 * the text. The row wraps its content. Children are configured and added in order, then the row's
 * own params are applied. It is attached to parent only when a parent is given and attachToParent
 * is true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import binder.IconAttrBinder;
import binder.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import value.AttrValue;

public class story_aigc_label implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        final Resources resources = context.getResources();

        LinearLayout root_layout_linward = new LinearLayout(context);
        root_layout_linward.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-2, -2, parent);
        TuxIconView boe_tux_icon_view = new TuxIconView(context);
        // Left out of accessibility so screen readers skip the decorative icon and read only the
        // text.
        boe_tux_icon_view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // layout_gravity is set on whichever params type matches
        Class<LinearLayout.LayoutParams> iconParamsClass = LinearLayout.LayoutParams.class;
        // Both sides use R.dimen.u2, so the icon is square; getDimension returns pixels as a float
        // and the int cast truncates them.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) resources.getDimension(R.dimen.u2), (int) resources.getDimension(R.dimen.u2));
        if (iconParamsClass.isInstance(iconParams)) {
            // This check matches because iconParams is a LinearLayout.LayoutParams, the type the
            // row reads; CENTER_VERTICAL aligns the icon's middle with the row's middle.
            iconParams.gravity = Gravity.CENTER_VERTICAL;
        }
        if (FrameLayout.LayoutParams.class.isInstance(iconParams)) {
            ((FrameLayout.LayoutParams) (Object) iconParams).gravity = Gravity.CENTER_VERTICAL;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(iconParams)) {
            ((GravityFrameLayout.LayoutParams) (Object) iconParams).gravity = Gravity.CENTER_VERTICAL;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(iconParams)) {
            // The 4dp end margin is the gap between icon and text, for example 12 pixels at
            // density 3.0.
            iconParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.getDisplayMetrics()));
        }
        new IconAttrBinder();
        // Icon and tint are bound by attribute name, with resource values passed as strings and a
        // type tag: "raw" for the icon and "attr" for the tint.
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130772287", "raw"), boe_tux_icon_view);
        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100567", "attr"), boe_tux_icon_view);
        ViewHelper.prepareView(boe_tux_icon_view);
        if (boe_tux_icon_view.getParent() == null) {
            root_layout_linward.addView(boe_tux_icon_view, iconParams);
        }
        TuxTextView tux_text_view = new TuxTextView(context);
        tux_text_view.setId(R.id.ava);
        tux_text_view.setEllipsize(TextUtils.TruncateAt.END);
        // With one line and TruncateAt.END, long text is cut with a trailing ellipsis instead of
        // making the row taller.
        tux_text_view.setMaxLines(1);
        int[] attrs = {R.attr.a2a};
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs);
        // Color comes from theme attribute R.attr.a2a; a missing attribute gives 0, which is
        // transparent text.
        tux_text_view.setTextColor(array.getColor(0, 0));
        array.recycle();
        Class<LinearLayout.LayoutParams> textParamsClass = LinearLayout.LayoutParams.class;
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
        if (textParamsClass.isInstance(textParams)) {
            // Text is centered vertically like the icon, so both share one middle line even when
            // their heights differ.
            textParams.gravity = Gravity.CENTER_VERTICAL;
        }
        if (FrameLayout.LayoutParams.class.isInstance(textParams)) {
            ((FrameLayout.LayoutParams) (Object) textParams).gravity = Gravity.CENTER_VERTICAL;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(textParams)) {
            ((GravityFrameLayout.LayoutParams) (Object) textParams).gravity = Gravity.CENTER_VERTICAL;
        }
        new FontAttrBinder();
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P1_Regular"), tux_text_view);
        ViewHelper.prepareView(tux_text_view);
        if (tux_text_view.getParent() == null) {
            root_layout_linward.addView(tux_text_view, textParams);
        }

        ViewHelper.prepareView(root_layout_linward);
        // The WRAP_CONTENT params from createLayoutParams are applied only after both children
        // have been added.
        ViewUtils.applyLayoutParams(root_layout_linward, layoutParams);
        if (parent != null && attachToParent) {
            parent.addView(root_layout_linward);
        }
        return root_layout_linward;
    }
}
