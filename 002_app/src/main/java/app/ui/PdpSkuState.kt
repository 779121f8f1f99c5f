/*
 * Serializable SKU selection state: options, variants, chosen and default option maps, per-variant
 * prices, and loading and sale flags.
 */
package app.ui

import java.io.Serializable

data class PdpSkuState(
    val skuOptions: List<SkuOption>,
    val variants: List<PdpVariantState>,
    val selectedSkuOptions: Map<String, String>,
    val defaultSkuOptions: Map<String, String>,
    val showSkuDialog: Boolean,
    val optionImageUrls: Map<String, String>,
    val variantCompareAtPrices: Map<String, String>,
    val selectedVariantId: String?,  // 当前选中的变体ID
    val isVariantLoading: Boolean,  // 变体信息加载状态
    val availableForSale: Boolean,  // 当前选中 SKU 是否可售
    val variantPrices: Map<String, String>,
    val isAcpScene: Boolean,  // ACP 场景标记
    val renderVisualColor: Boolean?,
) : Serializable {
    /**
     * True when there are no options or every option has at most one value, so option sizes [1, 1]
     * count as single but [1, 2] do not.
     */
    fun isSingleSku(): Boolean = skuOptions.isEmpty() || skuOptions.all { it.options.size <= 1 }
}
