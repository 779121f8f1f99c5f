/*
 * Builds a horizontal row with one line of text followed by a 12dp decorative icon, both
 * vertically centered, and returns the row directly. The row wraps its width but matches its
 * parent's height, so centering is measured against the parent's full height. The text gets a
 * content description from a string resource, separate from the text it displays. The row is
 * attached to parent only when a parent is given and attachToParent is true.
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

public class story_immersive_feed_highlights_anchor implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        final Resources resources = context.getResources();

        LinearLayout root_layout_linward = new LinearLayout(context);
        root_layout_linward.setOrientation(LinearLayout.HORIZONTAL);
        // -2 is WRAP_CONTENT for width and -1 is MATCH_PARENT for height.
        ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-2, -1, parent);
        TuxTextView android_com_bytedance_tux_input_TuxTextView = new TuxTextView(context);
        android_com_bytedance_tux_input_TuxTextView.setId(R.id.tv_highlights_anchor);
        // A content description on a TextView is what accessibility services announce in place of
        // its visible text.
        android_com_bytedance_tux_input_TuxTextView.setContentDescription(context.getResources().getString(2131850572));
        android_com_bytedance_tux_input_TuxTextView.setEllipsize(TextUtils.TruncateAt.END);
        // One line with an end ellipsis; the ellipsis appears only when the parent limits the
        // row's width, since the row itself wraps.
        android_com_bytedance_tux_input_TuxTextView.setMaxLines(1);
        int[] attrs = {R.attr.a00};
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs);
        android_com_bytedance_tux_input_TuxTextView.setTextColor(array.getColor(0, 0));
        array.recycle();
        // layout_gravity is set on whichever params type matches
        Class<LinearLayout.LayoutParams> textParamsClass = LinearLayout.LayoutParams.class;
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
        if (textParamsClass.isInstance(textParams)) {
            // This check matches because textParams is a LinearLayout.LayoutParams;
            // CENTER_VERTICAL centers the text within the row's full height.
            textParams.gravity = Gravity.CENTER_VERTICAL;
        }
        if (FrameLayout.LayoutParams.class.isInstance(textParams)) {
            ((FrameLayout.LayoutParams) (Object) textParams).gravity = Gravity.CENTER_VERTICAL;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(textParams)) {
            ((GravityFrameLayout.LayoutParams) (Object) textParams).gravity = Gravity.CENTER_VERTICAL;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(textParams)) {
            // The start margin from R.dimen.ux puts space before the text at the row's leading
            // edge; the float-to-int cast truncates.
            textParams.setMarginStart((int) resources.getDimension(R.dimen.ux));
        }
        new FontAttrBinder();
        FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P1_Regular"), android_com_bytedance_tux_input_TuxTextView);
        ViewHelper.prepareView(android_com_bytedance_tux_input_TuxTextView);
        if (android_com_bytedance_tux_input_TuxTextView.getParent() == null) {
            root_layout_linward.addView(android_com_bytedance_tux_input_TuxTextView, textParams);
        }
        TuxIconView boe_tux_icon_view = new TuxIconView(context);
        boe_tux_icon_view.setId(R.id.mh4);
        boe_tux_icon_view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        Class<LinearLayout.LayoutParams> iconParamsClass = LinearLayout.LayoutParams.class;
        // A fixed 12x12dp icon: 36 pixels at density 3.0, and 31 at density 2.625 because 31.5
        // truncates.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.getDisplayMetrics()));
        if (iconParamsClass.isInstance(iconParams)) {
            // The icon gets the same vertical centering as the text, so both share one middle
            // line.
            iconParams.gravity = Gravity.CENTER_VERTICAL;
        }
        if (FrameLayout.LayoutParams.class.isInstance(iconParams)) {
            ((FrameLayout.LayoutParams) (Object) iconParams).gravity = Gravity.CENTER_VERTICAL;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(iconParams)) {
            ((GravityFrameLayout.LayoutParams) (Object) iconParams).gravity = Gravity.CENTER_VERTICAL;
        }
        new IconAttrBinder();
        // Icon and tint are bound by attribute name with string resource values tagged "raw" and
        // "attr".
        IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130772932", "raw"), boe_tux_icon_view);
        IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100567", "attr"), boe_tux_icon_view);
        ViewHelper.prepareView(boe_tux_icon_view);
        if (boe_tux_icon_view.getParent() == null) {
            root_layout_linward.addView(boe_tux_icon_view, iconParams);
        }

        ViewHelper.prepareView(root_layout_linward);
        // Params are applied after both children are in place; whether the row is attached depends
        // only on parent and attachToParent.
        ViewUtils.applyLayoutParams(root_layout_linward, layoutParams);
        if (parent != null && attachToParent) {
            parent.addView(root_layout_linward);
        }
        return root_layout_linward;
    }
}
