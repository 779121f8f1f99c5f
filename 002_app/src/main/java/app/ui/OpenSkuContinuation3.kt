/*
 * Opens the product SKU panel for a PdpViewModel and then applies whatever panel state comes back.
 * Tracking parameters are copied into a concurrent map and merged with the caller's extras. That
 * map is handed to SkuPanelStarter.openPanel together with delivery, insurance, recipient and
 * entry data. Before opening, the code either adds to cart and returns early, builds and logs an
 * order-submit parameter set, or preselects the default SKU on the shared panel state and applies
 * it in a coroutine on scope. The returned state then updates insurance, SKU state and recipient
 * data, and may invoke resultCallback, show a toast or tip, or show another panel.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import com.ss.android.ugc.aweme.ecommerce.ab.EcomSkuPanelHeightSettings
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitEnterParams
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.model.PlatformLinkBasedItem
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.BizExtra
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PlatformLinkInfo
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PodInfo
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.functions.Function4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import prefs.ComponentLocalPrefs

/**
 * Must run inside a coroutine, but the work it launches on scope is not awaited and can outlive
 * this call. resetPending both clears cartPending at entry and, unless fromCart, sets it back to
 * true after the panel opens.
 */
internal suspend fun openSkuContinuation3(
    viewModel: PdpViewModel,
    resetPending: Boolean,
    clickStartTime: Long,
    extraParams: HashMap<String, Any>?,
    skuDaInfo: Map<String, Any>?,
    scene: Int,
    scope: CoroutineScope,
    pageId: String?,
    podInfo: PodInfo?,
    view: View,
    clickFrom: String?,
    fromCart: Boolean,
    resultCallback: Function4<Boolean?, String?, Any?, ExceptionUX?, Unit>?
) {
    // This trace section is ended both on the add-to-cart early return and at the normal exit, so
    // any new return path needs its own matching end call.
    TraceLogger.begin("PdpViewModel@6cb1.openSku\$1\$1")
    // Taken before any work, so the duration reported at the end covers the whole method,
    // including the call that opens the panel.
    val startTime = SystemClock.elapsedRealtime()
    // The tracker is reset before either of the later notifyAddCart calls can run.
    PdpViewModelLocator.get(viewModel, SkuTrackerVm::class.java).resetTracker()
    if (resetPending) {
        viewModel.cartPending = false
    }
    val selectedLogistic = viewModel.selectedDelivery?.selectedLogistic
    // The user's selected delivery wins over the product pack's default logistics, and the value
    // stays null when neither exists.
    val logisticsId: String? = if (selectedLogistic != null) {
        selectedLogistic.logisticsServiceId
    } else {
        viewModel.productPack?.logistic?.logisticsServiceId
    }
    val formatPageType: String = viewModel.formatPageType(viewModel.getPageType())
    val trackParams = viewModel.enterParam?.trackParams
    val concMap: ConcurrentHashMap<String, Any>
    // The constructor copies trackParams, so the edits below do not touch enterParam's own map;
    // ConcurrentHashMap also rejects null values.
    if (trackParams != null) {
        concMap = ConcurrentHashMap<String, Any>(trackParams)
    } else {
        concMap = ConcurrentHashMap<String, Any>()
    }
    // These two keys are only overwritten when they are already present; absent keys are not
    // added.
    if (concMap.containsKey("start_click_time")) {
        concMap["start_click_time"] = clickStartTime
    }
    if (concMap.containsKey("previous_page")) {
        concMap["previous_page"] = formatPageType
    }
    // Extras are merged after the overrides, so an extra with the same key wins; for example, an
    // extraParams start_click_time replaces clickStartTime.
    if (extraParams != null) {
        concMap.putAll(extraParams)
    }
    // The map is flattened with toString, and an empty map adds nothing.
    if (skuDaInfo != null && skuDaInfo.isNotEmpty()) {
        concMap["sku_da_info"] = skuDaInfo.toString()
    }
    if (viewModel.addCartMode) {
        concMap["page_height"] = EcomSkuPanelHeightSettings.getPanelHeight()
    }
    // Read from the original trackParams rather than concMap, so extraParams cannot change it.
    val sourcePageType = viewModel.enterParam?.trackParams?.get("source_page_type") as? String
    val payMethodSupported: Boolean = ECStringUtils.isPayMethodSupported(1, 0, sourcePageType, null, null)
    val isEnabled: Boolean = ExperimentGate.isEnabled()
    val sceneMatches: Boolean
    // Scene 1 matches unless the panel state's purchase method is SUBSCRIBE while the experiment
    // gate is off; with no panel state it matches, and every other scene fails here. For example,
    // scene 1 with SUBSCRIBE and the gate off gives false.
    if (scene == 1) {
        val skuPanelState: SkuPanelState? = viewModel.getSkuPanelState()
        sceneMatches = if (skuPanelState != null) {
            !(skuPanelState.purchaseMethod == PurchaseMethod.SUBSCRIBE.value && !isEnabled)
        } else {
            true
        }
    } else {
        sceneMatches = false
    }
    // Scene 14 counts only when the experiment gate is enabled.
    val gatedSceneMatches: Boolean = isEnabled && scene == 14
    // The default SKU is preselected unless the buy-now order params get prepared below.
    var preselectDefaultSku = true
    if (payMethodSupported && (sceneMatches || gatedSceneMatches)) {
        val struct3 = viewModel.productPack
        // Inside the supported-scene branch, the order path runs only when the product pack is
        // missing or not SKU-panel eligible. Clearing the flag skips the default-SKU preselection
        // even when the method does not return early.
        if (struct3 == null || !ProductPackHelper.isSkuPanelEligible(struct3)) {
            preselectDefaultSku = false
            // With a non-empty address on file, the add-to-cart action runs and the method returns
            // before any panel is opened.
            if (viewModel.recipientHolder.hasAddressInfo() && !viewModel.recipientHolder.isAddressEmpty()) {
                viewModel.performAction(PdpAction.ADD_TO_CART.value)
                PdpViewModelLocator.get(viewModel, SkuTrackerVm::class.java).notifyAddCart()
                TraceLogger.end("PdpViewModel@6cb1.openSku\$1\$1")
                return
            }
            val deliveryResult2 = viewModel.selectedDelivery
            val productPack2 = viewModel.productPack
            val skuPanelState2: SkuPanelState? = viewModel.getSkuPanelState()
            val enterParam6 = viewModel.enterParam
            // The copy swaps concMap into the track-params position and the resolved text into one
            // slot; the view model's enterParam itself is not reassigned.
            val newEnterParam = if (enterParam6 != null) {
                val text = viewModel.textResolver.getText("c3256.d2546", null)
                enterParam6.copy(
                    enterParam6.requestParams, enterParam6.orderRequestParams, concMap,
                    enterParam6.pipeParams, enterParam6.visitReportParams, enterParam6.fullScreen,
                    enterParam6.checkedSkuIds, enterParam6.expandHeight, enterParam6.collapsedHeight,
                    enterParam6.collapsible, enterParam6.playerControl, enterParam6.isPromotionPage,
                    enterParam6.productEnterContext, enterParam6.pdpCacheKey, enterParam6.pdpPreParam,
                    enterParam6.preTrackNodeId, enterParam6.awemeId, enterParam6.clickFrom, enterParam6.bizType,
                    enterParam6.enterViewName, enterParam6.ocpContext, enterParam6.ocpFlag, enterParam6.ocpOrderId,
                    enterParam6.selectedAddressId, text, enterParam6.route, enterParam6.schemaChainKey,
                    enterParam6.autoOpenSku, enterParam6.autoOpenSkuPanelClickFrom, enterParam6.containerParams,
                    enterParam6.isFromPdpAddCartAfterToastEntrance, enterParam6.autoAddToCart,
                    enterParam6.pdpPreviousPageId, enterParam6.trackId, enterParam6.recipientInfoId,
                    enterParam6.expandOnShow, enterParam6.pageExpressionType
                )
            } else {
                null
            }
            val addCartMode = viewModel.addCartMode
            val initialQuantity = viewModel.getInitialQuantity()
            val skuPanelState3: SkuPanelState? = viewModel.getSkuPanelState()
            // Free shipping from the panel state takes priority, and the provider is the fallback.
            val freeShipping = skuPanelState3?.freeShipping ?: viewModel.freeShippingProvider.getFreeShipping()
            val userVirtualInfo = viewModel.recipientHolder.toUserVirtualInfo()
            val platformLinkInfo = PlatformLinkInfo(skuPanelState2?.skuId, productPack2?.productId, productPack2?.sellerInfo?.platformSellerId)
            val requestMap = OrderSubmitBuilder.buildRequestMap(newEnterParam, productPack2, addCartMode)
            val orderRequest = OrderSubmitBuilder.buildOrderRequest(deliveryResult2, productPack2, skuPanelState2, newEnterParam, pageId, null, platformLinkInfo, null, null, userVirtualInfo, podInfo, null, null)
            val centralizedArea = deliveryResult2?.selectedArea
            val chainKey = newEnterParam?.chainKey
            val installmentPlanTenure = skuPanelState2?.installmentPlan?.tenure
            val btmToken = newEnterParam?.btmToken
            val platformLinkBasedItem = PlatformLinkBasedItem(skuPanelState2?.skuId, productPack2?.productId, productPack2?.sellerInfo?.platformSellerId)
            val skuPanelEligible: Boolean? = if (productPack2 != null) {
                ProductPackHelper.isSkuPanelEligible(productPack2)
            } else {
                null
            }
            val purchaseMethod = skuPanelState2?.purchaseMethod
            // These params are only serialized and logged; nothing below passes them to the panel.
            val orderSubmitEnterParams = OrderSubmitEnterParams(orderRequest, null, centralizedArea, chainKey, requestMap, null, 0, null, "buy_now", 1, pageId, initialQuantity, installmentPlanTenure, freeShipping, null, null, btmToken, platformLinkBasedItem, skuPanelEligible, purchaseMethod, null, null, null, null, null)
            val json: String = JsonUtils.toJson(orderSubmitEnterParams)
            OrderParamsLogger.logParams("combined_sku_order_submit_params", "combined_sku_order_req_params", json)
        }
    }
    if (preselectDefaultSku) {
        val skuManager = viewModel.skuManager
        // Preselection needs a SKU manager that reports a selection; otherwise the panel state is
        // left as is.
        if (skuManager != null && skuManager.hasSkuSelection()) {
            // The default selection's props become the checked ids, or null when there is no
            // default selection.
            val checkedSkuIds: Array<String>? = viewModel.skuManager?.getDefaultSelection()?.selectedProps?.toTypedArray()
            viewModel.getSkuPanelState()?.checkedSkuIds = checkedSkuIds
            val skuPanelState5: SkuPanelState? = viewModel.getSkuPanelState()
            // The SKU fields are written only when a panel state exists and the checked ids were
            // actually stored on it.
            if (skuPanelState5 != null && skuPanelState5.checkedSkuIds != null) {
                val struct4 = viewModel.productPack
                val skuItem: SkuItem?
                val skuId: String?
                if (struct4 != null) {
                    // Without a product pack, skuId is null, and setSelectedSkuId then receives
                    // null.
                    skuItem = ProductPackHelper.findSkuItem(struct4, viewModel.getSkuPanelState()?.checkedSkuIds)
                    skuId = skuItem?.skuId
                } else {
                    skuItem = null
                    skuId = null
                }
                viewModel.setSelectedSkuId(skuId)
                viewModel.getSkuPanelState()?.warehouseId = skuItem?.warehouseId
                viewModel.getSkuPanelState()?.voucherInfo = skuItem?.voucherInfo
                viewModel.getSkuPanelState()?.link = skuItem?.link
                val skuPanelState9: SkuPanelState? = viewModel.getSkuPanelState()
                if (skuPanelState9 != null) {
                    skuPanelState9.productQuantity = ProductPackHelper.calcQuantity(viewModel.getSkuPanelState(), skuItem)
                }
                viewModel.getSkuPanelState()?.isDefaultPreSelect = 1
                val skuPanelState11: SkuPanelState? = viewModel.getSkuPanelState()
                if (skuPanelState11 != null) {
                    val defaultPreSelectType = viewModel.skuManager?.getDefaultSelection()?.defaultPreSelectType
                    // A null preselect type is stored as the string "null", because toString is
                    // applied to a nullable value.
                    skuPanelState11.defaultPreSelectType = defaultPreSelectType.toString()
                }
                viewModel.getSkuPanelState()?.defaultPreSelectSkuIds = checkedSkuIds
            }
            // The index is computed now, so the launched call uses these checkedSkuIds even if the
            // state changes later.
            val selectedIndex: Int? = viewModel.skuManager?.getSelectedIndex(checkedSkuIds)
            // This is not awaited, so the panel below may open before the preselection finishes.
            scope.launch {
                viewModel.preselectDefaultSku(checkedSkuIds, selectedIndex)
            }
        }
    }
    val enterPageId = viewModel.getEnterPageId()
    val insuranceInfo = viewModel.insuranceHelper.getInsuranceInfo(viewModel.getInsuranceKey())
    // When visitReportParams exists, this is the same map object, so platform_seller_id is written
    // into enterParam's map.
    val mutableMap: MutableMap<String, Any> = viewModel.enterParam?.visitReportParams ?: HashMap()
    if (ProductPackHelper.isSkuPanelEligible(viewModel.productPack)) {
        // An empty string is stored when the seller id is missing.
        val platformSellerId = viewModel.productPack?.sellerInfo?.platformSellerId ?: ""
        mutableMap["platform_seller_id"] = platformSellerId
    }
    val context = view.context
    val productId = viewModel.productPack?.productId
    val addCartMode2 = viewModel.addCartMode
    val enterParam7 = viewModel.enterParam
    val orderRequestParams = enterParam7?.orderRequestParams
    val pipeParams = enterParam7?.pipeParams
    val sourceInfo = enterParam7?.sourceInfo
    // The panel's pod info comes from requestParams, not from the podInfo argument, which only
    // feeds the order request.
    val podInfo2 = enterParam7?.requestParams?.get("pod_info") as? PodInfo
    val initialQuantity2 = viewModel.getInitialQuantity()
    val enterParam8 = viewModel.enterParam
    val ocpFlag2 = enterParam8?.ocpFlag
    val ocpOrderId2 = enterParam8?.ocpOrderId
    // OCP context is passed only for scene 11 with OCP enabled.
    val ocpContext = if (viewModel.isOcpEnabled && scene == 11 && enterParam8 != null) enterParam8.ocpContext else null
    val textFor = viewModel.textResolver.getTextFor(scene, null)
    val enterParam9 = viewModel.enterParam
    val chainKey2 = enterParam9?.chainKey
    @Suppress("UNCHECKED_CAST")
    val schemaCustomFields = enterParam9?.requestParams?.get("schema_custom_fields") as? Map<String, String>
    val muteFulfillmentFeature = viewModel.productPack?.bottomArea?.pdpButtonAreaExtraInfo?.muteFulfillmentFeature
    val bizExtra = BizExtra(null, null, muteFulfillmentFeature)
    val sourceTag = viewModel.getSourceTag()
    val godaFacade = viewModel.godaPageData?.result?.facade
    val recipientInfo = viewModel.recipientHolder.recipientInfo
    // The arguments are positional, so their order must match the SkuEnterParams constructor
    // exactly.
    val skuEnterParams = SkuPanelStarter.SkuEnterParams(productId, addCartMode2, false, scene, formatPageType, null, null, concMap, orderRequestParams, pipeParams, mutableMap, sourceInfo, enterPageId, logisticsId, null, "buy_now", clickFrom, pageId, podInfo2, null, null, null, null, null, initialQuantity2, null, 0, null, null, null, fromCart, ocpFlag2, ocpOrderId2, ocpContext, false, textFor, true, null, chainKey2, null, schemaCustomFields, null, null, insuranceInfo, bizExtra, sourceTag, null, godaFacade, null, null, recipientInfo, null, null, null, null)
    val trackNode = LaneParamsReader.read(view)
    // A null result skips all result handling below; only the flags, the tracker and the duration
    // report still run.
    val result: SkuPanelState? = SkuPanelStarter.openPanel(context, skuEnterParams, formatPageType, trackNode)
    // Marked opened whether or not the panel returned a state.
    viewModel.skuOpened = true
    scope.launch {
        viewModel.onSkuPanelOpened()
    }
    PdpViewModelLocator.get(viewModel, SkuTrackerVm::class.java).notifyAddCart()
    if (resetPending && !fromCart) {
        viewModel.cartPending = true
    }
    // Result handling requires a non-null product id on the returned state.
    if (result != null && result.productId != null) {
        // Insurance is keyed by SKU id and updated only when the result is for this page's
        // product; a null selected insurance removes any stale entry.
        if (result.productId == viewModel.getProductId()) {
            val resultSkuId = result.skuId
            if (resultSkuId != null) {
                val selectedInsuranceInfo = result.selectedInsuranceInfo
                if (selectedInsuranceInfo != null) {
                    viewModel.insuranceHelper.insuranceMap.put(resultSkuId, selectedInsuranceInfo)
                } else {
                    viewModel.insuranceHelper.insuranceMap.remove(resultSkuId)
                }
            }
        }
        // Applied even when the result's product id differs from the current product.
        viewModel.updateSkuState(result, true, false, false, PurchaseChangeReason.SWITCH_SKU, true)
        viewModel.enterParam?.updateEntranceInfo("pdp_path", "pass_pdp_and_sku")
        val recipientData = result.recipientInfo?.recipientData
        if (recipientData != null) {
            // Validity defaults to false when the recipient info has no flag.
            val valid: Boolean = result.recipientInfo?.isValid ?: false
            viewModel.recipientHolder.updateRecipientData(recipientData, valid)
        }
        // Applies when closeFrom is 2 and either the flow came from the cart or an exception UX is
        // present. With resetPending, the callback receives the toast message, or "" when there is
        // none; otherwise the UI shows feedback only when there is an exception UX.
        if (result.closeFrom == 2 && (fromCart || result.exceptionUX != null)) {
            if (resetPending) {
                if (resultCallback != null) {
                    val exceptionUX2 = result.exceptionUX
                    val message = exceptionUX2?.toastContent?.message ?: ""
                    resultCallback.invoke(true, message, result, exceptionUX2)
                }
            } else {
                val exceptionUX3 = result.exceptionUX
                if (exceptionUX3 != null && view != null) {
                    // The add-cart success tip replaces the toast only in add-cart mode while the
                    // add_cart_success_tip pref reads false, with false as the default.
                    if (viewModel.addCartMode && !ComponentLocalPrefs.getBoolean("add_cart_success_tip", false)) {
                        val tipContext = view.context
                        viewModel.withState { pdpState ->
                            viewModel.showAddCartSuccessTip(tipContext, pdpState)
                        }
                    } else {
                        ExceptionToaster.showToast(view, exceptionUX3, {}, {}, null, null)
                    }
                }
            }
        }
        if (result.backToPdp) {
            // Page types other than 1 and 2 write timing into enterParam's trackParams in place
            // and track buy-now; types 1 and 2 navigate to the PDP page instead.
            if (viewModel.getPageType() != 1 && viewModel.getPageType() != 2) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val trackParams2 = viewModel.enterParam?.trackParams
                if (trackParams2 != null) {
                    trackParams2["click_buynow_start_time"] = elapsedRealtime
                    val startBuyNowClickTime = result.startBuyNowClickTime
                    if (startBuyNowClickTime != null) {
                        trackParams2["start_click_time"] = startBuyNowClickTime
                    }
                }
                val trackMap = viewModel.pdpTracker?.trackMap
                if (trackMap != null) {
                    BuyNowTracker().track(trackMap)
                }
            } else {
                viewModel.navigateToPdpPage()
            }
            val pdpTracker2 = viewModel.pdpTracker
            if (pdpTracker2 != null) {
                val skus = viewModel.productPack?.skus
                // The price is null when no SKU in the product pack has the result's SKU id, and
                // the quantity falls back to 1.
                val price = skus?.firstOrNull { it.skuId == result.skuId }?.price
                val productQuantity: Int = result.productQuantity ?: 1
                EventReporter.report("StartCheckout") {
                    pdpTracker2.logStartCheckout(price, productQuantity)
                }
            }
            // Shown after the tracking above, whichever page-type branch ran.
            viewModel.showPanel(view.context, result, ViewDelegates.resolve(view), pageId, false, 2)
        }
    }
    val pdpTracker3 = viewModel.pdpTracker
    if (pdpTracker3 != null) {
        // The duration spans from method entry to here, including the time the panel was open.
        val duration = SystemClock.elapsedRealtime() - startTime
        val trackNode2 = pdpTracker3.getTrackNode()
        if (trackNode2 != null) {
            SkuOpenDurationReporter().report(trackNode2) {
                pdpTracker3.reportSkuOpenDuration(duration)
            }
        }
    }
    // Closes the trace section for the normal exit path.
    TraceLogger.end("PdpViewModel@6cb1.openSku\$1\$1")
}
