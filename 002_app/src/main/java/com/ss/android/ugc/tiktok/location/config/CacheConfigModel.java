/*
 * Holds a minimum and a maximum cache time, tagged with the keys min and max, which default to 60
 * and 300.
 */
package com.ss.android.ugc.tiktok.location.config;

import X._02u2;

public final class CacheConfigModel {
    @_02u2("min")
    public long minCacheTime;
    @_02u2("max")
    public long maxCacheTime;

    public CacheConfigModel() {
        this(60, 300);
    }

    public CacheConfigModel(long minCacheTime, long maxCacheTime) {
        this.minCacheTime = minCacheTime;
        this.maxCacheTime = maxCacheTime;
    }
}
