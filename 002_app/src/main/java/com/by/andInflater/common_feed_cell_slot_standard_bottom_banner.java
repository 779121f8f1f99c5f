/*
 * Returns a bare clickable StandardFeedBottomBannerView, full width and wrap height, with no
 * container around it.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.base.ui.bottom.banner.standard.StandardFeedBottomBannerView;

import views.ViewHelper;

public class common_feed_cell_slot_standard_bottom_banner implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
        context.getResources();

        StandardFeedBottomBannerView banner = new StandardFeedBottomBannerView(context);
        // Gives this banner id uud, which the other banner factories assign to PlaylistBannerView.
        // A lookup by uud therefore returns a different view class depending on which factory
        // built the tree.
        banner.setId(online.lihon.tiktok.R.id.uud);
        banner.setClickable(true);
        ViewGroup.MarginLayoutParams bannerParams = ViewHelper.createLayoutParams(-1, -2, parent);
        ViewHelper.prepare(banner);
        ViewUtils.applyLayoutParams(banner, bannerParams);

        if (parent != null && attachToRoot) {
            parent.addView(banner);
        }
        return banner;
    }
}
