/*
 * Holds settings for the product page SKU display, concurrent SKU requests, price currency and
 * decimal places, agent profile and token expiry, each tagged with a _02u2 string.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.core.settings

import X._02u2

/**
 * Defaults apply field by field; tokenExpirySeconds is the only field that defaults to null.
 */
data class AcShopUcpPdpSkuModel(
    // 缩略图模式下SKU最多展示数量
    @_02u2("color_visual_max_count")
    val colorVisualMaxCount: Int = 8,
    // SKU数量超出时，是否使用文本模式
    @_02u2("enable_text_mode_when_color_exceed")
    val enableTextModeWhenColorExceed: Boolean = true,
    // SKU 请求的最大并发数
    @_02u2("max_concurrent_sku_requests")
    val maxConcurrentSkuRequests: Int = 5,
    // catalog-context根据字段currency获取价格币种
    @_02u2("catalog_context_currency")
    val catalogContextCurrency: String = "USD",
    // 价格小数位数
    @_02u2("price_fraction_digits")
    val priceFractionDigits: Int = 2,
    @_02u2("enable_fresco_post_delayed_fix")
    val enableFrescoPostDelayedFix: Boolean = true,
    // Agent Profile URL
    @_02u2("agent_profile_url")
    val agentProfileUrl: String = "https://ads.example/openapi_bff/ucp/agent-profiles/default",
    // token 过期时间（秒）
    @_02u2("token_expiry_seconds")
    val tokenExpirySeconds: Int? = null
)
