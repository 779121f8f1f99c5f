/*
 * Builds a FrameLayout that matches its container in both directions and holds one text view, ub7,
 * which fills it. The text is start-aligned, coloured from theme attribute a2a and set in the
 * H4_Regular font. The root is returned and is added to container only when attachToTarget is
 * true.
 */
package com.by.andInflater;

import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;

import binder.FontAttrBinder;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

import attrvalue.AttrValue;

public class friends_tab_v3_repost_desc implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup container, boolean attachToTarget) {
        context.getResources();
        FrameLayout current0 = new FrameLayout(context);

        // -1 for both sizes, so the root matches the container's width and height.
        ViewGroup.MarginLayoutParams positionInfo0 = ViewHelper.createLayoutParams(-1, -1, container);

        TuxTextView current00 = new TuxTextView(context);
        {
            current00.setId(R.id.ub7);
            // Start alignment together with start gravity puts the text at the leading edge in
            // both left-to-right and right-to-left locales.
            current00.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            current00.setGravity(Gravity.START);
            // The colour falls back to 0 (transparent) when the theme has no a2a value. The array
            // is recycled right after the read and must not be used again.
            int[] attrs0 = {R.attr.a2a};
            TypedArray a0 = context.getTheme().obtainStyledAttributes(attrs0);
            current00.setTextColor(a0.getColor(0, 0));
            a0.recycle();
        FrameLayout.LayoutParams positionInfo00 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            {
                FontAttrBinder fontAttrBinder0 = new FontAttrBinder();
                AttrValue value0 = new AttrValue.StringValue("H4_Regular");
                fontAttrBinder0.bind("app:tux_font", value0, current00);
            }
            ViewHelper.prepareView(current00);

            if (current00.getParent() == null) {
                current0.addView(current00, positionInfo00);
            }}

    ViewHelper.prepareView(current0);
    ViewUtils.applyLayoutParams(current0, positionInfo0);

    if (container != null) {
        if (!attachToTarget) {
        }else {
        container.addView(current0);}
    }

    return current0;
    }
}
