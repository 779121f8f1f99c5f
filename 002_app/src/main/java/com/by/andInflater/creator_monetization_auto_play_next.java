/*
 * Builds a vertical LinearLayout with a background drawable and a single full-width line of text.
 * The text color comes from a theme attribute, and the font is set through FontAttrBinder. The
 * root wraps its content and gets its params from the parent. It is attached to parent only when
 * one is given and attachToParent is true.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import attrbinder.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrvalue.AttrValue;

public class creator_monetization_auto_play_next
implements ViewFactory {
    @Override
    public final View create(Context context, ViewGroup parent, boolean attachToParent) {
        Resources resources = context.getResources();
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundResource(R.drawable.bgf);
        layout.setOrientation(1);
        // Sets 6dp of padding on each side. The next call keeps those values because it reads back
        // left and right, and it adds 2dp at top and bottom.
        layout.setPadding(((int)TypedValue.applyDimension(1, 6.0F, resources.getDisplayMetrics())), layout.getPaddingTop(), ((int)TypedValue.applyDimension(1, 6.0F, resources.getDisplayMetrics())), layout.getPaddingBottom());
        layout.setPadding(layout.getPaddingLeft(), ((int)TypedValue.applyDimension(1, 2.0F, resources.getDisplayMetrics())), layout.getPaddingRight(), ((int)TypedValue.applyDimension(1, 2.0F, resources.getDisplayMetrics())));
        ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-2, -2, parent);

        TuxTextView text = new TuxTextView(context);
        text.setId(R.id.bi7);
        int[] colorAttrs = new int[1];
        colorAttrs[0] = R.attr.a1c;
        // getColor(0, 0) returns 0, which is transparent, when the theme does not define the
        // attribute. The array is recycled right after the read.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(colorAttrs);
        text.setTextColor(typedArray.getColor(0, 0));
        typedArray.recycle();
        // Width -1 is MATCH_PARENT, so the text spans the root's inner width between the 6dp
        // paddings.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-1, LinearLayout.LayoutParams.WRAP_CONTENT);

        new FontAttrBinder();
        FontAttrBinder.setAttr("app:tux_font", new AttrValue.StringValue("P3_Semibold"), text);
        ViewHelper.prepare(text);
        if (text.getParent() == null) {
            layout.addView(text, textParams);
        }

        ViewHelper.prepare(layout);
        ViewUtils.applyLayoutParams(layout, layoutParams);
        if (parent != null && attachToParent) {
            parent.addView(layout);
        }

        return layout;
    }
}
