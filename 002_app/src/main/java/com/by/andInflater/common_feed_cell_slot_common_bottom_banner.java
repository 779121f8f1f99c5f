/*
 * Builds a full-width, wrap-height FrameLayout with no id, holding two clickable full-width
 * banners: a PlaylistBannerView with id uud and then a StandardFeedBottomBannerView with id x1t.
 * Neither banner gets gravity or a visibility change here. Both sit at the top-start, and the
 * standard banner, added second, is drawn over the playlist banner where they overlap.
 */
package com.by.andInflater;

import app.ui.PlaylistBannerView;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.base.ui.bottom.banner.standard.StandardFeedBottomBannerView;

import views.ViewHelper;

public class common_feed_cell_slot_common_bottom_banner implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
        context.getResources();

        FrameLayout root = new FrameLayout(context);
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-1, -2, parent);
        PlaylistBannerView playlistBanner = new PlaylistBannerView(context);
        playlistBanner.setId(online.lihon.tiktok.R.id.uud);
        // A clickable view consumes touches over its area even without a listener, so taps there
        // do not reach views beneath it.
        playlistBanner.setClickable(true);
        FrameLayout.LayoutParams playlistBannerParams = new FrameLayout.LayoutParams(-1, -2);
        ViewHelper.prepare(playlistBanner);
        if (playlistBanner.getParent() == null) {
            root.addView(playlistBanner, playlistBannerParams);
        }
        StandardFeedBottomBannerView standardBanner = new StandardFeedBottomBannerView(context);
        standardBanner.setId(online.lihon.tiktok.R.id.x1t);
        standardBanner.setClickable(true);
        FrameLayout.LayoutParams standardBannerParams = new FrameLayout.LayoutParams(-1, -2);
        ViewHelper.prepare(standardBanner);
        if (standardBanner.getParent() == null) {
            root.addView(standardBanner, standardBannerParams);
        }
        ViewHelper.prepare(root);
        // The root's height wraps the taller of the two banners.
        ViewUtils.applyLayoutParams(root, rootParams);

        if (parent != null && attachToRoot) {
            parent.addView(root);
        }
        return root;
    }
}
