/*
 * Writes the selected sku_id, which may be null, and the frequency_option into the SKU request
 * state in one update.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel

/**
 * 把当前选中的 sku 与购买频率选项同步到 sku 请求状态。
 */
suspend fun PdpViewModel.updateCurrentSelectedSkuId(id: String?, frequencyOption: Int) {
    val updates = MapUtils2.mapOf(Pair("sku_id", id), Pair("frequency_option", frequencyOption.toInt()))

    this.skuRequestAbility.updateState(updates)
}
