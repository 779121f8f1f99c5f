/*
 * Opens the order submission screen for a product page by collecting the delivery choice, product
 * data, entry parameters and SKU panel state from a PdpViewModel and passing them to
 * OrderSubmitBuilder.openOrderSubmit. Every value is read from the model when invokeSuspend runs,
 * so the screen opens with the model's state at that moment. The panel state may be null. In that
 * case the free-shipping value and the insurance lookup use the model's own providers without a
 * SKU. A TraceLogger section wraps the whole step.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SkuCardStyleInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PodInfo

final class OpenOrderSubmitCoroutine(
    val context: Context,
    val model: PdpViewModel,
    val state: SkuPanelState?,
    val sourceTag: String?,
    val pageTag: String?,
    val sourceType: Int,
    val podInfo: PodInfo?
) {

    suspend fun invokeSuspend() {
        TraceLogger.beginSection("PdpViewModel@6cb1.openOrderSubmitV2\$1")
        val selectedLogistic = this.model.deliverySelectResult
        val pipeParams = this.model.productPack
        val param = this.model.enterParam
        // The entry params are copied with only the spm field replaced by a freshly built value;
        // every other field is passed through unchanged, and with no entry params the builder gets
        // null.
        val pdpEnterParam = if (param != null) {
            val spm = this.model.spmBuilder.build("c3256.d2546", null)
            param.copy(
                param.requestParams, param.orderRequestParams, param.trackParams, param.pipeParams,
                param.visitReportParams, param.fullScreen, param.checkedSkuIds, param.expandHeight,
                param.collapsedHeight, param.collapsible, param.playerControl, param.isPromotionPage,
                param.productEnterContext, param.pdpCacheKey, param.pdpPreParam, param.preTrackNodeId,
                param.awemeId, param.clickFrom, param.bizType, param.enterViewName, param.ocpContext, param.ocpFlag,
                param.ocpOrderId, param.selectedAddressId, spm, param.route, param.schemaChainKey, param.autoOpenSku,
                param.autoOpenSkuPanelClickFrom, param.containerParams, param.isFromPdpAddCartAfterToastEntrance,
                param.autoAddToCart, param.pdpPreviousPageId, param.trackId, param.recipientInfoId,
                param.expandOnShow, param.pageExpressionType
            )
        } else {
            null
        }
        val x = this.model.isHalfScreen
        val sbType = this.model.getEntranceType()

        // Free shipping from the panel state wins; only when the state or its value is null is the
        // model's provider asked.
        val freeShippingType: Int? = this.state?.freeShipping ?: this.model.freeShippingProvider.getFreeShipping()
        val euInfo = this.model.insuranceHelper.getInsuranceInfo(this.state?.skuId)
        val pack = this.model.productPack?.baseInfo
        // Bundle products get bundleProductType 5 in the style info; all other products, or a
        // missing product pack, get null.
        val bundleProductType: Int? = if (pack?.isBundleProduct == true) 5 else null

        val skuCardStyleInfo = SkuCardStyleInfo(bundleProductType, null, null)

        OrderSubmitBuilder.openOrderSubmit(
            this.context,
            selectedLogistic,
            pipeParams,
            this.state,
            pdpEnterParam,
            x,
            this.sourceTag,
            sbType,
            "buy_now",
            this.pageTag,
            freeShippingType = freeShippingType,
            sourceType = sourceType,
            insuranceInfo = euInfo,
            skuCardStyleInfo = skuCardStyleInfo,
            orderExtraInfo = this.model.orderExtraProvider.provide(),
            podInfo = podInfo
        )
        // Must match the name used in beginSection so the trace section is closed.
        TraceLogger.endSection("PdpViewModel@6cb1.openOrderSubmitV2\$1")
    }
}
