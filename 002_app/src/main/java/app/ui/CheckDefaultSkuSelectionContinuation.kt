/*
 * Sends the given checked SKU ids and quantity together as one update request through the
 * manager's request ability.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.SkuManager

suspend fun SkuManager.checkDefaultSkuSelection(
    skuIds: Array<String>,
    quantity: Int
): Unit {
    val selectedIds = MapUtils2.mapOf(
        Pair("checked_sku_ids", skuIds),
        Pair("quantity", quantity)
    )
    requestAbility.requestUpdate(selectedIds)
}
