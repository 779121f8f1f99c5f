/*
 * Builds a centered label chip: a horizontal LinearLayout with background drawable aq2 and
 * horizontal padding ur. The chip holds a 16dp icon and a one-line text whose string comes from a
 * resource id. Each child is finished with ViewHelper.onInflated and added only if it has no
 * parent. The chip then gets its params, including an end margin of dimension ux, and is attached
 * to viewGroup only when one is given and attachToViewGroup is true.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import attrbinder.IconAttrBinder;
import attrbinder.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrvalue.AttrValue;

public class text_mode_feed_layout_textmode_label implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup viewGroup, boolean attachToViewGroup) {
        Resources res=context.getResources();
        LinearLayout linearLayout2 = new LinearLayout(context);
        int id = R.id.ywa;
        linearLayout2.setId(id);
        // Left and right padding both come from ur, cast down to whole pixels. Each setPadding
        // call keeps the sides set before it.
        int padding = (int)res.getDimension(R.dimen.ur);
        linearLayout2.setPadding(padding,linearLayout2.getPaddingTop(),linearLayout2.getPaddingRight(),linearLayout2.getPaddingBottom());
        int padding1 = (int)res.getDimension(R.dimen.ur);
        linearLayout2.setPadding(linearLayout2.getPaddingLeft(),linearLayout2.getPaddingTop(),padding1,linearLayout2.getPaddingBottom());
        linearLayout2.setGravity(Gravity.CENTER);
        // The background is set after the padding. If the aq2 drawable reports padding of its own,
        // View replaces the padding set above with it, so this order decides which padding the
        // chip ends up with.
        linearLayout2.setBackgroundResource(R.drawable.aq2);
        ViewGroup.MarginLayoutParams linearLayout_Params;
            Class<ViewGroup.MarginLayoutParams> classOfViewGroupMarginLayoutParams=ViewGroup.MarginLayoutParams.class;
            linearLayout_Params=ViewHelper.createLayoutParams(-2,-2,viewGroup);
            // isInstance is false for null, so the end margin is skipped if createLayoutParams
            // returns null. Otherwise the margin is ux truncated to pixels, applied on the end
            // side of the current layout direction.
            if(classOfViewGroupMarginLayoutParams.isInstance(linearLayout_Params)){
                float marginEndPx = (float)res.getDimension(R.dimen.ux);
                int marginEnd = (int)marginEndPx;
                linearLayout_Params.setMarginEnd(marginEnd);
            }
        

        TuxIconView imageView = new TuxIconView(context);
        int id1 = R.id.m_e;
        imageView.setId(id1);
        // FIT_XY stretches the drawable to fill the 16dp box exactly, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup.MarginLayoutParams imageView_Params;
            Class<ViewGroup.MarginLayoutParams> classOfViewGroupMarginLayoutParams1=ViewGroup.MarginLayoutParams.class;
            float iconWidthDp = 16.0f;
            int width = (int)TypedValue.applyDimension(1, iconWidthDp, res.getDisplayMetrics());
            float iconHeightDp = 16.0f;
            int height = (int)TypedValue.applyDimension(1, iconHeightDp, res.getDisplayMetrics());
            // A 16dp square is 32px at density 2.0. The 2dp end margin below keeps a gap before
            // the text in either layout direction.
            imageView_Params=new LinearLayout.LayoutParams(width, height);
            if(classOfViewGroupMarginLayoutParams1.isInstance(imageView_Params)){
                float iconMarginEndDp = 2.0f;
                int marginEnd1 = (int)TypedValue.applyDimension(1, iconMarginEndDp, res.getDisplayMetrics());
                ((ViewGroup.MarginLayoutParams)imageView_Params).setMarginEnd(marginEnd1);
            }
        

        IconAttrBinder iconAttrBinder = new IconAttrBinder();
        // The icon and its tint reach IconAttrBinder as numeric resource ids in string form,
        // tagged raw and attr.
        iconAttrBinder.applyAttribute("app:tux_icon", new AttrValue.ResourceValue("2130774015", "raw"), imageView);
        iconAttrBinder.applyAttribute("app:tux_tintColor", new AttrValue.ResourceValue("2131099781", "attr"), imageView);
        ViewHelper.onInflated(imageView);
        if(imageView.getParent()==null)
            linearLayout2.addView(imageView,imageView_Params);

        TuxTextView tuxTextView2 = new TuxTextView(context);
        int id2 = R.id.tv_label;
        tuxTextView2.setId(id2);
        tuxTextView2.setGravity(Gravity.CENTER);
        tuxTextView2.setMaxLines(1);
        int str_res_id = 2131851827;
        // setText(int) reads the value as a string resource id, resolved from the context's
        // resources.
        tuxTextView2.setText(str_res_id);
        int[] attrs = new int[]{R.attr.er};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
        // The text falls back to transparent color 0 if theme attribute er is missing.
        tuxTextView2.setTextColor(typedArray.getColor(0, 0));
        typedArray.recycle();
        ViewGroup.MarginLayoutParams tuxTextView2_Params;
            Class<ViewGroup.MarginLayoutParams> classOfViewGroupMarginLayoutParams2=ViewGroup.MarginLayoutParams.class;
            float textHeightDp = 22.0f;
            int height1 = (int)TypedValue.applyDimension(1, textHeightDp, res.getDisplayMetrics());
            // The text has a fixed 22dp height with a wrap-content width, and its own CENTER
            // gravity keeps the line centered in that box. The 0.5dp top margin truncates to 0px
            // at density 1.5 (0.75px) but becomes 1px at density 2.0.
            tuxTextView2_Params=new LinearLayout.LayoutParams(-2, height1);
            if(classOfViewGroupMarginLayoutParams2.isInstance(tuxTextView2_Params)){
                float textTopMarginDp = 0.5f;
                int topMargin = (int)TypedValue.applyDimension(1, textTopMarginDp, res.getDisplayMetrics());
                ((ViewGroup.MarginLayoutParams)tuxTextView2_Params).topMargin=topMargin;
            }
        

        FontAttrBinder fontAttrBinder = new FontAttrBinder();
        fontAttrBinder.applyAttribute("app:tux_font", new AttrValue.StringValue("P2_Semibold"), tuxTextView2);
        ViewHelper.onInflated(tuxTextView2);
        if(tuxTextView2.getParent()==null)
            linearLayout2.addView(tuxTextView2,tuxTextView2_Params);
        
        ViewHelper.onInflated(linearLayout2);
        // The chip's params, with its end margin, are applied only after both children are in.
        // addView(View) below reuses the root's params if it holds them.
        ViewUtils.applyLayoutParams(linearLayout2,(ViewGroup.MarginLayoutParams)linearLayout_Params);
        if(viewGroup!=null)if(attachToViewGroup)
            viewGroup.addView(linearLayout2);
        return linearLayout2;
    }
}
