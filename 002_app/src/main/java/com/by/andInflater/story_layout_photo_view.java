/*
 * Builds a single SmartImageView with id R.id.me8 that fills its parent and runs it through
 * ViewHelper.onViewCreated. It then applies its params and returns it, attaching it to viewGroup
 * only when one is given and attachToRoot is true.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.lighten.loader.SmartImageView;

import inflater.ViewHelper;

import online.lihon.tiktok.R;

public class story_layout_photo_view implements ViewFactory {

    public story_layout_photo_view() {
    }

    @Override
    public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        context.getResources();
        SmartImageView root = new SmartImageView(context);
        root.setId(R.id.me8);
        // ViewHelper picks the params type from viewGroup, which may be null when the view is
        // built detached.
        ViewGroup.MarginLayoutParams root_layoutParams = ViewHelper.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, viewGroup);
        ViewHelper.onViewCreated(root);
        ViewUtils.applyLayoutParams(root, root_layoutParams);
        if (viewGroup != null && attachToRoot) {
            viewGroup.addView(root);
        }
        return root;
    }

}
