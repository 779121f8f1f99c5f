/*
 * Refreshes SKU info after a quantity change in the SKU panel. invoke builds a SkuInfoRequest from
 * the panel view model: it rebuilds the entry param from the SKU entry params and tags the request
 * with CHANGE_SKU_QUANTITY. It sends the request to skuViewState with a callback holding the
 * caller's coroutine scope and the view model. Unlike the global fetch, the request carries the
 * display mode and the original exchange SKU info.
 */
package app.ui

import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import kotlin.jvm.internal.AwS443S0200000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlinx.coroutines.CoroutineScope

/**
 * 修改数量并刷新商品信息。
 */
class SetCurrentQuantityContinuation(
    private val viewModel: SkuPanelContract<ViewModel>,
) {

    suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.beginSection("ISkuPanelViewModel@eda5.setCurrentQuantity\$2")
        val fetchInfoTracker = viewModel.skuViewState
        // skuViewState serves as the fetcher here, taking the request plus a callback object.
        fetchInfoTracker.fetchSkuInfo(
            SkuInfoRequest(
                param = SkuPanelStarter.buildPdpEnterParam(viewModel.skuEnterParams, null, null),
                checkedSkuIds = viewModel.panelState?.checkedSkuIds, selectedSkuId = viewModel.packStruct?.defaultSkuId, productQuantity = viewModel.minQuantity,
                pdpToLogisticListInfo = viewModel.packStruct?.pdpLogisticModule?.meta?.pdpToLogisticListInfo,
                cacheBeingRefreshOrNot = SkuPanelContract.DEFAULT_CONFIG.compute(packStruct = viewModel.packStruct, pdpState = viewModel.panelState),
                originSkuMap = viewModel.packStruct?.skus,
                sourceName = viewModel.sourceName,
                ocpContext = viewModel.oneClickPayContext,
                displayMode = viewModel.skuEnterParams?.displayMode,
                originalSkuInfoForExchange = viewModel.skuEnterParams?.originalSkuInfoForExchange,
                changeReason = PurchaseChangeReason.CHANGE_SKU_QUANTITY,
                godaV2Params = GodaParamsProvider.build(AwS550S0100000_16_I1(viewModel, 425))
            ),
            AwS443S0200000_16_I1(scope, viewModel, 16)
        )
        TraceLogger.endSection("ISkuPanelViewModel@eda5.setCurrentQuantity\$2")
    }
}
