/*
 * Groups four final flags that switch prefetch and prepare on or off, each split into a normal
 * case and a pressed case and tied to its own config key by an annotation. The no-argument
 * constructor turns all four off, so a value that is never configured enables none of them.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.config;

import X._02u2;

public final class SearchVideoPrefetchConfig {

    @_02u2("enable_normal_prefetch")
    public final boolean enableNormalPrefetch;

    @_02u2("enable_normal_prepare")
    public final boolean enableNormalPrepare;

    @_02u2("enable_pressed_prefetch")
    public final boolean enablePressedPrefetch;

    @_02u2("enable_pressed_prepare")
    public final boolean enablePressedPrepare;

    public SearchVideoPrefetchConfig() {
        this(false, false, false, false);
    }

    public SearchVideoPrefetchConfig(boolean enableNormalPrefetch, boolean enableNormalPrepare,
            boolean enablePressedPrefetch, boolean enablePressedPrepare) {
        this.enableNormalPrefetch = enableNormalPrefetch;
        this.enableNormalPrepare = enableNormalPrepare;
        this.enablePressedPrefetch = enablePressedPrefetch;
        this.enablePressedPrepare = enablePressedPrepare;
    }
}
