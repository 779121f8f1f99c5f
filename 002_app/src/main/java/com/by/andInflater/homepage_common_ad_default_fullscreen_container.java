/*
 * Builds an empty, full-size frame with no children that starts GONE, so it reserves no space
 * until the caller shows it and fills it. It joins the parent only when parent is non-null and
 * inflate is true.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import helper.ViewHelper;

import online.lihon.tiktok.R;

public class homepage_common_ad_default_fullscreen_container implements ViewFactory {

    @Override
    public final View createView(final Context context, ViewGroup parent, boolean inflate) {
        context.getResources();
        View view = new FrameLayout(context);
        view.setId(R.id.a_z);
        ViewUtils.setVisibility(8, view);
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.generateLayoutParams(-1, -1, parent);
        ViewHelper.finishInflate(view);
        ViewUtils.applyLayoutParams(view, rootParams);
        if (parent != null && inflate){
            parent.addView(view);
        }
        return view;
    }
}
