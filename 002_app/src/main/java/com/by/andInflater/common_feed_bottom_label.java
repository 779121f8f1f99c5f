/*
 * Builds a single FeedBottomLabelLayout with id msn that fills parent's width and wraps its
 * height, prepares it through ViewHelper and returns it, adding it to parent only when parent is
 * non-null and attachToRoot is true.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.FeedBottomLabelLayout;

import views.ViewHelper;

public class common_feed_bottom_label implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
        context.getResources();

        FeedBottomLabelLayout labelLayout = new FeedBottomLabelLayout(context, null, 6);
        labelLayout.setId(online.lihon.tiktok.R.id.msn);
        ViewGroup.MarginLayoutParams labelParams = ViewHelper.createLayoutParams(-1, -2, parent);
        ViewHelper.prepare(labelLayout);
        ViewUtils.applyLayoutParams(labelLayout, labelParams);

        // Otherwise the caller attaches the returned view.
        if (parent != null && attachToRoot) {
            parent.addView(labelLayout);
        }
        return labelLayout;
    }
}
