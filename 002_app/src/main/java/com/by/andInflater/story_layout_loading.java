/*
 * Builds a single LineProgressBar with id R.id.oht that spans the parent's width and is 1dp tall.
 * It is returned, and attached to viewGroup only when one is given and attachToRoot is true.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.widget.LineProgressBar;

import inflater.ViewHelper;

import online.lihon.tiktok.R;

public class story_layout_loading implements ViewFactory {

    public story_layout_loading() {
    }

    @Override
    public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        Resources res = context.getResources();
        LineProgressBar root = new LineProgressBar(context);
        root.setId(R.id.oht);
        // The height is 1 dp converted to pixels, for example 3px at density 3.0. The cast
        // truncates, so at densities below 1.0 the height becomes 0px.
        ViewGroup.MarginLayoutParams root_layoutParams = ViewHelper.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(1, 1.0f, res.getDisplayMetrics()), viewGroup);
        ViewHelper.onViewCreated(root);
        ViewUtils.applyLayoutParams(root, root_layoutParams);
        if (viewGroup != null && attachToRoot) {
            viewGroup.addView(root);
        }
        return root;
    }

}
