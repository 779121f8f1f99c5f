/*
 * Carries an enable flag and two nullable delays, one for refresh and one for load more, compared
 * and hashed by value.
 */
package com.ss.android.ugc.aweme.ecommerce.mall.settings

import app.ui.SerializedName

/**
 * 混排页接口返回延迟配置（刷新与加载更多）
 */
class EcMixMallResponseDelayConfig constructor(
    @SerializedName("enable") val enable: Int? = 0,
    @SerializedName("refresh_delay_ms") val refreshDelayMs: Long? = 0,
    @SerializedName("load_more_delay_ms") val loadMoreDelayMs: Long? = 0,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EcMixMallResponseDelayConfig) return false

        if (enable != other.enable) return false
        if (refreshDelayMs != other.refreshDelayMs) return false
        if (loadMoreDelayMs != other.loadMoreDelayMs) return false

        return true
    }

    /**
     * A null enable or delay adds 0 and the Long delays go through hashCode, so enable 1 with both
     * delays null gives (1*31)*31 = 961.
     */
    override fun hashCode(): Int {
        var result = enable ?: 0
        result = 31 * result + (refreshDelayMs?.hashCode() ?: 0)
        result = 31 * result + (loadMoreDelayMs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EcMixMallResponseDelayConfig(enable=$enable, refreshDelayMs=$refreshDelayMs, loadMoreDelayMs=$loadMoreDelayMs)"
    }
}
