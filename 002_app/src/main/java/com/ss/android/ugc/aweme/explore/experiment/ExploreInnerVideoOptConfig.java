/*
 * Carries five fixed settings for the explore inner video flow: whether cached videos may be
 * inserted and how many, an expiry value, whether the first network data is preloaded, and a
 * preload size in KB. Each field is tagged by _02u2 with its snake_case key and is set once, in
 * the full constructor. equals, hashCode and toString all walk the same five fields in declaration
 * order, so a new field must be added to all three.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X._02u2;
import app.ui.HashCodeUtils;
import app.ui.StringBuilderUtils;

public final class ExploreInnerVideoOptConfig {
    /**
     * 是否开启插入缓存视频
     */
    @_02u2("enable_insert_cached_video")
    public final boolean enableInsertCachedVideo;
    /**
     * 可以插入缓存视频的最大数目
     */
    @_02u2("max_cache_count")
    public final int maxCacheCount;
    /**
     * 缓存过期时间
     */
    @_02u2("expire_time")
    public final double expireTime;
    /**
     * 是否预加载首次网络数据
     */
    @_02u2("preload_first_network_data")
    public final boolean preloadFirstNetworkData;
    /**
     * 预加载视频的大小（KB）
     */
    @_02u2("preload_video_size_kbs")
    public final int preloadVideoSizeKBs;

    public ExploreInnerVideoOptConfig() {
        // The defaults leave both features off, allow 20 cached videos, set expireTime to 604800
        // (equal to 3600 * 24 * 7) and use 100 KB of preload.
        this(false, 20, 604800d, false, 100);
    }

    public ExploreInnerVideoOptConfig(boolean enableInsertCachedVideo, int maxCacheCount, double expireTime, boolean preloadFirstNetworkData, int preloadVideoSizeKBs) {
        this.enableInsertCachedVideo = enableInsertCachedVideo;
        this.maxCacheCount = maxCacheCount;
        this.expireTime = expireTime;
        this.preloadFirstNetworkData = preloadFirstNetworkData;
        this.preloadVideoSizeKBs = preloadVideoSizeKBs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExploreInnerVideoOptConfig) {
                ExploreInnerVideoOptConfig exploreInnerVideoOptConfig = (ExploreInnerVideoOptConfig) obj;
                // expireTime goes through Double.compare rather than ==, so two NaN values count
                // as equal and 0.0 differs from -0.0.
                if (!(this.enableInsertCachedVideo == exploreInnerVideoOptConfig.enableInsertCachedVideo && this.maxCacheCount == exploreInnerVideoOptConfig.maxCacheCount && Double.compare(this.expireTime, exploreInnerVideoOptConfig.expireTime) == 0 && this.preloadFirstNetworkData == exploreInnerVideoOptConfig.preloadFirstNetworkData && this.preloadVideoSizeKBs == exploreInnerVideoOptConfig.preloadVideoSizeKBs)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash; int
        // overflow simply wraps.
        return (((HashCodeUtils.booleanHashCode(this.enableInsertCachedVideo) * 31 + this.maxCacheCount) * 31 + HashCodeUtils.doubleHashCode(this.expireTime)) * 31 + HashCodeUtils.booleanHashCode(this.preloadFirstNetworkData)) * 31 + this.preloadVideoSizeKBs;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("ExploreInnerVideoOptConfig(enableInsertCachedVideo=").append(this.enableInsertCachedVideo).append(", maxCacheCount=").append(this.maxCacheCount).append(", expireTime=").append(this.expireTime).append(", preloadFirstNetworkData=").append(this.preloadFirstNetworkData).append(", preloadVideoSizeKBs=").append(this.preloadVideoSizeKBs).append(')'));
    }
}
