/*
 * Creates a full-size FrameLayout holding three empty FrameLayout containers. Each matches the
 * root in both dimensions and has its own id for lookup elsewhere. The root gets its params last
 * and joins parent only on request.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import inflation.ViewHelper;

import online.lihon.tiktok.R;

public class aweme_comment_keyboard_multi_panel_v2 implements ViewFactory {

    @Override
    public final View createView(
        Context context,
        ViewGroup parent,
        boolean attachToParent
    ) {
        context.getResources();
        FrameLayout view = new FrameLayout(context);
        ViewGroup.MarginLayoutParams params = ViewHelper.createLayoutParams(-1, -1, parent);
        // All three containers overlap exactly. In a FrameLayout, later children draw above
        // earlier ones, so this add order is the stacking order, and this one is at the bottom.
        View view2 = new FrameLayout(context);
        view2.setId(R.id.hdu);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(-1, -1);
                ViewHelper.prepareView(view2);
        if (view2.getParent() == null) {
            view.addView(view2, params2);
        }
        View view3 = new FrameLayout(context);
        view3.setId(R.id.jfa);
        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(-1, -1);
                ViewHelper.prepareView(view3);
        if (view3.getParent() == null) {
            view.addView(view3, params3);
        }
        // Added last, this container draws above the other two.
        View view4 = new FrameLayout(context);
        view4.setId(R.id.rpc);
        FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(-1, -1);
                ViewHelper.prepareView(view4);
        if (view4.getParent() == null) {
            view.addView(view4, params4);
        }
                // Root params are applied only after the children are added; a null parent or
                // false attachToParent returns the root detached.
                ViewHelper.prepareView(view);
                                ViewUtils.setLayoutParams(view, params);
        if (parent != null && attachToParent) {
            parent.addView(view);
        }
                        return view;
    }
}
