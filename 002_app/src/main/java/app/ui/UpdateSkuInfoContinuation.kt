/*
 * Builds request params from a SKU panel's checked ids and quantity, adds any extra params from
 * the SKU manager, and then sends the result in one request.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState

private suspend fun PdpViewModel.updateSkuInfo(currentSkuPanel: SkuPanelState?) {
    TraceLogger.beginSection("PdpViewModel@6cb1.updateSkuInfo$2")
    // The map is mutable so extra params can be merged in later, and a null panel leaves both
    // values null.
    val param =
        mutableMapOf<String, Any?>(
            "checked_sku_ids" to currentSkuPanel?.checkedSkuIds,
            "quantity" to currentSkuPanel?.productQuantity,
        )
    val checkedSkuId = currentSkuPanel?.checkedSkuIds
    // Extras are collected only when checked ids exist, and putAll replaces a base key if an extra
    // uses the same name.
    if (checkedSkuId != null) {
        // Merge extra request params the SKU manager provides for the checked SKUs, if any.
        skuManagerAbility?.collectExtraParams(checkedSkuId)?.let { param.putAll(it) }
    }
    skuRequestAbility.request(param)
    TraceLogger.endSection("PdpViewModel@6cb1.updateSkuInfo$2")
}
