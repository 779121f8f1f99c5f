/*
 * Sets has_open_combined_osp to true in the SKU request state.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel

/**
 * 标记已打开组合 OSP 面板。
 */
suspend fun PdpViewModel.handleEventUsTts() {

    this.skuRequestAbility.updateState(MapUtils.mapOf(Pair ("has_open_combined_osp" ,true)
    ))
}
