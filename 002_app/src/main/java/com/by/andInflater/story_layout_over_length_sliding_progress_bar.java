/*
 * Builds one empty FrameLayout with id R.id.t84 that spans the parent's width and wraps its
 * height. It is returned, and attached to viewGroup only when one is given and attachToRoot is
 * true.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import inflater.ViewHelper;

import online.lihon.tiktok.R;

public class story_layout_over_length_sliding_progress_bar implements ViewFactory {

    public story_layout_over_length_sliding_progress_bar() {
    }

    @Override
    public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        context.getResources();
        FrameLayout root = new FrameLayout(context);
        root.setId(R.id.t84);
        // With no children, its wrap-content height measures 0 until views are added into it.
        ViewGroup.MarginLayoutParams root_layoutParams = ViewHelper.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, viewGroup);
        ViewHelper.onViewCreated(root);
        ViewUtils.applyLayoutParams(root, root_layoutParams);
        if (viewGroup != null && attachToRoot) {
            viewGroup.addView(root);
        }
        return root;
    }

}
