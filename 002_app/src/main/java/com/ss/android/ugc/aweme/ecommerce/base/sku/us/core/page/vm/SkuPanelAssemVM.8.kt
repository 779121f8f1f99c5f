/*
 * Turns named JSON events into SKU panel updates: onEvent parses each payload into a typed object
 * and then updates panel state, the per-SKU insurance map or the keyboard fields, or hands off to
 * addToCart, openSkuPanel, selectPeriod, onCouponClaimed or SkuPanelActions. The handlers share
 * the fragment reference, skuPanelState, skuInfo, skuEnterParams and productPackStruct, so the
 * result of one event depends on what earlier events stored. Every payload is recorded by
 * eventTracker before it is dispatched. onCleared unsubscribes this view model from the eleven
 * event names, clears the session cache and detaches the coordinator's listeners.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm

import app.ui.ViewUtils
import app.ui.ServiceLocator2
import app.ui.GsonProvider
import app.ui.AnalyticsTracker
import app.ui.SkuPanelCoordinator
import app.ui.InsuranceSelectionSource
import app.ui.PackStructProcessor
import app.ui.AddressFormatter
import app.ui.MapTypeToken
import app.ui.SelectedInsuranceMapTypeToken
import app.ui.InsuranceInfoTypeToken
import app.ui.CouponClaimedEventTypeToken
import app.ui.PodInfoTypeToken
import app.ui.PodInfoBuyNowTypeToken
import app.ui.SnsEventInfoTypeToken
import app.ui.SkuRenderParamsTypeToken
import app.ui.SkuRenderParamsV2TypeToken
import app.ui.SkuKeyboardParamsTypeToken
import app.ui.ViewModelAssembler
import app.ui.SkuPanelActions
import app.ui.EventTracker
import app.ui.LoadStatus
import app.ui.SessionCache

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.coupon.CouponClaimedEvent
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsEventInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.sku.BaseSkuFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PodInfo

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import org.json.JSONObject

/**
 * Extends AssemViewModel<SkuState>, so the withState, setState and setStateImmediate calls below
 * read and replace an immutable SkuState through copy.
 */
class SkuPanelAssemVM: AssemViewModel<SkuState>(), ViewModelAssembler<SkuPanelAssemVM> {

    /**
     * A weak reference, so this view model does not keep the fragment alive; the add-to-cart and
     * buy-now events do nothing once the fragment or its view is gone.
     */
    var fragmentRef: WeakReference<BaseSkuFragment<*>>? = null
    /**
     * The insurance handler writes selectedInsuranceInfo here, but only when getSkuId() is
     * non-empty; while this is null, that write is skipped.
     */
    var skuPanelState: SkuPanelState? = null
    var skuInfo: SkuInfo? = null
    /**
     * v2 render params are applied only when their productId equals the productId held here.
     */
    var skuEnterParams: SkuPanelStarter.SkuEnterParams? = null
    /**
     * Replaced by the localized struct when ec_localized_size_changed produces one.
     */
    var productPackStruct: ProductPackStruct? = null
    /**
     * onCleared unregisters the order creator's listener and the invalid payment listeners through
     * this; if it is null, that step is skipped.
     */
    var coordinator: SkuPanelCoordinator? = null
    /**
     * Holds the last height carried by ec_sku_panel_keyboard_show and stays 0 until such an event
     * parses.
     */
    var keyboardHeight: Int = 0
    val sessionCache: SessionCache = SessionCache()
    /**
     * Receives every action type and its raw payload, including types that no branch below
     * handles.
     */
    val eventTracker: EventTracker? = EventTracker()
    /**
     * Keyed by getSkuId(). ConcurrentHashMap rejects null values, so a missing selection is
     * represented by removing the key rather than storing null.
     */
    val insuranceInfoMap: ConcurrentHashMap<String, InsuranceInfo> = ConcurrentHashMap()


    /**
     * super.onCleared() runs first, then dispose(). Each unsubscribe passes this as the listener,
     * so only this instance's subscriptions are removed.
     */
    override fun onCleared() {
        super.onCleared()
        dispose()
        AnalyticsTracker.us().unsubscribe("ec_send_sku_params_v2", this)
        AnalyticsTracker.us().unsubscribe("ec_send_sku_params", this)
        AnalyticsTracker.us().unsubscribe("ec_sku_panel_keyboard_show", this)
        AnalyticsTracker.us().unsubscribe("ec_voucher_confirm", this)
        AnalyticsTracker.us().unsubscribe("ec_close_sku_panel_opt", this)
        AnalyticsTracker.us().unsubscribe("ec_localized_size_changed", this)
        AnalyticsTracker.us().unsubscribe("ec_change_selection_insurance", this)
        AnalyticsTracker.us().unsubscribe("ec_recipient_data_update", this)
        AnalyticsTracker.us().unsubscribe("ec_pdp_add_to_cart", this)
        AnalyticsTracker.us().unsubscribe("ec_pdp_buy_now", this)
        AnalyticsTracker.us().unsubscribe("TTEC_SNS_PERIOD_SELECT_RESULT", this)
        // Drops cached session entries so none outlive the view model.
        sessionCache.cache.clear()
        // The order creator's listener and the payment listeners are detached together, and only
        // when a coordinator was set.
        coordinator?.let {
            it.orderCreator.unregisterListener()
            it.unregisterInvalidPaymentListeners()
        }
    }

    // Each payload is parsed with a Kotlin reflection type when the config enables it, else with a TypeToken.
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalStdlibApi::class)
    override fun onEvent(
        actionType: String,
        jsonString: String
    ) {
        // Logging happens before the when, so payloads that fail to parse are still recorded.
        eventTracker?.writeParams(actionType, jsonString)
        // Action types without a branch fall through with no effect beyond the log call above.
        when (actionType) {
            "ec_change_selection_insurance"-> {
                // The outer payload is a map of strings. A thrown s, or a parsed value that is not
                // a Map, gives null.
                val insuranceMap = try {
                    val gson = GsonProvider.getGson()
                    val config = ServiceLocator2.getConfig()
                    val type = if (config != null && config.useReflectType) typeOf<Map<String, String>>().javaType
                        else MapTypeToken().type
                    val parsed: Any? = GsonProtectorUtils.fromJson(gson, jsonString, type)
                    parsed as? Map<String, String>
                } catch (e: s) {
                    null
                }
                // The selected insurance arrives as a JSON string nested inside the outer map, so
                // the next step parses it a second time.
                val insuranceInfo: String? = insuranceMap?.get("selected_insurance")

                val selectedInsuranceMap = try {
                    val gson = GsonProvider.getGson()
                    val config = ServiceLocator2.getConfig()
                    val type = if (config != null && config.useReflectType) typeOf<Map<String, String>>().javaType
                        else SelectedInsuranceMapTypeToken().type
                    val parsed: Any? = GsonProtectorUtils.fromJson(gson, insuranceInfo, type)
                    parsed as? Map<String, String>
                } catch (e: s) {
                    null
                }
                // Copies into a LinkedHashMap, which keeps key order and leaves the parsed map
                // untouched. It then removes the three premium keys and re-serialises. For
                // example, a map holding insurance_type and insurance_premium keeps only
                // insurance_type, so the InsuranceInfo parsed next never takes those premium
                // values from the event.
                val filteredInsurance: String? = selectedInsuranceMap?.let { map ->
                    val selectedInsurance = LinkedHashMap(map)
                    selectedInsurance.remove("insurance_premium_payment")
                    selectedInsurance.remove("insurance_premium")
                    selectedInsurance.remove("insurance_premium_before_promotion")
                    GsonProvider.toJson(selectedInsurance)
                }

                // Third parse: the filtered JSON becomes an InsuranceInfo. Any failure along the
                // chain ends here as null.
                val parsedInsurance = try {
                    val gson = GsonProvider.getGson()
                    val config = ServiceLocator2.getConfig()
                    val type = if (config != null && config.useReflectType) typeOf<InsuranceInfo>().javaType
                        else InsuranceInfoTypeToken().type
                    val parsed: Any? = GsonProtectorUtils.fromJson(gson, filteredInsurance, type)
                    parsed as? InsuranceInfo
                } catch (e: s) {
                    null
                }
                // Copies every field unchanged except the tenth positional argument, which becomes
                // InsuranceSelectionSource.USER_SELECTED.value and marks the choice as made by the
                // user.
                val selectedInsurance = parsedInsurance?.let {
                    val userSelected = InsuranceSelectionSource.USER_SELECTED.value
                    it.copy(
                        it.insuranceType, it.insuranceProtectionCode, it.insuranceProtectionType, it.description,
                        it.introduceUrl, it.priority, it.insuranceProductId, it.insuranceProductName,
                        it.insuranceProductNameEn, userSelected, it.insuranceProductNameLocale,
                        it.insurancePremiumPayment, it.insurancePremium, it.insurancePremiumBeforePromotion,
                        it.insurancePrice, it.currency, it.insurancePartnerId, it.insurancePartnerName,
                        it.promotionId, it.insurancePayType, it.protectionPriority, it.abnormalDescription,
                        it.toast, it.billPreSpiltSkuSalePrice, it.currencySymbol
                    )
                }
                // A selection is stored under the current SKU id; no selection removes that SKU's
                // entry, because null cannot be put into a ConcurrentHashMap.
                if (selectedInsurance != null) {
                    insuranceInfoMap[getSkuId()] = selectedInsurance
                } else {
                    insuranceInfoMap.remove(getSkuId())
                }
                // The map is written even for an empty SKU id, but the panel state is only touched
                // when the id is non-empty.
                if (getSkuId().isNotEmpty()) {
                    skuPanelState?.selectedInsuranceInfo = selectedInsurance
                }
            }

            "ec_sku_panel_keyboard_show"-> {
                // The reflection path uses a nullable type here, while the cast below still yields
                // null for anything that is not SkuKeyboardVisibilityParams.
                val params = try {
                    val gson = GsonProvider.getGson()
                    val config = ServiceLocator2.getConfig()
                    val type = if (config != null && config.useReflectType)
                        typeOf<SkuPanelStarter.SkuKeyboardVisibilityParams?>().javaType
                        else SkuKeyboardParamsTypeToken().type
                    val parsed: Any? = GsonProtectorUtils.fromJson(gson, jsonString, type)
                    parsed as? SkuPanelStarter.SkuKeyboardVisibilityParams
                } catch (e: s) {
                    null
                }
                // If parsing fails, both the keyboard visibility in state and keyboardHeight keep
                // their old values.
                params?.let {
                    val keyboardVisibility = it.keyboardVisibility
                    // Visibility goes through the state store so observers are notified; the
                    // height is kept as a plain field and is set after the state update is queued.
                    withState {
                        setState {
                            copy(isKeyboardVisible = keyboardVisibility)
                        }
                    }
                    keyboardHeight = it.keyboardHeight
                }
            }
            "ec_close_sku_panel_opt"-> {
                // Closing the panel clears the current selection through resetSelection().
                resetSelection()
            }

            "ec_pdp_add_to_cart"-> {
                // Requires a live fragment with a view and a payload that JSONObject accepts;
                // runCatching turns malformed JSON into a silent no-op.
                fragmentRef?.get()?.view?.let { view ->
                    runCatching { JSONObject(jsonString) }.getOrNull()?.let { obj ->
                        val podInfoString = obj.optJSONObject("pod_info")?.let { ViewUtils.toJsonString(it) }
                        // pod_info is re-serialised from its JSONObject and parsed into PodInfo.
                        // When the key is absent or parsing fails, podInfo is null and the add to
                        // cart still proceeds.
                        val podInfo = if (podInfoString != null) {
                            try {
                                val gson = GsonProvider.getGson()
                                val config = ServiceLocator2.getConfig()
                                val type = if (config != null && config.useReflectType) typeOf<PodInfo>().javaType
                                    else PodInfoTypeToken().type
                                val parsed: Any? = GsonProtectorUtils.fromJson(gson, podInfoString, type)
                                parsed as? PodInfo
                            } catch (e: s) {
                                null
                            }
                        } else {
                            null
                        }
                        // The second argument is always null on this path; da_info is passed
                        // through as read by optString.
                        addToCart(
                            view,
                            null,
                            podInfo,
                            obj.optString("da_info")
                        )
                    }
                }
            }
            "ec_pdp_buy_now"-> {
                // Same guards as add-to-cart, but the fragment itself is also passed on, and the
                // current page is read from the view before the panel opens.
                fragmentRef?.get()?.let { fragment ->
                    fragment.view?.let { view ->
                        runCatching { JSONObject(jsonString) }.getOrNull()?.let { obj ->
                            val context = view.context
                            val currentPage = AddressFormatter.getCurrentPage(view)
                            val podInfoString = obj.optJSONObject("pod_info")?.let { ViewUtils.toJsonString(it) }
                            // Parses pod_info the same way as add-to-cart, but the fallback path
                            // uses PodInfoBuyNowTypeToken.
                            val podInfo = if (podInfoString != null) {
                                try {
                                    val gson = GsonProvider.getGson()
                                    val config = ServiceLocator2.getConfig()
                                    val type = if (config != null && config.useReflectType) typeOf<PodInfo>().javaType
                                        else PodInfoBuyNowTypeToken().type
                                    val parsed: Any? = GsonProtectorUtils.fromJson(gson, podInfoString, type)
                                    parsed as? PodInfo
                                } catch (e: s) {
                                    null
                                }
                            } else {
                                null
                            }
                            // Opens the panel with a fixed 0 as the fourth argument, plus the
                            // parsed podInfo and da_info.
                            openSkuPanel(context,
                                currentPage,
                                fragment,
                                0,
                                podInfo,
                                obj.optString("da_info")
                            )
                        }
                    }
                }
            }
            "ec_send_sku_params"-> {
                // Unlike v2, a null result is still handed to applyRenderParams, and no product id
                // check is made.
                val params = try {
                    val gson = GsonProvider.getGson()
                    val config = ServiceLocator2.getConfig()
                    val type = if (config != null && config.useReflectType)
                        typeOf<SkuPanelStarter.SkuRenderParams>().javaType
                        else SkuRenderParamsTypeToken().type
                    val parsed: Any? = GsonProtectorUtils.fromJson(gson, jsonString, type)
                    parsed as? SkuPanelStarter.SkuRenderParams
                } catch (e: s) {
                    null
                }
                SkuPanelActions.applyRenderParams(this, params)
            }
            "ec_send_sku_params_v2"-> {
                // Both guards return from onEvent, which is safe because nothing follows the when.
                val params = try {
                    val gson = GsonProvider.getGson()
                    val config = ServiceLocator2.getConfig()
                    val type = if (config != null && config.useReflectType)
                        typeOf<SkuPanelStarter.SkuRenderParams>().javaType
                        else SkuRenderParamsV2TypeToken().type
                    val parsed: Any? = GsonProtectorUtils.fromJson(gson, jsonString, type)
                    parsed as? SkuPanelStarter.SkuRenderParams
                } catch (e: s) {
                    null
                }
                if (params == null) return
                // For example, with skuEnterParams null, only a payload whose productId is also
                // null passes this check.
                if (params.productId != skuEnterParams?.productId) return
                // The third argument, skuCommonConfig judging by its use in the localization
                // branch, is left null for render params.
                val renderSkuInfo = SkuInfo(params.skuList, params.salePropList, null)
                val price = params.price
                val priceV2 = params.priceV2
                val mainPicture = params.mainPicture
                val productId = params.productId
                val checkedSkuIds = params.checkedSkuIds
                val productQuantity = params.productQuantity
                // The web URL comes from the first SKU's link; it is null when skuList is null or
                // empty.
                val webUrl = params.skuList?.getOrNull(0)?.link
                // The new SkuPanelState sets only productId, checkedSkuIds, productQuantity and
                // webUrl from the params; every other positional field gets a null, false, 0 or
                // empty literal.
                SkuPanelActions.initSkuPanel(
                    this,
                    renderSkuInfo,
                    price,
                    priceV2,
                    mainPicture,
                    SkuPanelState(
                        productId, null, null, null, checkedSkuIds, productQuantity,
                        null, null, false, 0, null, webUrl, null, null, null, null, null, null, null, null,
                        0, "", null, false, null, null, null, null, null, null, null
                    ),
                    params.sellerId,
                    params.addToCartButton,
                    params.selectedAddressId,
                    params.pdpProductMeasurementModule,
                    params.skuSellingPointGroup
                )
                // The load status is marked SUCCESS only after initSkuPanel has returned.
                SkuPanelActions.updateLoadStatus(this, LoadStatus.SUCCESS)
            }
            "ec_localized_size_changed"-> {
                // localize returns null when nothing was produced; in that case productPackStruct,
                // skuInfo and state all stay unchanged.
                PackStructProcessor.localize(productPackStruct, true)
                    ?.let { processedStruct ->
                        productPackStruct = processedStruct
                        // Keeps the existing SKU list and common config but takes saleProps from
                        // the localized struct; a null skuInfo stays null.
                        skuInfo = skuInfo?.let {
                            SkuInfo(it.skuList, processedStruct.saleProps, it.skuCommonConfig)
                        }
                        refreshPanel()
                        // Bumping the counter, for example from 2 to 3, gives observers a state
                        // change to react to after refreshPanel(); setStateImmediate applies it
                        // without waiting for queued updates.
                        setStateImmediate { copy(localized = localized + 1) }
                    }
            }
            "ec_voucher_confirm"-> {
                // A voucher payload that fails to parse is dropped, and onCouponClaimed is not
                // called.
                val event = try {
                    val gson = GsonProvider.getGson()
                    val config = ServiceLocator2.getConfig()
                    val type = if (config != null && config.useReflectType) typeOf<CouponClaimedEvent>().javaType
                        else CouponClaimedEventTypeToken().type
                    val parsed: Any? = GsonProtectorUtils.fromJson(gson, jsonString, type)
                    parsed as? CouponClaimedEvent
                } catch (e: s) {
                    null
                }
                event?.let {
                    onCouponClaimed(it)
                }
            }
            "TTEC_SNS_PERIOD_SELECT_RESULT"-> {
                // selectPeriod is always called. It receives null when parsing fails or isSuccess
                // is false or null; the == true check handles the nullable Boolean.
                val result = try {
                    val gson = GsonProvider.getGson()
                    val config = ServiceLocator2.getConfig()
                    val type = if (config != null && config.useReflectType) typeOf<SnsEventInfo>().javaType
                        else SnsEventInfoTypeToken().type
                    val parsed: Any? = GsonProtectorUtils.fromJson(gson, jsonString, type)
                    parsed as? SnsEventInfo
                } catch (e: s) {
                    null
                }
                selectPeriod(
                    if (result != null && result.isSuccess == true) {
                        result.selectPeriod
                    } else {
                        null
                    }
                )
            }
        }
    }
}
