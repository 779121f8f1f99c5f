/*
 * Holds the mix store page switches, each filled from the key named in its annotation, plus a
 * preload expire time.
 */
package com.ss.android.ugc.aweme.ecommerce.mix.ab;

import app.ui.SerializedName;

public final class ECStoreMixConfig {

    @SerializedName("enable")
    public boolean enable;
    @SerializedName("enable_na_tab")
    public boolean ravenEnable;
    @SerializedName("enable_flatten")
    public boolean flattenEnable;
    @SerializedName("enable_mix_tab_preload_spark")
    public final boolean enableMixTabPreloadSpark;
    @SerializedName("preload_spark_enable")
    public boolean preloadSparkEnable;
    @SerializedName("preload_spark_expire_time")
    public final int preloadExpireTime;
    @SerializedName("enable_view_pager_init_opt")
    public boolean viewPagerInitOptEnable;
    @SerializedName("enable_myna_card_aggressive_preload")
    public boolean mynaFirstScreenAggressivePreloadEnable;

    /**
     * Only the expire time (300) and the mix-tab spark preload flag (true) get non-default values
     * here, while every other flag starts false.
     */
    public ECStoreMixConfig() {
        preloadExpireTime = 300;
        enableMixTabPreloadSpark = true;
    }
}
