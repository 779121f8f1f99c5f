/*
 * Sends the checked SKU ids and quantity in one SKU request, passing either one through as null
 * with no default.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel

internal suspend fun PdpViewModel.openSku(
    ckIds: Array<String>?,
    quantity: Int?,
) {
    TraceLogger.beginSection("PdpViewModel@6cb1.openSku$1$1$3")
    skuRequestAbility.request(mapOf("checked_sku_ids" to ckIds, "quantity" to quantity))
    TraceLogger.endSection("PdpViewModel@6cb1.openSku$1$1$3")
}
