/*
 * Landscape comment button that uses its own layout, skips the base extras and hides itself for
 * one comment state.
 */
package com.ss.android.ugc.aweme.feed.landscape.cell.assem.comment;

import app.ui.FeatureFlags7;
import app.ui.ViewUtils;

import com.ss.android.ugc.aweme.feed.assem.videocomment.VideoCommentAssem;

import online.lihon.tiktok.R;

public final class LandscapeVideoCommentAssem extends VideoCommentAssem {
    /**
     * Left empty on purpose to override the base setup, so no extras are added in landscape.
     */
    @Override
    public final void setupExtras() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.d5j;
    }

    @Override
    public final void onCommentStateChanged(int i, String str) {
        super.onCommentStateChanged(i, str);
        // Runs after the base handler so the hide wins over any visibility the base set. It only
        // applies when FeatureFlags7 is off and the state code is 4; 8 is View.GONE.
        if (!FeatureFlags7.enabled && i == 4) {
            ViewUtils.setVisibility(getCommentView(), 8);
        }
    }
}
