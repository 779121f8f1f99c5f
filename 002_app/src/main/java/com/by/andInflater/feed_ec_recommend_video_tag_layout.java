/*
 * Builds one tag view in code and returns it as the whole layout. The tag gets id tv_label, 5dp of
 * right padding and a size of wrap-content by 22dp, and three tag attributes go through
 * TagAttrBinder before it is optionally attached to the given parent.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.tag.TuxTag;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

import tagbinder.TagAttrBinder;

public class feed_ec_recommend_video_tag_layout implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup group, boolean attachToRoot) {
        Resources res = context.getResources();
        TuxTag rootView = new com.bytedance.tux.tag.TuxTag(context);
        rootView.setId(R.id.tv_label);
        // Only the right side changes, because the other three sides are read back and passed in
        // unchanged. At a density of 2.0, 5dp becomes 10px, and the int cast drops any fraction.
        rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, res.getDisplayMetrics()), rootView.getPaddingBottom());
        ViewGroup.MarginLayoutParams rootGroupLayoutParams = ViewHelper.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, res.getDisplayMetrics()), group);
        new TagAttrBinder();
        TagAttrBinder.apply("app:tux_tagSize", new AttrValue.Literal("large"), rootView);
        TagAttrBinder.apply("app:tux_backgroundColor", new AttrValue.Resource("2131099758", "attr"), rootView);
        TagAttrBinder.apply("app:tux_tagTextColor", new AttrValue.Resource("2131099786", "attr"), rootView);
        ViewHelper.onInflated(rootView);
        ViewUtils.setLayoutParams(rootView, rootGroupLayoutParams);
        // The tag itself is returned whether or not it was attached.
        if (group != null && attachToRoot) {
            group.addView(rootView);
        }
        return rootView;
    }
}
