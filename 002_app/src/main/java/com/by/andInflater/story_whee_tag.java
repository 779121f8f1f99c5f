/*
 * Builds a standalone single-line TuxTextView with no container around it. It gets padding from
 * dimension resources, a text color from theme attribute es, and the P2_Regular font applied
 * through FontAttrBinder. The text view itself is the returned root, so its layout params are made
 * against viewGroup. It is added there only when viewGroup is non-null and attachToViewGroup is
 * true.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;

import attrbinder.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrvalue.AttrValue;

public class story_whee_tag implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup viewGroup, boolean attachToViewGroup) {
        Resources res=context.getResources();
        TuxTextView tuxTextView = new TuxTextView(context);
        // Left and right padding come from different dimensions (ux and uo), while top and bottom
        // share u9. Each cast truncates the float pixel value, and each setPadding call keeps the
        // sides set before it.
        int padding = (int)res.getDimension(R.dimen.ux);
        tuxTextView.setPadding(padding,tuxTextView.getPaddingTop(),tuxTextView.getPaddingRight(),tuxTextView.getPaddingBottom());
        int padding1 = (int)res.getDimension(R.dimen.uo);
        tuxTextView.setPadding(tuxTextView.getPaddingLeft(),tuxTextView.getPaddingTop(),padding1,tuxTextView.getPaddingBottom());
        int padding2 = (int)res.getDimension(R.dimen.u9);
        tuxTextView.setPadding(tuxTextView.getPaddingLeft(),padding2,tuxTextView.getPaddingRight(),tuxTextView.getPaddingBottom());
        int padding3 = (int)res.getDimension(R.dimen.u9);
        tuxTextView.setPadding(tuxTextView.getPaddingLeft(),tuxTextView.getPaddingTop(),tuxTextView.getPaddingRight(),padding3);
        tuxTextView.setMaxLines(1);
        int[] attrs = new int[]{R.attr.es};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
        // If the theme lacks es, getColor falls back to 0, which makes the text fully transparent.
        tuxTextView.setTextColor(typedArray.getColor(0, 0));
        typedArray.recycle();
        ViewGroup.MarginLayoutParams tuxTextView_Params = ViewHelper.createLayoutParams(-2,-2,viewGroup);

        
        FontAttrBinder fontAttrBinder = new FontAttrBinder();
        fontAttrBinder.applyAttribute("app:tux_font", new AttrValue.StringValue("P2_Regular"), tuxTextView);
        // The font is bound and onInflated runs before the params are applied and before any
        // attach, so the view is fully configured when it reaches a parent.
        ViewHelper.onInflated(tuxTextView);
        
        ViewUtils.applyLayoutParams(tuxTextView,(ViewGroup.MarginLayoutParams)tuxTextView_Params);
        if(viewGroup!=null)if(attachToViewGroup)
            viewGroup.addView(tuxTextView);
        return tuxTextView;
    }
}
