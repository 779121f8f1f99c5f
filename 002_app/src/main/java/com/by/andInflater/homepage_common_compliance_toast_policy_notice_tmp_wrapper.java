/*
 * Builds an empty frame, full width and as tall as its content, placed at the bottom of its parent
 * through gravity. It is added to the parent only when parent is non-null and inflate is true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import helper.ViewHelper;

import online.lihon.tiktok.R;

public class homepage_common_compliance_toast_policy_notice_tmp_wrapper implements ViewFactory {

    @Override
    public final View createView(final Context context, ViewGroup parent, boolean inflate) {
        context.getResources();
        View view = new FrameLayout(context);
        view.setId(R.id.se7);
        final ViewGroup.MarginLayoutParams rootParams = ViewHelper.generateLayoutParams(-1, -2, parent);
        // Bottom gravity is written only into whichever of these params types the helper returned
        // for this parent, so it takes effect only where that parent reads the gravity.
        if (rootParams instanceof LinearLayout.LayoutParams) ((LinearLayout.LayoutParams)rootParams).gravity = Gravity.BOTTOM;
        if (rootParams instanceof FrameLayout.LayoutParams) ((FrameLayout.LayoutParams)rootParams).gravity = Gravity.BOTTOM;
        if (rootParams instanceof GravityFrameLayout.LayoutParams) ((GravityFrameLayout.LayoutParams)rootParams).gravity = Gravity.BOTTOM;
        ViewHelper.finishInflate(view);
        ViewUtils.applyLayoutParams(view, rootParams);
        if (parent != null && inflate){
            parent.addView(view);
        }
        return view;
    }
}
