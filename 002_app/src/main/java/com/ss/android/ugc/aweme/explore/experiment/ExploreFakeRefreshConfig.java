/*
 * Carries seven settings under @JsonKey names: a master enable flag, two int counts, a long expiry
 * value and three flags for saving on tab switch, launch refresh and manual refresh. It defines no
 * equals, hashCode or toString, so instances compare by identity and print in Object's default
 * form.
 */
package com.ss.android.ugc.aweme.explore.experiment;

import X.JsonKey;

public final class ExploreFakeRefreshConfig {
    @JsonKey("is_enable")
    public final boolean enable;
    @JsonKey("valid_model_cnt")
    public final int validModelCnt;
    @JsonKey("max_cache_cnt")
    public final int maxCacheCnt;
    @JsonKey("expire_time")
    public final long expireTime;
    @JsonKey("enable_save_switching_tab")
    public final boolean enableSaveSwitching;
    @JsonKey("enable_launch_refresh")
    public final boolean enableLaunchRefresh;
    @JsonKey("enable_manual_refresh")
    public final boolean enableManualRefresh;

    /**
     * The defaults keep the feature off but turn the three sub-flags on, with counts 6 and 12 and
     * an expiry of 129600.
     */
    public ExploreFakeRefreshConfig() { this(false, 6, 12, 129600L, true, true, true); }

    public ExploreFakeRefreshConfig(
            boolean enable,
            int validModelCnt,
            int maxCacheCnt,
            long expireTime,
            boolean enableSaveSwitching,
            boolean enableLaunchRefresh,
            boolean enableManualRefresh) {
        this.enable = enable;
        this.validModelCnt = validModelCnt;
        this.maxCacheCnt = maxCacheCnt;
        this.expireTime = expireTime;
        this.enableSaveSwitching = enableSaveSwitching;
        this.enableLaunchRefresh = enableLaunchRefresh;
        this.enableManualRefresh = enableManualRefresh;
    }
}
