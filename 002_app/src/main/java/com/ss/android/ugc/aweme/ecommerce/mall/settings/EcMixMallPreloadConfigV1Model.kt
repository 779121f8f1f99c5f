package com.ss.android.ugc.aweme.ecommerce.mall.settings

import app.ui.SerializedName

/**
 * 混排页预创建容器与预加载配置
 */
class EcMixMallPreloadConfigV1Model constructor(
    @SerializedName("enable_pre_create_container") val enablePreCreateContainer: Int? = 0,
    @SerializedName("enable_pre_decode") val enablePreDecode: Int? = 0,
    @SerializedName("enable_full_preload_if_no_cache") val enableFullPreLoadIfNoCache: Int? = 1,
    @SerializedName("enable_render_by_cache_first_screen") val enableRenderByCache: Int? = 0,
    @SerializedName("enable_preload_global_props_clicking_tab") val enablePreloadGlobalPropsClickingTab: Int? = 0,
    @SerializedName("enable_preload_global_props_entering_vc") val enablePreloadGlobalPropsEnteringVC: Int? = 0,
    @SerializedName("card_config") val cardConfig: List<ECMixMallCardConfig>? = emptyList(),
    @SerializedName("enable_pre_create_container_after_cache") val enablePreCreateContainerAfterCache: Int? = 0,
    @SerializedName("enable_pre_decode_after_cache") val enablePreDecodeAfterCache: Int? = 0,
    @SerializedName("card_config_after_cache") val cardConfigAfterCache: List<ECMixMallCardConfig>? = emptyList(),
    @SerializedName("preload_cache_data_strategy") val preloadCacheStrategy: Int? = 0,
    @SerializedName("enable_mix_mall_preload") val enableMixMallPreload: Int? = 1, // 默认为1表示预加载能力打开
    @SerializedName("enable_mix_mall_unique_preload") val enableMixMallUniquePreload: Int? = 1, // 默认为1
    @SerializedName("preload_strategy_version") val preloadStrategyVersion: String? = "0",
)
