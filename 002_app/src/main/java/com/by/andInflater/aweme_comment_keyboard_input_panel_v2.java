/*
 * Wraps a separately inflated input panel layout in a FrameLayout that is full width and wraps its
 * height, gives the inflated child its own id, and attaches the wrapper to parent only when both
 * parent and attachToParent allow.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import app.ui.ViewInflater;
import ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import inflation.ViewHelper;

import online.lihon.tiktok.R;

public class aweme_comment_keyboard_input_panel_v2 implements ViewFactory {

    @Override
    public final View createView(
        Context context,
        ViewGroup parent,
        boolean attachToParent
    ) {
        context.getResources();
        FrameLayout view = new FrameLayout(context);
        ViewGroup.MarginLayoutParams params = ViewHelper.createLayoutParams(-1, -2, parent);
        // The wrapper is passed for layout context but attachToRoot is false, so the child is
        // added below with explicit params, and only if it has no parent yet.
        View view2 = ViewInflater.inflate(context, R.layout.a1h, view, false, R.layout.a3h);
        view2.setId(R.id.eip);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(-1, -2);
        if (view2.getParent() == null) {
            view.addView(view2, params2);
        }
                ViewHelper.prepareView(view);
                                ViewUtils.setLayoutParams(view, params);
        if (parent != null && attachToParent) {
            parent.addView(view);
        }
                        return view;
    }
}
