/*
 * Builds a full-width vertical LinearLayout whose top part is inflated from another layout through
 * ViewInflater without being attached, and whose bottom is a VideoCoverListView spanning the
 * width. The inflated view gets its id here and is added without explicit params, followed by the
 * list. The column is given match-width, wrap-height params and attached only when a parent is
 * passed with attach true.
 */
package com.by.andInflater;

import ui.VideoCoverListView;
import app.ui.ViewFactory;
import app.ui.ViewInflater;
import ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import helper.ViewHelper;

import online.lihon.tiktok.R;

public class relation_rec_user_card_rectangle_video implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup parent, boolean attach) {
        context.getResources();
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.MarginLayoutParams createLayoutParams = ViewHelper.createLayoutParams(-1, -2, parent);
        View inflate = ViewInflater.inflate(context, R.layout.es3, linearLayout, false, R.layout.es5);
        // setId replaces whatever id the inflated root carried, so lookups must use this id.
        inflate.setId(R.id.q3b);
        if (inflate.getParent() == null) {
            linearLayout.addView(inflate);
        }
        VideoCoverListView videoCoverListView = new VideoCoverListView(context, null, 6);
        videoCoverListView.setId(R.id.video_cover_list);
        LinearLayout.LayoutParams coverListLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        ViewHelper.bindView(videoCoverListView);
        if (videoCoverListView.getParent() == null) {
            linearLayout.addView(videoCoverListView, coverListLayoutParams);
        }
        ViewHelper.bindView(linearLayout);
        ViewUtils.applyLayoutParams(linearLayout, createLayoutParams);
        if (parent != null && attach) {
            parent.addView(linearLayout);
        }
        return linearLayout;
    }
}
