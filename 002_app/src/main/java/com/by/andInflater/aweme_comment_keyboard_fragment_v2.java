/*
 * Builds the comment keyboard fragment's view tree in code. The root is a ClipFrameLayout that
 * lets children draw outside their bounds. It holds a full-size background view and a
 * bottom-aligned FrameLayout container. The children are added first, then the root gets its own
 * params, and the root joins parent only on request.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.commentv2.commentpage.ui.ClipFrameLayout;

import inflation.ViewHelper;

import online.lihon.tiktok.R;

public class aweme_comment_keyboard_fragment_v2 implements ViewFactory {

    @Override
    public final View createView(
        Context context,
        ViewGroup parent,
        boolean attachToParent
    ) {
        context.getResources();
        ClipFrameLayout view = new ClipFrameLayout(context , null , 6);
        view.setId(R.id.myv);
        view.setClipChildren(false);
        // These params are computed against parent now but applied to the root only at the end,
        // after its children are in place; -1 in both dimensions is MATCH_PARENT.
        ViewGroup.MarginLayoutParams params = ViewHelper.createLayoutParams(-1, -1, parent);
        View view2 = new View(context);
        view2.setId(R.id.qn5);
        // The background view starts fully transparent but VISIBLE (0), so only its alpha has to
        // change to fade it in.
        ViewUtils.setAlpha(view2, 0.0f);
        // The color comes from the current theme; if the theme lacks the attribute, getColor
        // returns the default 0, which is fully transparent. Recycling right after the read
        // releases the TypedArray.
        TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(new int[] { R.attr.a1x });
        view2.setBackgroundColor(styledAttrs.getColor(0, 0));
        styledAttrs.recycle();
        ViewUtils.setVisibility(0, view2);
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip this background layer.
        view2.setImportantForAccessibility(2);
        ViewGroup.MarginLayoutParams params2 = ViewHelper.createLayoutParams(-1, -1, view);
                ViewHelper.prepareView(view2);
        // addView throws IllegalStateException for a child that already has a parent, so the add
        // is guarded.
        if (view2.getParent() == null) {
            view.addView(view2, params2);
        }
        View view4 = new FrameLayout(context);
        view4.setId(R.id.mqz);
        // Width matches the root and height wraps content (-2). Gravity 80 is Gravity.BOTTOM and
        // is set on whichever params class came back, pinning the container to the root's bottom
        // edge, drawn above the background view added earlier.
        ViewGroup.MarginLayoutParams params4 = ViewHelper.createLayoutParams(-1, -2, view);
        if (LinearLayout.LayoutParams.class.isInstance(params4)) {
            ((LinearLayout.LayoutParams) params4).gravity = 80;
        }
        if (FrameLayout.LayoutParams.class.isInstance(params4)) {
            ((FrameLayout.LayoutParams) params4).gravity = 80;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(params4)) {
            ((GravityFrameLayout.LayoutParams) params4).gravity = 80;
        }
        ViewHelper.prepareView(view4);
        if (view4.getParent() == null) {
            view.addView(view4, params4);
        }
                ViewHelper.prepareView(view);
                                ViewUtils.setLayoutParams(view, params);
        // With a null parent or attachToParent false, the root is returned detached.
        if (parent != null && attachToParent) {
            parent.addView(view);
        }
                        return view;
    }

}
