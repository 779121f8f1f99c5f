/*
 * Opens the delivery panel for the product detail page and returns its result to whoever awaits
 * this suspend function. Its inputs are the constructor arguments plus the view model's panel
 * flag, its displayed SKU id, a component config value and a free-shipping value.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter

class OpenShippingPanelResultContinuation(private val context: Context, private val shippingMgr: PdpShippingMgr, private val enterParam: DeliveryPanelStarter.EnterParamForProductDetailPage?, private val enterFrom: String?, private val panelExtra: String?) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        TraceLogger.begin("PdpShippingMgr@b3b8.openShippingPanel$1\$result$2")
        val starter = DeliveryPanelStarter
        val deliveryPanelFlag = shippingMgr.viewModel.deliveryPanelFlag
        val displaySkuId = shippingMgr.viewModel.getDisplaySkuId()
        val distributionComponentKey = shippingMgr.viewModel.componentConfig.getConfigValue("c6897.d0", null)
        // Prefer the SKU panel's free-shipping value, fall back to the shipping manager's
        val panelResult = starter.openDeliveryPanel(context, deliveryPanelFlag, enterParam, enterFrom, displaySkuId, distributionComponentKey, shippingMgr.viewModel.getSkuPanelState()?.freeShipping ?: shippingMgr.viewModel.addressHelper.getDefaultFreeShipping(), 3, panelExtra)
        TraceLogger.end("PdpShippingMgr@b3b8.openShippingPanel$1\$result$2")
        // The result is returned untyped, so callers must cast it themselves.
        return panelResult
    }
}
