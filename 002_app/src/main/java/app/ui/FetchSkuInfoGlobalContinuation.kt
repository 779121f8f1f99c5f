/*
 * Issues one SKU info fetch for the product detail page. invoke reads the checked SKU ids,
 * quantity, logistics list info, SKU map, source name and entry context from the PdpViewModel. It
 * packs them with the change reason given at construction into a SkuInfoRequest and passes that to
 * the model's fetcher together with a callback built from the model. The work sits inside a named
 * trace section that opens before the fetch call and closes after it.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS577S0100000_12_I1

/**
 * 全局获取 SKU 信息。
 */
class FetchSkuInfoGlobalContinuation(
    private val model: PdpViewModel,
    private val skuChangeType: PurchaseChangeReason,
) {

    suspend fun invoke() {
        TraceLogger.beginSection("GlobalProductInfoFeatureKt@bf17.fetchSkuInfoGlobal\$1")
        val fetchInfoTracker = model.skuInfoFetcher
        val enterParam = model.pdpEnterParam
        // Panel state is read through two separate calls, one for the checked ids and one for the
        // quantity. Each value is null when the panel state is null.
        val checkedSkuIds = model.skuPanelState()?.checkedSkuIds
        val selectedSkuId = model.productPackStruct?.defaultSkuId
        val productQuantity = model.skuPanelState()?.productQuantity
        val pdpToLogisticListInfo = model
            .productPackStruct
            ?.pdpLogisticModule
            ?.meta
            ?.pdpToLogisticListInfo
        val cacheBeingRefreshOrNot = SkuPanelContract.DEFAULT_CONFIG.compute(packStruct = model.productPackStruct, pdpState = model.skuPanelState())
        val skuMap = model.productPackStruct?.skus
        val sourceName = model.sourceName()
        val ocpContext = model.pdpEnterParam?.ocpContext
        val changeReason = skuChangeType
        val godaV2Params = GodaParamsProvider.build(AwS550S0100000_16_I1(model, 645))
        // Display mode and original exchange SKU info are sent as null here, whereas the quantity
        // path fills them in.
        fetchInfoTracker.fetchSkuInfo(SkuInfoRequest(displayMode = null, originalSkuInfoForExchange = null, param = enterParam, checkedSkuIds = checkedSkuIds, selectedSkuId = selectedSkuId, productQuantity = productQuantity, pdpToLogisticListInfo = pdpToLogisticListInfo, cacheBeingRefreshOrNot = cacheBeingRefreshOrNot, originSkuMap = skuMap, sourceName = sourceName, ocpContext = ocpContext, changeReason = changeReason, godaV2Params = godaV2Params), AwS577S0100000_12_I1(model, 16))
        TraceLogger.endSection("GlobalProductInfoFeatureKt@bf17.fetchSkuInfoGlobal\$1")
    }
}
