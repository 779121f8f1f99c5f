/*
 * On each checkout event, dismisses any open SKU sheet and launches checkout, tagging the source
 * by whether that sheet was found.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpFragment
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.sku.SkuBottomSheetFragment

/**
 * 收到结算事件时关闭已打开的SKU弹窗，并按来源(SKU或PDP)启动结算
 */
suspend fun PdpFragment.observeSkuSheetState() {
    // Nothing is collected when there is no view model.
    val eventFlow = viewModel?.checkoutEventFlow ?: return
    FlowKt2.collectBlock(eventFlow) { checkoutEvent: Int ->
        val skuSheetFragment = parentFragmentManager.findFragmentByTag("SkuBottomSheetFragment") as? SkuBottomSheetFragment
        skuSheetFragment?.dismissAllowingStateLoss()

        // An open sheet gives trigger "sku" and submit "SKU"; otherwise they are "product_detail"
        // and "PDP".
        launchCheckoutRoute(
            eventType = checkoutEvent,
            triggerSource = if (skuSheetFragment != null) "sku" else "product_detail",
            submitSource = if (skuSheetFragment != null) "SKU" else "PDP"
        )
    }
}
