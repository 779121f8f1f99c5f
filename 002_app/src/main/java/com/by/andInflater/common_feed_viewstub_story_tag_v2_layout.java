/*
 * Builds a small tag view in code: a horizontal LinearLayoutCompat holding a 12dp icon and then a
 * text label, both vertically centered. create() makes the root and gets its margin params from
 * the parent. It then builds each child with its own params and attribute bindings and adds it to
 * the root. Only after that does it apply the root's params and, if asked, attach the root to
 * parent. The root is passed 8 at creation, the value of View.GONE, and the same root is returned
 * whether or not it was attached.
 */
package com.by.andInflater;

import app.ui.ExtendedLayoutParams;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import attrbinder.FontAttrBinder;
import attrbinder.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrvalue.AttrValue;

public class common_feed_viewstub_story_tag_v2_layout
implements ViewFactory {
    @Override
    public final View create(Context context, ViewGroup parent, boolean attachToParent) {
        Resources resources = context.getResources();
        LinearLayoutCompat layout = new LinearLayoutCompat(context, null);
        layout.setId(R.id.xer);
        // applyDimension with unit 1 (dip) converts 4dp to pixels by screen density, and the int
        // cast truncates; at density 2.75 this gives 11.0, so 11px. This call sets only the left
        // padding. The next call reads back getPaddingLeft, so both edges keep their 4dp.
        layout.setPadding(((int)TypedValue.applyDimension(1, 4.0F, resources.getDisplayMetrics())), layout.getPaddingTop(), layout.getPaddingRight(), layout.getPaddingBottom());
        layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), ((int)TypedValue.applyDimension(1, 4.0F, resources.getDisplayMetrics())), layout.getPaddingBottom());
        // 16 is Gravity.CENTER_VERTICAL, which centers the icon and the label within the row.
        layout.setGravity(16);
        layout.setBackgroundResource(R.drawable.bdq);
        ViewUtils.setGone(8, layout);
        // Width -2 is WRAP_CONTENT and height is a fixed 20dp, so the tag grows with the label's
        // length but never in height.
        ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-2, ((int)TypedValue.applyDimension(1, 20.0F, resources.getDisplayMetrics())), parent);

        // The margins are set only if the params from the parent support them. Start and end are
        // relative, so in a right-to-left layout the 6dp gap moves to the right side.
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams)) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginStart(((int)TypedValue.applyDimension(1, 6.0F, resources.getDisplayMetrics())));
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginEnd(((int)TypedValue.applyDimension(1, 2.0F, resources.getDisplayMetrics())));
        }

        TuxIconView icon = new TuxIconView(context);
        icon.setId(R.id.xeq);
        ExtendedLayoutParams iconParams = new ExtendedLayoutParams(((int)TypedValue.applyDimension(1, 12.0F, resources.getDisplayMetrics())), ((int)TypedValue.applyDimension(1, 12.0F, resources.getDisplayMetrics())));

        new IconAttrBinder();
        // The icon drawable and its tint are passed as resource values through the static setAttr,
        // before the icon is added to the root.
        IconAttrBinder.setAttr("app:tux_icon", new AttrValue.ResourceValue("2130774841", "raw"), icon);
        IconAttrBinder.setAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131099781", "attr"), icon);
        // Gravity 16 vertically centers the icon inside the 20dp row, and the 2dp end margin set
        // below separates it from the label.
        if (LinearLayout.LayoutParams.class.isInstance(iconParams)) {
            ((LinearLayout.LayoutParams)iconParams).gravity = 16;
        }

        if (FrameLayout.LayoutParams.class.isInstance(iconParams)) {
            ((FrameLayout.LayoutParams)(Object)iconParams).gravity = 16;
        }

        if (GravityFrameLayout.LayoutParams.class.isInstance(iconParams)) {
            ((GravityFrameLayout.LayoutParams)(Object)iconParams).gravity = 16;
        }

        if (ViewGroup.MarginLayoutParams.class.isInstance(iconParams)) {
            ((ViewGroup.MarginLayoutParams)iconParams).setMarginEnd(((int)TypedValue.applyDimension(1, 2.0F, resources.getDisplayMetrics())));
        }

        ViewHelper.prepare(icon);
        // addView throws if the child already has a parent, so the add is skipped when the icon
        // already sits in one.
        if (icon.getParent() == null) {
            layout.addView(icon, iconParams);
        }

        TuxTextView text = new TuxTextView(context);
        text.setId(R.id.xdi);
        text.setText(2131850779);
        int[] colorAttrs = new int[1];
        colorAttrs[0] = R.attr.er;
        // Resolves the single theme attribute to a color. getColor falls back to 0, a fully
        // transparent color, if the theme lacks it. recycle must come after the read, because the
        // array may not be used once recycled.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(colorAttrs);
        text.setTextColor(typedArray.getColor(0, 0));
        typedArray.recycle();
        // The label wraps its content on both axes, so it sizes to its text.
        LinearLayout.LayoutParams textParams = new ExtendedLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        new FontAttrBinder();
        FontAttrBinder.setAttr("app:tux_font", new AttrValue.StringValue("P3_Semibold"), text);
        if (LinearLayout.LayoutParams.class.isInstance(textParams)) {
            ((LinearLayout.LayoutParams)textParams).gravity = 16;
        }

        if (FrameLayout.LayoutParams.class.isInstance(textParams)) {
            ((FrameLayout.LayoutParams)(Object)textParams).gravity = 16;
        }

        if (GravityFrameLayout.LayoutParams.class.isInstance(textParams)) {
            ((GravityFrameLayout.LayoutParams)(Object)textParams).gravity = 16;
        }

        ViewHelper.prepare(text);
        if (text.getParent() == null) {
            layout.addView(text, textParams);
        }

        // The root's params are applied last, once both children are in place. parent.addView then
        // runs only if a parent exists and attaching was asked for.
        ViewHelper.prepare(layout);
        ViewUtils.applyLayoutParams(layout, layoutParams);
        if (parent != null && attachToParent) {
            parent.addView(layout);
        }

        return layout;
    }
}
