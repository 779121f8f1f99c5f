/*
 * Landscape like button that uses its own layout and skips the base icon setup.
 */
package com.ss.android.ugc.aweme.feed.landscape.cell.assem.digg;

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem;

import online.lihon.tiktok.R;

public final class LandscapeVideoDiggAssem extends VideoDiggAssem {
    @Override
    public final int getLayoutId() {
        return R.layout.d5k;
    }

    /**
     * Left empty so the icon comes from the landscape layout and is not set by the base class.
     */
    @Override
    public final void setupIcon() {
    }
}
