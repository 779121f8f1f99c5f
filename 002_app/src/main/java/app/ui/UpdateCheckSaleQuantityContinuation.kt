/*
 * Sends only the quantity to the SKU request ability, and a null quantity goes into the map
 * unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel

internal suspend fun PdpViewModel.updateCheckSaleQuantity(quantity: Int?) {
    TraceLogger.beginSection("PdpViewModel@6cb1.updateCheckSalePropId$5")
    skuRequestAbility.request(mapOf("quantity" to quantity))
    TraceLogger.endSection("PdpViewModel@6cb1.updateCheckSalePropId$5")
}
