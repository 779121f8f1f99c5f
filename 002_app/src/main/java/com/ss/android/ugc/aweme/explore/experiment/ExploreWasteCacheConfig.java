/*
 * Configures the explore cache for discarded data: an on switch, a maximum cache count, an expiry
 * in seconds, a valid model count, and five flags that choose when cached data is shown. Those
 * cases are the first screen with or without refresh, after a refresh, as a fallback on network
 * failure, and on the first load more. All nine fields are final and keyed by _02u2. equals,
 * hashCode and toString cover every field in declaration order, so a new field must be added to
 * each of them.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X._02u2;
import app.ui.HashCodeUtils;
import app.ui.StringBuilderUtils;

/**
 * 发现页废弃的数据缓存
 */
public final class ExploreWasteCacheConfig {
    /**
     * 是否开启
     */
    @_02u2("is_enable")
    public final boolean enable;
    /**
     * 最大的缓存条数
     */
    @_02u2("max_cache_cnt")
    public final int maxCacheCnt;
    /**
     * 多少秒的缓存过期
     */
    @_02u2("expire_time")
    public final long expireTime;
    /**
     * 有效的model个数
     */
    @_02u2("valid_model_cnt")
    public final int validModelCnt;
    /**
     * 首屏无刷新时，上屏缓存数据
     */
    @_02u2("enable_first_screen_no_refresh")
    public final boolean enableFirstScreenNoRefresh;
    /**
     * 首屏有刷新时，上屏缓存数据
     */
    @_02u2("enable_first_screen_with_refresh")
    public final boolean enableFirstScreenWithRefresh;
    /**
     * 刷新后使用缓存数据
     */
    @_02u2("enable_after_refresh")
    public final boolean enableAfterRefresh;
    /**
     * 网络失败时，兜底展示
     */
    @_02u2("enable_network_fail_compensate")
    public final boolean enableNetworkFailCompensate;
    /**
     * 第一次加载更多时使用缓存数据
     */
    @_02u2("enable_first_loadmore")
    public final boolean enableFirstLoadMore;

    public ExploreWasteCacheConfig() {
        // 3600 * 24 * 7 is 604800 seconds, or seven days, computed in int and widened to the long
        // parameter; the count defaults to 20, valid models default to 6, and every flag starts
        // off.
        this(false, 20, 3600 * 24 * 7, 6, false, false, false, false, false);
    }

    public ExploreWasteCacheConfig(boolean enable, int maxCacheCnt, long expireTime, int validModelCnt, boolean enableFirstScreenNoRefresh, boolean enableFirstScreenWithRefresh, boolean enableAfterRefresh, boolean enableNetworkFailCompensate, boolean enableFirstLoadMore) {
        this.enable = enable;
        this.maxCacheCnt = maxCacheCnt;
        this.expireTime = expireTime;
        this.validModelCnt = validModelCnt;
        this.enableFirstScreenNoRefresh = enableFirstScreenNoRefresh;
        this.enableFirstScreenWithRefresh = enableFirstScreenWithRefresh;
        this.enableAfterRefresh = enableAfterRefresh;
        this.enableNetworkFailCompensate = enableNetworkFailCompensate;
        this.enableFirstLoadMore = enableFirstLoadMore;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true, and null or another class returns false.
        if (this != obj) {
            if (obj instanceof ExploreWasteCacheConfig) {
                ExploreWasteCacheConfig exploreWasteCacheConfig = (ExploreWasteCacheConfig) obj;
                // All nine fields are compared with ==, which is exact for these primitives, and
                // the && chain stops at the first mismatch.
                if (!(this.enable == exploreWasteCacheConfig.enable && this.maxCacheCnt == exploreWasteCacheConfig.maxCacheCnt && this.expireTime == exploreWasteCacheConfig.expireTime && this.validModelCnt == exploreWasteCacheConfig.validModelCnt && this.enableFirstScreenNoRefresh == exploreWasteCacheConfig.enableFirstScreenNoRefresh && this.enableFirstScreenWithRefresh == exploreWasteCacheConfig.enableFirstScreenWithRefresh && this.enableAfterRefresh == exploreWasteCacheConfig.enableAfterRefresh && this.enableNetworkFailCompensate == exploreWasteCacheConfig.enableNetworkFailCompensate && this.enableFirstLoadMore == exploreWasteCacheConfig.enableFirstLoadMore)) {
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
        // Eight steps fold the nine fields, each multiplying by 31 and adding the next hash;
        // expireTime passes through longHashCode, and the two ints are added as they are.
        return (((((((HashCodeUtils.booleanHashCode(this.enable) * 31 + this.maxCacheCnt) * 31 + HashCodeUtils.longHashCode(this.expireTime)) * 31 + this.validModelCnt) * 31 + HashCodeUtils.booleanHashCode(this.enableFirstScreenNoRefresh)) * 31 + HashCodeUtils.booleanHashCode(this.enableFirstScreenWithRefresh)) * 31 + HashCodeUtils.booleanHashCode(this.enableAfterRefresh)) * 31 + HashCodeUtils.booleanHashCode(this.enableNetworkFailCompensate)) * 31 + HashCodeUtils.booleanHashCode(this.enableFirstLoadMore);
    }

    @Override
    public String toString() {
        // The text lists all nine fields by their Java names, which can differ from the keys, for
        // example enable for is_enable and enableFirstLoadMore for enable_first_loadmore.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("ExploreWasteCacheConfig(enable=").append(this.enable).append(", maxCacheCnt=").append(this.maxCacheCnt).append(", expireTime=").append(this.expireTime).append(", validModelCnt=").append(this.validModelCnt).append(", enableFirstScreenNoRefresh=").append(this.enableFirstScreenNoRefresh).append(", enableFirstScreenWithRefresh=").append(this.enableFirstScreenWithRefresh).append(", enableAfterRefresh=").append(this.enableAfterRefresh).append(", enableNetworkFailCompensate=").append(this.enableNetworkFailCompensate).append(", enableFirstLoadMore=").append(this.enableFirstLoadMore).append(')'));
    }
}
