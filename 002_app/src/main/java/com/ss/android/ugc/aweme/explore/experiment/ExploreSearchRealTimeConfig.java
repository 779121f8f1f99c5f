/*
 * Holds the search real time experiment switch and a cache expiry in seconds, both final and keyed
 * by _02u2.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X._02u2;

/**
 * 搜索实时性实验settings
 */
public final class ExploreSearchRealTimeConfig {

    /**
     * 此实验是否生效
     */
    @_02u2("is_enable")
    public final boolean enable;
    /**
     * 缓存过期时间（秒）
     */
    @_02u2("expire_seconds")
    public final long expireSeconds;

    public ExploreSearchRealTimeConfig() {
        // 60 * 60 * 1L is 3600 seconds, or one hour.
        this(false, 60 * 60 * 1L);
    }

    public ExploreSearchRealTimeConfig(boolean enable, long expireSeconds) {
        this.enable = enable;
        this.expireSeconds = expireSeconds;
    }
}
