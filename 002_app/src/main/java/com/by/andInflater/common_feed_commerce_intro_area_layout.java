/*
 * Builds a visible full-width LinearLayout with id eqm holding one InflaterView with id a9z. The
 * InflaterView fills the row's width and is given a new DefaultInflater. No orientation is set, so
 * the LinearLayout keeps its default horizontal orientation.
 */
package com.by.andInflater;

import ui.DefaultInflater;
import app.ui.InflaterView;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import views.ViewHelper;

public class common_feed_commerce_intro_area_layout implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
        context.getResources();

        LinearLayout root = new LinearLayout(context);
        root.setId(online.lihon.tiktok.R.id.eqm);
        ViewUtils.setVisibility(View.VISIBLE, root);
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-1, -2, parent);
        InflaterView inflaterView = new InflaterView(context);
        inflaterView.setId(online.lihon.tiktok.R.id.a9z);
        // Each createView call installs a fresh DefaultInflater on its own InflaterView.
        inflaterView.setInflater(new DefaultInflater());
        LinearLayout.LayoutParams inflaterParams = new LinearLayout.LayoutParams(-1, -2);
        if (inflaterView.getParent() == null) {
            root.addView(inflaterView, inflaterParams);
        }
        ViewHelper.prepare(root);
        ViewUtils.applyLayoutParams(root, rootParams);

        if (parent != null && attachToRoot) {
            parent.addView(root);
        }
        return root;
    }
}
