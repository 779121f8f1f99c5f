/*
 * Groups five first-frame settings: an enable flag, maximum cache and preload item counts, and two
 * millisecond delays for avatar loading and tab changes. No equals or hashCode is defined, so two
 * instances with identical values are still unequal.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X.JsonKey;

public final class ExploreFirstFrameOptConfig {
    @JsonKey("enable")
    public final boolean enable;
    @JsonKey("max_cache_item_size")
    public final int maxCacheItemSize;
    @JsonKey("max_preload_item_size")
    public final int maxPreloadItemSize;
    @JsonKey("avatar_load_delay_time_mills")
    public final long avatarLoadDelayTimeMills;
    @JsonKey("tab_change_delay_time_mills")
    public final long tabChangeDelayTimeMills;

    public ExploreFirstFrameOptConfig() {
        // Every value defaults to false or zero.
        this(false, 0, 0, 0L, 0L);
    }

    public ExploreFirstFrameOptConfig(
            boolean enable,
            int maxCacheItemSize,
            int maxPreloadItemSize,
            long avatarLoadDelayTimeMills,
            long tabChangeDelayTimeMills) {
        this.enable = enable;
        this.maxCacheItemSize = maxCacheItemSize;
        this.maxPreloadItemSize = maxPreloadItemSize;
        this.avatarLoadDelayTimeMills = avatarLoadDelayTimeMills;
        this.tabChangeDelayTimeMills = tabChangeDelayTimeMills;
    }
}
