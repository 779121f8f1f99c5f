/*
 * Sends only the given array of checked SKU ids in a SKU request, with no quantity or other keys
 * included.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel

internal suspend fun PdpViewModel.updateCheckSkuIdsArray(checkedSkuIds: Array<String>) {
    TraceLogger.beginSection("PdpViewModel@6cb1.updateCheckSalePropId$3")
    skuRequestAbility.request(mapOf("checked_sku_ids" to checkedSkuIds));
    TraceLogger.endSection("PdpViewModel@6cb1.updateCheckSalePropId$3")
}
