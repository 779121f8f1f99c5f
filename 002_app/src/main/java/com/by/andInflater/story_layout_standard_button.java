/*
 * Builds a full-width, wrap-height FrameLayout holding one ButtonView2 that is centred
 * horizontally, 48 dp tall, with a 20 dp bottom margin. The button's horizontal padding and text
 * colour are set directly. Its font, capsule shape and icon size go through a ButtonAttrBinder and
 * are committed before the button is added to the frame. The frame's own params are applied last.
 * The frame joins parent only when parent is non-null and attachToParent is true.
 */
package com.by.andInflater;

import app.ui.ButtonView2;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import binder.ButtonAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

public class story_layout_standard_button implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        android.content.res.Resources resources = context.getResources();
        FrameLayout frameLayout = new FrameLayout(context);
        ViewGroup.MarginLayoutParams frameLayoutParams = ViewHelper.createLayoutParams(-1, -2, parent);
        // The button gets no attribute set, and the third constructor argument is passed through
        // unchanged.
        ButtonView2 buttonView2 = new ButtonView2(context, null, 6);
        buttonView2.setId(R.id.dcw);
        // Only left and right padding become 24 dp. Top and bottom are read back from the button,
        // so whatever its constructor set is kept.
        buttonView2.setPadding(
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, resources.getDisplayMetrics()),
                buttonView2.getPaddingTop(),
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, resources.getDisplayMetrics()),
                buttonView2.getPaddingBottom()
        );

        int[] attrs = new int[] { R.attr.a00 };
        // The colour is read from context's own theme, since there is no wrapper here. If
        // R.attr.a00 is undefined, it falls back to 0, which is transparent.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
        int ac = ta.getColor(0, 0);
        buttonView2.setTextColor(ac);
        ta.recycle();

        // Width -2 means WRAP_CONTENT, with a fixed 48 dp height; at density 2.0 that height is 96
        // px.
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0f, resources.getDisplayMetrics()));
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams)) {
            ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, resources.getDisplayMetrics());
        }
        // Gravity 1 is Gravity.CENTER_HORIZONTAL. Because these params were created as
        // FrameLayout.LayoutParams, the FrameLayout branch is the one that applies.
        if (LinearLayout.LayoutParams.class.isInstance(layoutParams)) {
            ((LinearLayout.LayoutParams)layoutParams).gravity = 1;
        }
        if (FrameLayout.LayoutParams.class.isInstance(layoutParams)) {
            ((FrameLayout.LayoutParams)layoutParams).gravity = 1;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams)) {
            ((GravityFrameLayout.LayoutParams)layoutParams).gravity = 1;
        }

        ButtonAttrBinder buttonAttrBinder = new ButtonAttrBinder();
        AttrValue.StringValue stringValue = new AttrValue.StringValue("Headline_Bold");
        buttonAttrBinder.bind("app:tux_font", stringValue, buttonView2);
        // The capsule flag reaches the binder as the string "true", not as a boolean.
        AttrValue.StringValue stringValue2 = new AttrValue.StringValue("true");
        buttonAttrBinder.bind("app:tux_buttonCapsule", stringValue2, buttonView2);
        AttrValue.DimensionValue dimensionValue3 = new AttrValue.DimensionValue("20", "dp");
        buttonAttrBinder.bind("app:tux_iconWidth", dimensionValue3, buttonView2);
        AttrValue.DimensionValue dimensionValue4 = new AttrValue.DimensionValue("20", "dp");
        buttonAttrBinder.bind("app:tux_iconHeight", dimensionValue4, buttonView2);
        ViewHelper.commitAttributes(buttonView2);
        if (buttonView2.getParent() == null) {
            frameLayout.addView(buttonView2, layoutParams);
        }
        ViewHelper.commitAttributes(frameLayout);
        ViewUtils.applyLayoutParams(frameLayout, frameLayoutParams);
        if (parent != null && attachToParent) {
            parent.addView(frameLayout);
        }
        return (View)frameLayout;
    }
}
