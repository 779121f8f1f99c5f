/*
 * Writes the OSP selection into the SKU request state as checked_sku_ids, converted to an array,
 * and quantity, which may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel

/**
 * 把 OSP 面板选中的 sku 与数量同步到 sku 请求状态。
 */
suspend fun PdpViewModel.updateCheckedSkuIdsFromOsp(checkedSkuIds: List<String>, quantity: Int?) {
    val mutableMapOf = MapUtils2.mapOf(Pair ("checked_sku_ids", checkedSkuIds.toTypedArray()), Pair ("quantity" ,quantity)
    )
    this.skuRequestAbility.updateState(mutableMapOf)
}
