/*
 * Builds the same single-key request as the parameterless updateCheckSkuIds, but the caller
 * supplies the checked SKU ids instead of the panel state.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel

internal suspend fun PdpViewModel.updateCheckSkuIds(ckIds: Array<String>) {
    TraceLogger.beginSection("PdpViewModel@6cb1.updateCheckSalePropId\$7\$1")
    skuRequestAbility.request(mapOf("checked_sku_ids" to ckIds))
    TraceLogger.endSection("PdpViewModel@6cb1.updateCheckSalePropId\$7\$1")
}
