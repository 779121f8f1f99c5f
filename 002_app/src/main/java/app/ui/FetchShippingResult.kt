/*
 * Suspending function object that shows the delivery panel using values copied from an
 * EnterParamForProductDetailPage, combined with shipping state read from the PdpShippingMgr's view
 * model, and returns whatever showPanel yields. OpenShippingPanel builds it and passes it to the
 * view model's openDeliveryPanel, then casts the returned value to PackedDeliverySelectResult.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter

/** Opens the delivery panel for the product detail page and returns the user's selection. */
class FetchShippingResult(
    val context: Context,
    val shippingMgr: PdpShippingMgr,
    val pageParam: DeliveryPanelStarter.EnterParamForProductDetailPage,
    val enterFrom: String,
    val source: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {

        // Brackets the panel call for tracing; end is reached only when showPanel returns
        // normally.
        TraceLogger.begin("PdpShippingMgr@b3b8.openShippingPanel\$1\$result\$1")
        // Panel type and the shipping flag are read from the view model when the call runs, not
        // from pageParam. Free shipping comes from the SKU panel state when that state and its
        // value exist, otherwise from the provider's older value.
        val selectResult =
            DeliveryPanelStarter.showPanel(
                context, shippingMgr.viewModel.isShipping, DeliveryPanelStarter.EnterParam(pageParam.selectedLogisticTypeId,
                    pageParam.selectedBuyerAddressId, pageParam.selectedArea,
                    pageParam.productId,
                    pageParam.skuId,
                    pageParam.quantity,
                    null,
                    pageParam.trackParams,
                    pageParam.priceVal,
                    pageParam.current,
                    shippingMgr.viewModel.getPanelType(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    true, null, null, (shippingMgr.viewModel.getSkuPanelState()?.freeShipping
                        ?: shippingMgr.viewModel.freeShippingProvider.getWithOldValue()
                    ),
                    null,
                    "normal_checkout",
                    3,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    pageParam.extraParamsForLynx,
                    pageParam.enterMethod,
                    false
                ),
                enterFrom,
                shippingMgr.viewModel.traceLogger.getString("c6897.d0", null),
                "normal_checkout",
                null,
                source
            )

        TraceLogger.end("PdpShippingMgr@b3b8.openShippingPanel\$1\$result\$1")
        // Returned untyped, so the caller must cast it to the panel's result type.
        return selectResult
    }

}
