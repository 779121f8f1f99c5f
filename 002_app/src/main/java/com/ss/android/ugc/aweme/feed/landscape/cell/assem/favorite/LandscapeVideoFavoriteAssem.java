/*
 * Landscape favorite button with its own layout. It skips the base extras and hides the view when
 * the digg state says not to show it.
 */
package com.ss.android.ugc.aweme.feed.landscape.cell.assem.favorite;

import app.ui.DiggState;
import app.ui.ViewUtils;

import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteAssem;

import online.lihon.tiktok.R;

public final class LandscapeVideoFavoriteAssem extends VideoFavoriteAssem {

    @Override
    public final void setupFavoriteExtras() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.d5l;
    }

    @Override
    public final void onDiggStateChanged(DiggState diggState) {
        super.onDiggStateChanged(diggState);
        // A null state does nothing here. The hide runs after super, so it overrides any
        // visibility the base class just applied.
        if (diggState != null && !diggState.shouldShow) {
            ViewUtils.applyVisibility(8, getFavoriteView());
        }
    }
}
