/*
 * Builds a horizontal info row: a wrap-content cover frame followed by a description frame that
 * takes the rest of the width. The row is as wide as its parent, wraps its height, and has 10dp of
 * side padding and 8dp of vertical padding. Each frame carries 6dp start and end margins, so 12dp
 * separates the two. Baseline alignment is off, so LinearLayout does not line the two frames up by
 * a text baseline.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class detail_base_prefab_basic_info
implements ViewFactory {
    @Override
    public final View create(Context context, ViewGroup parent, boolean attachToParent) {
        Resources resources = context.getResources();
        LinearLayout layout = new LinearLayout(context);
        layout.setBaselineAligned(false);
        layout.setOrientation(0);
        // Each of the four setPadding calls changes one edge and reads back the other three. They
        // end at left 10dp, top 8dp, bottom 8dp and right 10dp, and any order gives that result
        // because each call touches a different edge.
        layout.setPadding(((int)TypedValue.applyDimension(1, 10.0F, resources.getDisplayMetrics())), layout.getPaddingTop(), layout.getPaddingRight(), layout.getPaddingBottom());
        layout.setPadding(layout.getPaddingLeft(), ((int)TypedValue.applyDimension(1, 8.0F, resources.getDisplayMetrics())), layout.getPaddingRight(), layout.getPaddingBottom());
        layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), layout.getPaddingRight(), ((int)TypedValue.applyDimension(1, 8.0F, resources.getDisplayMetrics())));
        layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), ((int)TypedValue.applyDimension(1, 10.0F, resources.getDisplayMetrics())), layout.getPaddingBottom());
        ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-1, -2, parent);

        FrameLayout cover = new FrameLayout(context);
        cover.setId(R.id.cover);
        LinearLayout.LayoutParams coverParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margin start and end are relative, so they mirror in right-to-left layouts.
        if (LinearLayout.LayoutParams.class.isInstance(coverParams)) {
            ((ViewGroup.MarginLayoutParams)coverParams).setMarginStart(((int)TypedValue.applyDimension(1, 6.0F, resources.getDisplayMetrics())));
            ((ViewGroup.MarginLayoutParams)coverParams).setMarginEnd(((int)TypedValue.applyDimension(1, 6.0F, resources.getDisplayMetrics())));
        }

        ViewHelper.prepare(cover);
        if (cover.getParent() == null) {
            layout.addView(cover, coverParams);
        }

        FrameLayout desc = new FrameLayout(context);
        desc.setId(R.id.desc);
        // A 0dp width plus the weight of 1 set below makes the description take all width left
        // after the cover, the padding and the margins. In a 1080px row at density 3.0 with a
        // 240px cover, that is 1080 - 60 padding - 240 - 4×18 margins = 708px.
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(((int)TypedValue.applyDimension(1, 0.0F, resources.getDisplayMetrics())), LinearLayout.LayoutParams.WRAP_CONTENT);
        if (LinearLayout.LayoutParams.class.isInstance(descParams)) {
            ((ViewGroup.MarginLayoutParams)descParams).setMarginStart(((int)TypedValue.applyDimension(1, 6.0F, resources.getDisplayMetrics())));
            ((ViewGroup.MarginLayoutParams)descParams).setMarginEnd(((int)TypedValue.applyDimension(1, 6.0F, resources.getDisplayMetrics())));
        }

        // 16 is Gravity.CENTER_VERTICAL, which centers the description against the cover when
        // their heights differ.
        if (LinearLayout.LayoutParams.class.isInstance(descParams)) {
            ((LinearLayout.LayoutParams)descParams).gravity = 16;
        }

        if (FrameLayout.LayoutParams.class.isInstance(descParams)) {
            ((FrameLayout.LayoutParams)(Object)descParams).gravity = 16;
        }

        if (GravityFrameLayout.LayoutParams.class.isInstance(descParams)) {
            ((GravityFrameLayout.LayoutParams)(Object)descParams).gravity = 16;
        }

        if (LinearLayout.LayoutParams.class.isInstance(descParams)) {
            ((LinearLayout.LayoutParams)descParams).weight = 1;
        }

        ViewHelper.prepare(desc);
        if (desc.getParent() == null) {
            layout.addView(desc, descParams);
        }

        ViewHelper.prepare(layout);
        ViewUtils.applyLayoutParams(layout, layoutParams);
        if (parent != null && attachToParent) {
            parent.addView(layout);
        }

        return layout;
    }
}
