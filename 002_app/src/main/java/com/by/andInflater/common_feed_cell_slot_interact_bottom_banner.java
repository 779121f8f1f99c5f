/*
 * Builds a full-width, wrap-height FrameLayout with no id, holding one clickable
 * PlaylistBannerView with id uud. It is the same tree as the common bottom banner factory without
 * the standard banner. The root wraps the banner's height and joins parent only when attachToRoot
 * is set.
 */
package com.by.andInflater;

import app.ui.PlaylistBannerView;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import views.ViewHelper;

public class common_feed_cell_slot_interact_bottom_banner implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
        context.getResources();

        FrameLayout root = new FrameLayout(context);
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-1, -2, parent);
        PlaylistBannerView playlistBanner = new PlaylistBannerView(context);
        playlistBanner.setId(online.lihon.tiktok.R.id.uud);
        // Clickable, so the banner consumes touches over its area.
        playlistBanner.setClickable(true);
        FrameLayout.LayoutParams playlistBannerParams = new FrameLayout.LayoutParams(-1, -2);
        ViewHelper.prepare(playlistBanner);
        if (playlistBanner.getParent() == null) {
            root.addView(playlistBanner, playlistBannerParams);
        }
        ViewHelper.prepare(root);
        ViewUtils.applyLayoutParams(root, rootParams);

        if (parent != null && attachToRoot) {
            parent.addView(root);
        }
        return root;
    }
}
