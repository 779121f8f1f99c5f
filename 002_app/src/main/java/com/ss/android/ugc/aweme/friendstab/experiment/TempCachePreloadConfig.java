/*
 * Pairs an enable flag with a preload count, defaulting to disabled with 0. Nothing here ties the
 * two together, so an enabled config can still carry a count of zero.
 */
package com.ss.android.ugc.aweme.friendstab.experiment;

import util.JsonName;

public final class TempCachePreloadConfig {

    @JsonName("enable")
    public final boolean enable;

    @JsonName("preload_count")
    public final int preloadCount;

    public TempCachePreloadConfig() {
        this(false, 0);
    }

    public TempCachePreloadConfig(boolean enable, int preloadCount) {
        this.enable = enable;
        this.preloadCount = preloadCount;
    }
}
