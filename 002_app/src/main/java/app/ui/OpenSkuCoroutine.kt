/*
 * Opens the SKU panel from a product page and then applies what the panel returned to the
 * SeaPdpViewModel. invokeSuspend registers the model for five panel event names and builds a
 * tracking map from the model's entry parameters and the caller's arguments. It then calls
 * SkuPanelStarter.openSkuPanel, unregisters the same five names and hands the returned state to
 * afterOpen. afterOpen updates the model's panel state and reports the result through onResult or
 * a toast. It continues to order submission when the state asks to go back to the page, and it
 * reports the elapsed time. The trace section begun in invokeSuspend is ended at the end of
 * afterOpen.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import com.ss.android.ugc.aweme.ecommerce.ab.EcomSkuPanelHeightSettings
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice
import ecommerce.clicklisteners.KevaStore
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

final class OpenSkuCoroutine(
    val model: SeaPdpViewModel,
    val resetOnOpen: Boolean,
    val clickTime: Long,
    val extraParams: Map<String, Any>?,
    val skuDaInfo: Map<String, Any>?,
    val sourceType: Int,
    val view: View,
    val previousPage: String?,
    val extraTag: String?,
    val sourceTag: String?,
    val isBuyNow: Boolean,
    val forceOpen: Boolean,
    val chainKey: String?,
    val pageKey: String?,
    val pageTag: String?,
    val showBanner: Boolean?,
    val maxCount: Int?,
    val onResult: ((Boolean, String, Any?, ExceptionUX?) -> Unit)?
) {

    suspend fun invokeSuspend() {
        TraceLogger.beginSection("SeaPdpViewModel@98e7.openSku\$1\$1")
        // Start time for the duration reported at the end of afterOpen, so the duration covers
        // building the params, the whole openSkuPanel call and the follow-up handling.
        val l = SystemClock.elapsedRealtime()
        // The view model listens to SKU panel events while the panel is open
        AnalyticsTracker.getInstance().register("ec_sku_panel_state_change", this.model)
        AnalyticsTracker.getInstance().register("ec_sku_panel_open", this.model)
        AnalyticsTracker.getInstance().register("ec_sku_panel_operated", this.model)
        AnalyticsTracker.getInstance().register("ec_sku_panel_close", this.model)
        AnalyticsTracker.getInstance().register("ec_sku_panel_buy_now", this.model)
        // Clears the closed flag before the panel opens. afterOpen sets it back to true after the
        // call returns, but only when this is not a buy-now open.
        if (this.resetOnOpen) {
            this.model.skuPanelClosed = false
        }
        // Prefers the logistic picked in delivery selection and falls back to the product's
        // default logistic; serviceId is null when neither exists.
        var selectedLogistic = model.deliverySelectResult?.selectedLogistic
        if (selectedLogistic == null) {
            selectedLogistic = model.productPack?.logistic
        }
        val serviceId = selectedLogistic?.logisticsServiceId
        val pageName = model.getPageName(model.getPageSource())

        val trackParams = model.enterParam?.trackParams
        // The constructor copies the entries, so the edits below do not change
        // model.enterParam.trackParams.
        val params = if (trackParams != null) {
            ConcurrentHashMap<String, Any>(trackParams)
        } else {
            ConcurrentHashMap<String, Any>()
        }
        // These two keys are only overwritten, never added. If the entry params lack
        // start_click_time, the click time is not tracked here at all.
        if (params.containsKey("start_click_time")) {
            params["start_click_time"] = clickTime
        }
        if (params.containsKey("previous_page")) {
            params["previous_page"] = pageName
        }
        // Caller extras are merged after the overrides above, so an extra with the same key, such
        // as previous_page, replaces them.
        if (extraParams != null) {
            params.putAll(extraParams)
        }
        if (!skuDaInfo.isNullOrEmpty()) {
            // Stored as the map's toString form, for example {a=1}, not as JSON.
            params["sku_da_info"] = skuDaInfo.toString()
        }
        // Only for this source type, enter_method is copied into the entrance_info JSON string. If
        // entrance_info does not parse, the error is logged and the original string stays in
        // params.
        if (sourceType == 17) {
            val enterMethod = params["enter_method"] as? String
            if (enterMethod != null) {
                val entranceInfo = params["entrance_info"] as? String
                if (entranceInfo != null) {
                    try {
                        val jsonObj = JSONObject(entranceInfo)
                        jsonObj.put("enter_method", enterMethod)
                        params["entrance_info"] = JsonHelper.toJsonString(jsonObj)
                    } catch (throwable: Throwable) {
                        Logger.e("sea_pdp_cut_price, open sku, update entrance info error ${throwable.message}")
                    }
                }
            }
        }

        if (model.isHalfScreen) {
            params["page_height"] = EcomSkuPanelHeightSettings.getValue()
        }

        // An explicit previousPage wins over the page name computed from the model's page source.
        val finalPreviousPage = previousPage ?: pageName
        val enterParam = model.enterParam
        var resolvedPageTag = pageTag
        // An explicit pageTag wins; otherwise it is resolved from sourceType and pageKey.
        if (resolvedPageTag == null) {
            resolvedPageTag = model.pageTagResolver.resolve(sourceType, pageKey)
        }
        var resolvedChainKey = chainKey
        // A chainKey that StringUtils reports as empty falls back to the one in the entry params,
        // which may itself be null.
        if (!StringUtils.isNotEmpty(resolvedChainKey)) {
            resolvedChainKey = model.enterParam?.chainKey
        }
        val schemaCustomFields = model.enterParam?.requestParams?.get("schema_custom_fields") as? Map<*, *>

        val finalState = SkuPanelStarter.openSkuPanel(
            view.context,
            SkuPanelStarter.SkuEnterParams(
                model.productPack?.productId,
                model.isHalfScreen,
                false,
                sourceType,
                finalPreviousPage,
                null,
                null,
                params,
                enterParam?.orderRequestParams,
                enterParam?.pipeParams,
                enterParam?.visitReportParams,
                enterParam?.sourceInfo,
                model.getPreviousPageDetail(),
                serviceId,
                null,
                "buy_now",
                extraTag,
                sourceTag,
                null,
                null,
                null,
                forceOpen,
                null,
                null,
                model.getEntranceType(),
                if (model.productPack?.isSkcProduct() == true) ProductSkuType.SKC.value else null,
                0,
                null,
                null,
                null,
                isBuyNow,
                null,
                null,
                null,
                false,
                resolvedPageTag,
                true,
                null,
                resolvedChainKey,
                model.pdpSessionId,
                schemaCustomFields,
                maxCount,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                model.pdpSessionId,
                showBanner,
                null
            ),
            finalPreviousPage,
            TrackNodeFinder.find(view)
        )

        // Undoes each registration made at the start, so the model only receives these events
        // around the openSkuPanel call.
        AnalyticsTracker.getInstance().unregister("ec_sku_panel_state_change", this.model)
        AnalyticsTracker.getInstance().unregister("ec_sku_panel_open", this.model)
        AnalyticsTracker.getInstance().unregister("ec_sku_panel_operated", this.model)
        AnalyticsTracker.getInstance().unregister("ec_sku_panel_close", this.model)
        AnalyticsTracker.getInstance().unregister("ec_sku_panel_buy_now", this.model)
        afterOpen(finalState, l)
    }

    /**
     * Works on the state that openSkuPanel returned, which may be null. A null state, or one with
     * no productId, skips the update, result and checkout steps, but the close check and the
     * duration report still run.
     */
    private fun afterOpen(finalState: SkuPanelState?, startTime: Long) {
        val vm = model
        val resetOnOpen = this.resetOnOpen
        val onResult = this.onResult
        val view = this.view
        val sourceTag = this.sourceTag
        val isBuyNow = this.isBuyNow

        if (resetOnOpen && !isBuyNow) {
            vm.skuPanelClosed = true
        }

        if (finalState != null && finalState.productId != null) {
            val pack = vm.productPack
            var newState = finalState
            // When bmsm benefit info is present and the returned selection matches none of the
            // product's SKUs, the quantity from the last panel state is kept. If that is missing,
            // the returned quantity is used.
            if (pack?.bmsmBenefitInfo != null && finalState.findMatchedSku(pack.skus) == null) {
                val selectedItem = vm.lastSkuPanelState
                newState = finalState.copy(
                    productQuantity = selectedItem?.productQuantity ?: finalState.productQuantity
                )
            }
            vm.updateSkuPanelState(newState, true, false, false, false, false)
            vm.enterParam?.updateEntranceInfo("pdp_path", "pass_pdp_and_sku")
            val isCloseFrom2 = finalState.closeFrom == 2
            val hasExceptionUX = finalState.exceptionUX != null
            // A result is reported only when the panel closed with closeFrom 2 and either this was
            // a buy-now open or the state carries an exception UX.
            if (isCloseFrom2 && (isBuyNow || hasExceptionUX)) {
                // With resetOnOpen, the caller's callback gets the result, always with success
                // true and the toast message or an empty string. Without it, the exception UX is
                // shown directly, and nothing is shown when it is null.
                if (resetOnOpen) {
                    if (onResult != null) {
                        val succ = true
                        val errorUX = finalState.exceptionUX
                        val errorMsg = errorUX?.toastContent?.message ?: ""
                        onResult.invoke(
                            succ,
                            errorMsg,
                            finalState,
                            errorUX
                        )
                    }
                } else {
                    val errorUX = finalState.exceptionUX
                    if (errorUX != null) {
                        // In half-screen mode, while the stored add_cart_success_tip flag is still
                        // false (its default), the success tip is shown instead of the exception
                        // toast.
                        if (vm.isHalfScreen && !KevaStore.repo.getBoolean("add_cart_success_tip", false)) {
                            val context = view.context
                            vm.withState { pdpState ->
                                vm.showAddCartSuccessTip(context, pdpState)
                            }
                        } else {
                            ExceptionToaster.show(view, errorUX, {}, {}, null, null)
                        }
                    }
                }
            }
            if (finalState.backToPdp) {
                val path = vm.getPageSource()
                // For page sources other than 1 and 2, the buy-now timing is written into the
                // entry tracking params and a buy-now event is tracked. For 1 and 2,
                // handleBackToPdp runs instead. Order submission opens in both cases.
                if (path != 1 && vm.getPageSource() != 2) {
                    val ts = SystemClock.elapsedRealtime()
                    val trackParams = vm.enterParam?.trackParams
                    if (trackParams != null) {
                        trackParams["click_buynow_start_time"] = ts
                        val buyTs = finalState.startBuyNowClickTime
                        if (buyTs != null) {
                            trackParams["start_click_time"] = buyTs
                        }
                    }
                    val pdpVM = vm.pdpTracker
                    if (pdpVM != null) {
                        val params = pdpVM.commonParams
                        if (params != null) {
                            BuyNowTracker().track(params)
                        }
                    }
                } else {
                    vm.handleBackToPdp()
                }
                val pdpVM = vm.pdpTracker
                if (pdpVM != null) {
                    // The checkout price comes from the product SKU whose id equals the returned
                    // skuId. It stays null when there is no product pack or no match, and the
                    // quantity defaults to 1.
                    var skuPrice: SkuPrice? = null
                    val pack2 = vm.productPack
                    if (pack2 != null) {
                        val targetSkus = pack2.skus
                        val matchingSku = targetSkus?.firstOrNull {
                            it.skuId == finalState.skuId
                        }
                        val targetPrice = matchingSku?.getSkuPrice()
                        skuPrice = targetPrice
                    }
                    val finalQuantity = finalState.productQuantity ?: 1
                    val checkoutPrice = skuPrice
                    ConversionEventLogger.logEvent("StartCheckout") {
                        pdpVM.buildCheckoutParams(checkoutPrice, finalQuantity)
                    }
                }

                // Continues to order submission with the state the panel returned, tagged with
                // order source 2.
                vm.openOrderSubmit(view.context, finalState, ViewTrackHelper.fromView(view), sourceTag, orderSource = 2)
                PdpEventMonitor.report("open_rrder_submit_back_to_pdp")
            }
        }
        // Checked even when the state has no productId, so a close request from the panel is
        // applied either way.
        if (finalState?.shouldClosePDP == true) {
            vm.setState { copy(shouldClosePdp = true) }
        }

        val pdpVM2 = vm.pdpTracker
        if (pdpVM2 != null) {
            // Measured from the start of invokeSuspend; for example, a start of 1000 ms and a
            // current value of 4500 ms report 3500 ms.
            val duration = SystemClock.elapsedRealtime() - startTime
            val params = pdpVM2.getTrackNode()
            if (params != null) {
                StayTimeTracker().track(params) {
                    pdpVM2.reportSkuPanelDuration(duration)
                }
            }
        }

        // Closes the section opened at the start of invokeSuspend, so afterOpen has to remain the
        // last step of that call.
        TraceLogger.endSection("SeaPdpViewModel@98e7.openSku\$1\$1")
    }
}
