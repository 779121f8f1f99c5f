package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.commercialize.ucp.impl.core.settings.AcShopUcpPdpSkuModel
import kotlin.jvm.internal.AFwS135S0000000_15_I1
import kotlin.text.b0

object PdpSkuSettings {
    val defaultModel = AcShopUcpPdpSkuModel(
        8,
        true,
        5,
        "USD",
        2,
        true,
        "https://ads.shop-service.example/openapi_bff/ucp/agent-profiles/default",
        null
    )

    val lazyValue = LazyValues.create(AFwS135S0000000_15_I1.`get$arr$`(540))

    val model: AcShopUcpPdpSkuModel
        get() {
            val manager = SettingsManager.LIZLLL()
            val settingsModel = manager.LJIIIIZZ("ac_shop_ucp_pdp_sku", AcShopUcpPdpSkuModel::class.java, defaultModel) as AcShopUcpPdpSkuModel?
            return settingsModel ?: defaultModel
        }

    val catalogCurrency: String
        get() {
            val c = model.catalogContextCurrency
            val currency = if (b0.LJJJJIZL(c) || c == null) defaultModel.catalogContextCurrency else c
            return currency
        }

    fun isTextModeAllowed(colorCount: Int): Boolean {
        val m = model
        val valid = !m.enableTextModeWhenColorExceed || colorCount <= m.colorVisualMaxCount
        return valid
    }

    fun scalePrice(): Double = Math.pow(10.0, model.priceFractionDigits.toDouble())
}
