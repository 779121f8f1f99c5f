/*
 * Builds a FrameLayout that fills its parent and holds one inner FrameLayout that also fills it,
 * each painted with a color read from its own theme attribute. The inner frame is bound and added
 * before the outer one gets its layout params. The outer frame is attached only when a parent is
 * given with attach true, and it is returned either way.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import helper.ViewHelper;

import online.lihon.tiktok.R;

public class profile_page_fragment_container implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup parent, boolean attach) {
        context.getResources();
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.f3g);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{R.attr.ed});
        // getColor falls back to 0, transparent, when the theme leaves the attribute unresolved,
        // and the TypedArray is recycled right after the read.
        frameLayout.setBackgroundColor(obtainStyledAttributes.getColor(0, 0));
        obtainStyledAttributes.recycle();
        ViewGroup.MarginLayoutParams createLayoutParams = ViewHelper.createLayoutParams(-1, -1, parent);
        FrameLayout frameLayout2 = new FrameLayout(context);
        obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{R.attr.bx});
        frameLayout2.setBackgroundColor(obtainStyledAttributes.getColor(0, 0));
        obtainStyledAttributes.recycle();
        frameLayout2.setId(R.id.f16);
        FrameLayout.LayoutParams childLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        ViewHelper.bindView(frameLayout2);
        if (frameLayout2.getParent() == null) {
            frameLayout.addView(frameLayout2, childLayoutParams);
        }
        ViewHelper.bindView(frameLayout);
        ViewUtils.applyLayoutParams(frameLayout, createLayoutParams);
        if (parent != null && attach) {
            parent.addView(frameLayout);
        }
        return frameLayout;
    }
}
