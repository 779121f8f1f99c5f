/*
 * Reads the current SKU panel state and sends its checked SKU ids in a request; with no panel,
 * null is still sent under that key.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel

internal suspend fun PdpViewModel.updateCheckSkuIds() {
    TraceLogger.beginSection("PdpViewModel@6cb1.updateCheckSalePropId$2")
    val currentSkuPanel = currentSkuPanelState()
    skuRequestAbility.request(mapOf("checked_sku_ids" to currentSkuPanel?.checkedSkuIds));
    TraceLogger.endSection("PdpViewModel@6cb1.updateCheckSalePropId$2")
}
