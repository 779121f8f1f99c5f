/*
 * Builds tracking events for product detail, checkout and payment steps and sends most of them
 * through one dispatch path. Most log methods gather typed fields with EventParamBuilder and call
 * logEvent, which flattens them and hands them to logEventInternal. There, mergeParams layers
 * baseParams, the caller's string map, attribution keys and extraParams, and the result seeds a
 * fresh EventTracker7. After reading a route config from settings, logEventInternal calls one of
 * two callbacks with that tracker. Checkout methods may first derive another base map and log from
 * a new tracker, while logExistingUserEvent fills a UcpExistingUserSideEvent for logWithEvent.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData
import com.ss.android.ugc.aweme.commercialize.ucp.impl.core.settings.UcpTrackingFrameworkRouteConfig
import com.ss.android.ugc.aweme.commercialize.ucp.impl.logger.event.user.common.UcpExistingUserSideEvent

/**
 * Holds one baseParams map for its lifetime. Every tracker built inside this class passes only
 * that map, so the vararg args forwarded to AdBaseLogic are empty for those instances. baseParams
 * is a read-only val, so methods that need different base values build a new instance instead of
 * changing this one.
 */
class EventTracker7(
    @JvmField val baseParams: Map<String, String>?,
    vararg args: Any?
) : AdBaseLogic(*args), InternalLogicProvider {

    /**
     * Overrides applied last in mergeParams through MapMerger.merge, after the base, event and
     * attribution layers; null skips that step. Instances created inside this class start with it
     * null.
     */
    @JvmField
    var extraParams: Map<String, String>? = null

    /**
     * Binds each checkout parameter key to a lambda that reads an entry of baseParams through
     * getLogExtraValue, for example spuId from tiktok_spu_id. Each such value is null while
     * AbTestGate is off or the entry is absent. contentType is the only binding with a constant
     * value, "product", and it does not depend on the gate.
     */
    override val internalLogics: Array<EventLogicBinding<*>> = arrayOf<EventLogicBinding<*>>(
        EventLogicBinding(CheckoutParamKeys.sourceAwemeId) { getLogExtraValue("source_aweme_id") },
        EventLogicBinding(CheckoutParamKeys.enterFrom) { getLogExtraValue("enter_from") },
        EventLogicBinding(CheckoutParamKeys.sourcePageType) { getLogExtraValue("source_page_type") },
        EventLogicBinding(CheckoutParamKeys.sourceAid) { getLogExtraValue("source_aid") },
        EventLogicBinding(CheckoutParamKeys.contentType) { "product" },
        EventLogicBinding(CheckoutParamKeys.enterMethod) { getLogExtraValue("enter_method") },
        EventLogicBinding(CheckoutParamKeys.attributionInfo) { getLogExtraValue("attribution_info") },
        EventLogicBinding(CheckoutParamKeys.carouselId) { getLogExtraValue("carousel_id") },
        EventLogicBinding(CheckoutParamKeys.recommendParams) { getLogExtraValue("recommend_params") },
        EventLogicBinding(CheckoutParamKeys.spuId) { getLogExtraValue("tiktok_spu_id") },
        EventLogicBinding(CheckoutParamKeys.shopId) { getLogExtraValue("tiktok_shop_id") },
        EventLogicBinding(CheckoutParamKeys.externalProductId) { getLogExtraValue("external_product_id") },
        EventLogicBinding(CheckoutParamKeys.shopifyVariantId) { getLogExtraValue("shopify_variant_id") },
        EventLogicBinding(CheckoutParamKeys.firstSourcePageType) { getLogExtraValue("first_source_page_type") },
        EventLogicBinding(CheckoutParamKeys.ucpFirstTrackId) { getLogExtraValue("ucp_first_track_id") },
        EventLogicBinding(CheckoutParamKeys.ucpTrackId) { getLogExtraValue("ucp_track_id") },
        EventLogicBinding(CheckoutParamKeys.pdpUniqueId) { getLogExtraValue("pdp_unique_id") },
        EventLogicBinding(CheckoutParamKeys.pageName) { getLogExtraValue("page_name") },
        EventLogicBinding(CheckoutParamKeys.previousPage) { getLogExtraValue("previous_page") },
        EventLogicBinding(CheckoutParamKeys.entranceForm) { getLogExtraValue("entrance_form") },
        EventLogicBinding(CheckoutParamKeys.externalShopName) { getLogExtraValue("external_shop_name") },
        EventLogicBinding(CheckoutParamKeys.acAdType) { getLogExtraValue("ac_ad_type") }
    )

    /**
     * Reports a page-stay event. Duration, event id and count each go in as a typed value plus its
     * decimal string, so eventId 7 becomes 7L and "7".
     */
    override fun trackPageStay(duration: Long, eventId: Int, cnt: Int, monitorExtra: CommonAdData?) {
        val param = EventParamBuilder.build(
            EventParamBuilder.param(
                EventTracker7Keys.duration,
                duration,
                eventParamValue = duration.toString()
            ),
            EventParamBuilder.param(
                EventTracker7Keys.eventId,
                eventId.toLong(),
                eventParamValue = eventId.toString()
            ),
            EventParamBuilder.param(
                EventTracker7Keys.count,
                cnt,
                eventParamValue = cnt.toString()
            )
        )

        // track_now_time is the wall-clock time in milliseconds at call time. entry_source copies
        // baseParams' enter_from and becomes an empty string when baseParams is null or lacks that
        // key.
        val extra = mapOf(
            "track_now_time" to System.currentTimeMillis().toString(),
            "entry_source" to (baseParams?.get("enter_from") ?: "")
        )

        val finalParam = param.withExtra(extra)

        // No string map is passed, so the merged parameters come from baseParams plus any
        // attribution keys found in the flattened event map; the trailing lambda is a no-op ready
        // callback.
        logEvent("ucp_page_stay_duration", monitorExtra, finalParam) { }
    }

    /**
     * Derives base parameters for checkout-page trackers from baseParams without changing them:
     * the old page_name moves to previous_page, page_name becomes ecp_checkout, entrance_form is
     * passed through EntranceUtils.normalize and the two checkout_ keys are dropped. Example:
     * {page_name=product_detail, checkout_source=x} yields {page_name=ecp_checkout,
     * previous_page=product_detail, entrance_form=normalize(null)}.
     */
    public fun getCheckoutPageParams(): Map<String, String> {
        // A null baseParams behaves as an empty map, giving page_name ecp_checkout and an empty
        // previous_page.
        val baseParams = baseParams ?: emptyMap()
        val mutableParams = baseParams.toMutableMap()
        // Read before the overwrite on the next line; swapping the two steps would copy
        // ecp_checkout into previous_page.
        val previousPage = mutableParams["page_name"] ?: ""
        mutableParams["page_name"] = "ecp_checkout"
        mutableParams["previous_page"] = previousPage
        // normalize also receives null when entrance_form is absent, and its result is stored
        // under the key either way.
        mutableParams["entrance_form"] = EntranceUtils.normalize(mutableParams["entrance_form"])
        // Removed so that trackers seeded with this map do not carry these two keys in their base
        // layer.
        mutableParams.remove("checkout_source")
        mutableParams.remove("checkout_layout")
        return mutableParams
    }

    /**
     * Produces the map an event is logged with, in four layers where later writes win: baseParams,
     * then eventParams, then attribution keys found in rawEventParams, then extraParams via
     * MapMerger. Only keys in AttributionKeys.allKeys are read from rawEventParams, and its other
     * entries are ignored here. Example: base {page_name=pdp, a=1} and event {page_name=sku} give
     * {page_name=sku, a=1, previous_page=product_detail}.
     */
    fun mergeParams(
        eventParams: Map<String, String>?,
        rawEventParams: Map<String, Any?>
    ): Map<String, String> {
        // Null maps act as empty, so a tracker without base or event params still gets the
        // attribution and extraParams layers.
        val safeBaseParams = baseParams ?: emptyMap()
        val safeEventParams = eventParams ?: emptyMap()

        val mergedParams = mutableMapOf<String, String>()
        // Base goes in first so event-level values overwrite base values that share a key.
        mergedParams.putAll(safeBaseParams)
        mergedParams.putAll(safeEventParams)

        // Attribution keys absent from rawEventParams keep whatever base or event value they had.
        // A key present with a null value still counts as present and is handled below.
        AttributionKeys.allKeys.forEach { attributionKey ->
            if (!rawEventParams.containsKey(attributionKey)) {
                return@forEach
            }

            val value = rawEventParams[attributionKey]

            // Non-string values are turned into text with toString, so an Int 3 becomes "3".
            val stringValue = value?.toString()

            // Keys in nonBlankKeys never keep a blank value: a blank or null raw value deletes any
            // base or event value for that key. Other attribution keys are always written, with
            // null becoming an empty string.
            if (AttributionKeys.nonBlankKeys.contains(attributionKey)) {
                if (!stringValue.isNullOrBlank()) {
                    mergedParams[attributionKey] = stringValue
                } else {
                    mergedParams.remove(attributionKey)
                }
            } else {
                mergedParams[attributionKey] = stringValue ?: ""
            }
        }

        // Runs after the event layer, so a page_name of sku from either base or event params
        // forces previous_page to product_detail over any earlier value. Other page names leave
        // previous_page alone, and extraParams merged next can still change it.
        when (mergedParams["page_name"]) {
            "sku" -> {
                mergedParams["previous_page"] = "product_detail"
            }
        }

        // Applied after every other layer, so its entries have the final word wherever
        // MapMerger.merge writes them.
        extraParams?.let {
            MapMerger.merge(mergedParams, it)
        }

        return mergedParams
    }

    /**
     * Supplies values to internalLogics. It returns a baseParams value only when AbTestGate is
     * enabled, and null otherwise. A blank value is kept for ordinary keys but turned into null
     * for keys in AttributionKeys.nonBlankKeys, the same rule mergeParams applies. Example: with
     * the gate on and baseParams {carousel_id=" "}, the result is " " unless carousel_id is listed
     * in nonBlankKeys.
     */
    fun getLogExtraValue(key: String): String? {
        if (!AbTestGate.isEnabled()) {
            return null
        }

        val value = baseParams?.get(key)
        // A missing key and a null baseParams both end here.
        if (value == null) {
            return null
        }

        return value.takeUnless { it.isBlank() && key in AttributionKeys.nonBlankKeys }
    }

    /**
     * Logs ac_shop_checkout_add_billing from baseParams alone; nothing is logged when baseParams
     * is null.
     */
    public fun logAddBilling(monitorExtra: CommonAdData?) {
        val baseParams = baseParams ?: return
        // Decides whether the open-loop UCP value is also added as a typed event field; otherwise
        // it only travels in the extra map.
        val isAdvancedType = UcpVersionChecker.isSupportedVersion(baseParams["ac_ad_type"])

        // May return null, in which case the extra map falls back to baseParams'
        // open_loop_ucp_params.
        val openLoopUcpParams = AdDataHelper.resolveOpenLoopParams(baseParams, "ac_shop_checkout_add_billing", null, null)

        // page_name is fixed to order_submit. payment_method is copied from baseParams'
        // payment_type and may be null.
        val eventExtra = mapOf(
            "open_loop_ucp_params" to (openLoopUcpParams ?: baseParams["open_loop_ucp_params"]),
            "page_name" to "order_submit",
            "payment_method" to baseParams["payment_type"]
        )

        // build receives a single null entry when the ad type check fails, leaving only the extra
        // map on the event object.
        val eventParams = EventParamBuilder.build(
            if (isAdvancedType) {
                AdEventFactory2.create(AddBillingKeys.openLoopUcpParams, openLoopUcpParams, null)
            } else {
                null
            }
        ).withExtra(eventExtra)

        logEvent("ac_shop_checkout_add_billing", monitorExtra, eventParams) { }
    }

    /**
     * Logs ac_shop_checkout_add_billing for order submission. With ecpCheckoutCommonParams, the
     * event goes through logWithNewLogger on a tracker whose base is the built checkout map.
     * Without it, the event goes through this tracker's logEvent with the caller's eventParams.
     */
    public fun logOrderSubmit(
        monitorExtra: CommonAdData?,
        eventParams: Map<String, String>?,
        rawEventParams: Map<String, Any?>,
        extra: String?,
        openLoopUcpParams: Int?,
        ecpCheckoutCommonParams: EcpCheckoutCommonParams?,
        ecpSource: String?,
        ecpSessionId: String?
    ) {
        // Asks the common params for a map keyed by the raw checkout_id and payment_method, both
        // turned into strings. A null params object and a null result both give an empty map.
        val ucpParams = ecpCheckoutCommonParams?.let { params ->
            params.buildParams(
                rawEventParams["checkout_id"]?.toString(),
                rawEventParams["payment_method"]?.toString()
            ) ?: emptyMap()
        } ?: emptyMap()

        // source is set only when ecpSource is non-blank. ecp_source, which holds the session id,
        // is set only when ecpSource is exactly "ecp" and the session id is non-blank. Example:
        // ecpSource "ecp" with session "s9" adds source=ecp and ecp_source=s9, while ecpSource
        // "web" adds only source=web.
        val fullParams =
            ucpParams.toMutableMap().apply {
                if (!ecpSource.isNullOrBlank()) {
                    this["source"] = ecpSource
                }

                if (ecpSource == "ecp" && !ecpSessionId.isNullOrBlank()) {
                    this["ecp_source"] = ecpSessionId
                }
            }

        // Raw params overlaid by the checkout map, so for shared keys such as checkout_id the
        // checkout value wins.
        val shopFields =
            rawEventParams.toMutableMap().apply {
                putAll(fullParams)
            }

        // Most fields come from fullParams, but product_list and order_amount are read from
        // shopFields and turned into strings; the whole shopFields map is then attached as extra.
        // The String argument extra fills the openLoopUcpParams key, and the Int openLoopUcpParams
        // fills oneStepCheckout.
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.param(AddBillingKeys.openLoopUcpParams, extra),
            EventParamBuilder.optional(AddBillingKeys.oneStepCheckout, openLoopUcpParams),
            EventParamBuilder.nonBlank(AddBillingKeys.checkoutId, fullParams["checkout_id"]),
            EventParamBuilder.nonBlank(AddBillingKeys.placeOrderSessionId, fullParams["place_order_session_id"]),
            EventParamBuilder.nonBlank(AddBillingKeys.ecpSessionId, fullParams["ecp_session_id"]),
            EventParamBuilder.nonBlank(AddBillingKeys.paymentDurationMs, fullParams["payment_duration_ms"]),
            EventParamBuilder.nonBlank(AddBillingKeys.paymentMethod, fullParams["payment_method"]),
            EventParamBuilder.nonBlank(AddBillingKeys.isAfterCredentialSuccess, fullParams["is_after_credential_success"]),
            EventParamBuilder.nonBlank(AddBillingKeys.source, fullParams["source"]),
            EventParamBuilder.nonBlank(AddBillingKeys.ecpSource, fullParams["ecp_source"]),
            EventParamBuilder.nonBlank(AddBillingKeys.productList, shopFields["product_list"]?.toString()),
            EventParamBuilder.nonBlank(AddBillingKeys.orderAmount, shopFields["order_amount"]?.toString())
        ).withExtra(shopFields)

        val checkoutEventExtra = if (ecpCheckoutCommonParams != null) {
            fullParams
        } else {
            eventParams
        }

        val onLoggerReady: (EventTracker7) -> Unit = { }

        // Without common params there is no checkout map to seed a new tracker, so the event stays
        // on this tracker and its baseParams.
        if (ecpCheckoutCommonParams == null) {
            logEvent(
                "ac_shop_checkout_add_billing",
                monitorExtra,
                eventParamObj,
                checkoutEventExtra,
                onLoggerReady
            )
            return
        }
        // fullParams becomes both the new tracker's base and its event parameters, so this
        // tracker's baseParams and extraParams take no part in the merge.
        logWithNewLogger("ac_shop_checkout_add_billing", monitorExtra, eventParamObj, fullParams, onLoggerReady)
    }

    /**
     * Records an add-to-cart action as ac_shop_button_click, with click set to add_to_cart and
     * action used as the click position; the option map is folded into one selected_options
     * string.
     */
    public fun logAddToCart(
        item: CommonAdData?,
        action: String,
        eventParams: Map<String, String>?,
        enterFrom: String?,
        pageName: Int,
        wwwUrl: Map<String, String>,
        currency: Long,
        salePriceValue: String?,
        quantity: String?
    ) {
        // Sorting by key makes the string independent of the map's iteration order. For example,
        // {size=M, color=red} becomes "color:red,size:M", and an empty map gives an empty string.
        val fieldIds = wwwUrl.entries
            .sortedBy { it.key }
            .joinToString(separator = ",") { (fieldId, selectedValue) -> "$fieldId:$selectedValue" }

        // track_now_time is a Long here rather than a string as in trackPageStay. All of these
        // values reach the event through logButtonClick's withExtra.
        val extra = mapOf(
            "all_dimensions_selected" to currency,
            "selected_options" to fieldIds,
            "currency" to salePriceValue,
            "sale_price_value" to quantity,
            "quantity" to pageName,
            "track_now_time" to System.currentTimeMillis()
        )

        logButtonClick(
            item = item,
            click = "add_to_cart",
            clickPosition = action,
            eventParams = eventParams,
            enterFrom = enterFrom,
            extra = extra
        )
    }

    /**
     * Logs ac_shop_button_click with click and click position always set and enter_from passed
     * through EventParamBuilder.optional, then attaches extra. eventParams is the string map that
     * mergeParams layers over baseParams.
     */
    public fun logButtonClick(
        item: CommonAdData?,
        click: String,
        clickPosition: String,
        eventParams: Map<String, String>?,
        enterFrom: String?,
        extra: Map<String, *>
    ) {
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.param(ShopEventParamKeys.click, click),
            EventParamBuilder.param(ShopEventParamKeys.clickPosition, clickPosition),
            EventParamBuilder.optional(ShopEventParamKeys.enterFrom, enterFrom)
        ).withExtra(extra)

        logEvent(
            "ac_shop_button_click",
            item,
            eventParamObj,
            eventParams
        ) { }
    }

    /**
     * Logs a pipo event under the caller's event name, prefixing every incoming key with pipo_, so
     * {status=ok} becomes {pipo_status=ok}. Unlike the builder-based methods, it calls
     * logEventInternal directly with no eventParams. It passes a PipoEventCallback built from the
     * unprefixed arguments as the ready callback.
     */
    public fun logPipoEvent(
        eventName: String,
        monitorExtra: CommonAdData?,
        eventParams: Map<String, Any?>,
        oneStepCheckout: Int,
        bindSessionId: String?
    ) {
        // buildMap keeps insertion order, so the prefixed entries come before the two fixed keys.
        val formattedParams = buildMap<String, Any?> {
            eventParams.forEach { (key, value) ->
                put("pipo_$key", value)
            }
            // Always written. bind_session_id is added only for a non-null id, including an empty
            // one.
            put("is_one_step_checkout", oneStepCheckout)
            bindSessionId?.let { put("bind_session_id", it) }
        }

        // rawEventParams is null, so logEventInternal substitutes a no-op for the no-log_extra
        // path and only the PipoEventCallback can react.
        logEventInternal(
            event = eventName,
            item = monitorExtra,
            extra = formattedParams,
            eventParams = null,
            rawEventParams = null,
            onLoggerReady = PipoEventCallback(eventName, monitorExtra, eventParams, oneStepCheckout, bindSessionId)
        )
    }

    /**
     * Logs checkout_ucp_checkout_exit from the CheckoutExitSnapshot passed as previousPage. Each
     * snapshot field is written twice: as a typed builder field and in a snake_case metrics map
     * attached as extra. Booleans become 1 or 0 in both places. extra is the string map handed to
     * logEvent for the merge.
     */
    public fun logCheckoutExit(
        item: CommonAdData?,
        extra: Map<String, String>?,
        pageName: Map<String, Any?>,
        previousPage: CheckoutExitSnapshot
    ) {
        // Device grade is added to the typed fields only while DeviceFeatureGate is enabled, and
        // it has no counterpart in metrics.
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.param(PageFlowKeys.isOneStepCheckout, previousPage.isOneStepCheckout),
            EventParamBuilder.param(PageFlowKeys.orderAmount, previousPage.orderAmount),
            EventParamBuilder.param(PageFlowKeys.exitMethod, previousPage.exitMethod),
            EventParamBuilder.optional(
                PageFlowKeys.deviceGrade,
                if (DeviceFeatureGate.isEnabled()) previousPage.deviceGrade else null
            ),
            EventParamBuilder.param(PageFlowKeys.stayDurationMs, previousPage.stayDurationMs.toString()),
            EventParamBuilder.param(PageFlowKeys.showSessionId, previousPage.showSessionId),
            EventParamBuilder.param(PageFlowKeys.exitType, previousPage.exitType.trackingValue),
            EventParamBuilder.optional(PageFlowKeys.showToEnableMs, previousPage.showToEnableMs),
            EventParamBuilder.param(PageFlowKeys.everClickedPlaceOrder, if (previousPage.everClickedPlaceOrder) 1 else 0),
            EventParamBuilder.param(PageFlowKeys.everClickedAddressEntrance, if (previousPage.everClickedAddressEntrance) 1 else 0),
            EventParamBuilder.param(PageFlowKeys.everClickedAddNum, if (previousPage.everClickedAddNum) 1 else 0),
            EventParamBuilder.param(PageFlowKeys.everScrolled, if (previousPage.everScrolled) 1 else 0),
            EventParamBuilder.param(PageFlowKeys.everBindCardSuccess, if (previousPage.everBindCardSuccess) 1 else 0),
            EventParamBuilder.param(PageFlowKeys.everAddAddressSuccess, if (previousPage.everAddAddressSuccess) 1 else 0),
            EventParamBuilder.param(PageFlowKeys.placeOrderClickRecords, previousPage.placeOrderClickRecords),
            EventParamBuilder.param(PageFlowKeys.pageFlowState, previousPage.pageFlowState()),
            EventParamBuilder.param(PageFlowKeys.bridgePhase, previousPage.bridgePhase.name),
            EventParamBuilder.param(PageFlowKeys.cashierPhase, previousPage.cashierPhase.name),
            EventParamBuilder.param(PageFlowKeys.actionPhase, previousPage.actionPhase.name),
            EventParamBuilder.param(PageFlowKeys.addressSource, previousPage.addressSource),
            EventParamBuilder.param(PageFlowKeys.selectedPaymentMethod, previousPage.selectedPaymentMethod),
            EventParamBuilder.optional(PageFlowKeys.checkoutId, previousPage.checkoutId),
            EventParamBuilder.optional(PageFlowKeys.checkoutSessionStatus, previousPage.checkoutSessionStatus),
            EventParamBuilder.optional(PageFlowKeys.requireEscalation, previousPage.requireEscalation)
        )

        // Null snapshot fields are skipped below rather than stored as null; for example, a null
        // checkoutId leaves checkout_id out.
        val metrics = hashMapOf<String, Any?>()
        metrics["order_amount"] = previousPage.orderAmount
        metrics["exit_method"] = previousPage.exitMethod
        // Stored as a string in both places, while order_amount keeps the snapshot's own type.
        metrics["stay_duration_ms"] = previousPage.stayDurationMs.toString()
        metrics["is_one_step_checkout"] = previousPage.isOneStepCheckout
        metrics["show_session_id"] = previousPage.showSessionId
        metrics["exit_type"] = previousPage.exitType.trackingValue
        metrics["ever_clicked_placeorder"] = if (previousPage.everClickedPlaceOrder) 1 else 0
        metrics["ever_clicked_address_entrance"] = if (previousPage.everClickedAddressEntrance) 1 else 0
        metrics["ever_clicked_add_num"] = if (previousPage.everClickedAddNum) 1 else 0
        metrics["ever_scrolled"] = if (previousPage.everScrolled) 1 else 0
        metrics["ever_bindcard_success"] = if (previousPage.everBindCardSuccess) 1 else 0
        metrics["ever_add_address_success"] = if (previousPage.everAddAddressSuccess) 1 else 0
        metrics["placeorder_click_records"] = previousPage.placeOrderClickRecords
        metrics["page_flow_state"] = previousPage.pageFlowState()
        metrics["bridge_phase"] = previousPage.bridgePhase.name
        metrics["cashier_phase"] = previousPage.cashierPhase.name
        metrics["action_phase"] = previousPage.actionPhase.name

        previousPage.showToEnableMs?.let { metrics["show_to_enable_ms"] = it }
        metrics["address_source"] = previousPage.addressSource
        metrics["selected_payment_method"] = previousPage.selectedPaymentMethod
        previousPage.checkoutId?.let { metrics["checkout_id"] = it }
        previousPage.checkoutSessionStatus?.let { metrics["checkout_session_status"] = it }
        previousPage.requireEscalation?.let { metrics["require_escalation"] = it }

        // Map plus takes right-hand values on duplicate keys, so a metrics key also present in the
        // caller's pageName map replaces the caller's value.
        val sourceTypeParams = pageName + metrics
        val finalParams = eventParamObj.withExtra(sourceTypeParams)

        logEvent(
            "checkout_ucp_checkout_exit",
            item,
            finalParams,
            extra
        ) { }
    }

    /**
     * Logs checkout_native_complete_checkout_result with every argument as a plain builder field
     * and no string map. The merged parameters are therefore baseParams plus any attribution keys
     * in the event map.
     */
    public fun logNativeCompleteResult(
        item: CommonAdData?,
        metricTag: Int,
        duration: Long,
        entryFrom: String?,
        entrance: String?,
        bindCardSource: String?,
        flowType: String?,
        issueCategory: String?,
        cardId: String?,
        cardType: String?,
        cdMilliseconds: String?,
        failCode: Int,
        failReason: String?,
        msg: String?
    ) {
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.param(NativeResultKeys.metricTag, metricTag),
            EventParamBuilder.param(NativeResultKeys.duration, duration),
            EventParamBuilder.param(NativeResultKeys.entryFrom, entryFrom),
            EventParamBuilder.param(NativeResultKeys.entrance, entrance),
            EventParamBuilder.param(NativeResultKeys.bindCardSource, bindCardSource),
            EventParamBuilder.param(NativeResultKeys.flowType, flowType),
            EventParamBuilder.param(NativeResultKeys.issueCategory, issueCategory),
            EventParamBuilder.param(NativeResultKeys.cardId, cardId),
            EventParamBuilder.param(NativeResultKeys.cardType, cardType),
            EventParamBuilder.param(NativeResultKeys.cdMilliseconds, cdMilliseconds),
            EventParamBuilder.param(NativeResultKeys.failCode, failCode),
            EventParamBuilder.param(NativeResultKeys.failReason, failReason),
            EventParamBuilder.param(NativeResultKeys.msg, msg)
        )

        logEvent(
            "checkout_native_complete_checkout_result",
            item,
            eventParamObj
        ) { }
    }

    /**
     * Logs checkout_native_complete_checkout_start the same way, with five plain fields.
     */
    public fun logNativeCompleteStart(
        duration: Int,
        item: CommonAdData?,
        entryFrom: String?,
        entrance: String?,
        controlValue: String?,
        ucpTestParams: String?
    ) {
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.param(NativeStartKeys.entryFrom, entryFrom),
            EventParamBuilder.param(NativeStartKeys.entrance, entrance),
            EventParamBuilder.param(NativeStartKeys.duration, duration),
            EventParamBuilder.param(NativeStartKeys.controlValue, controlValue),
            EventParamBuilder.param(NativeStartKeys.ucpTestParams, ucpTestParams)
        )

        logEvent(
            "checkout_native_complete_checkout_start",
            item,
            eventParamObj
        ) { }
    }

    /**
     * Logs pdp_ucp_deal_terms_click through logEventInternal directly. The one-entry page_name map
     * is the extra, which mergeParams reads only for attribution keys, while eventParams is
     * layered over baseParams.
     */
    public fun logDealTermsClick(item: CommonAdData?, eventParams: Map<String, String>?) {
        val dealTermsParams = mapOf(
            "page_name" to "product_detail"
        )

        logEventInternal(
            event = "pdp_ucp_deal_terms_click",
            item = item,
            extra = dealTermsParams,
            eventParams = eventParams,
            rawEventParams = null,
            onLoggerReady = { }
        )
    }

    /**
     * Common end of the builder-based logging paths. It merges parameters, wraps them in a fresh
     * tracker, reads the route config and calls exactly one callback with that tracker. It calls
     * onLoggerReady when a non-blank log_extra is found, and otherwise rawEventParams, which
     * becomes a no-op when null. It sends nothing itself; what follows is up to the callbacks.
     */
    fun logEventInternal(
        event: String,
        item: CommonAdData?,
        extra: Map<String, Any?>,
        eventParams: Map<String, String>?,
        rawEventParams: ((EventTracker7) -> Unit)?,
        onLoggerReady: (EventTracker7) -> Unit
    ) {
        // mergeParams runs on this tracker, so this tracker's baseParams and extraParams form the
        // lowest and highest layers.
        val mergedParams = mergeParams(eventParams, extra)
        // The fresh tracker holds the merged map as its baseParams and starts with null
        // extraParams. Callbacks receive this tracker rather than the current one.
        val localLogger = EventTracker7(mergedParams)
        val finalRawEventParams: (EventTracker7) -> Unit = rawEventParams ?: { }

        // The route config is read from settings on every call under
        // ucp_tracking_framework_route_config. RouteConfigDefaults.defaultConfig is used as the
        // default and also when the lookup yields null.
        val settings = SettingsManager.LIZLLL()
        val defaultConfig = RouteConfigDefaults.defaultConfig
        val config = settings.LJIIIIZZ(
            "ucp_tracking_framework_route_config",
            UcpTrackingFrameworkRouteConfig::class.java,
            defaultConfig
        ) as UcpTrackingFrameworkRouteConfig? ?: defaultConfig

        // Takes the early branch when routing is disabled, or when it is limited to listed events
        // and this event is not listed. Example: enable=true, enableAllEvents=false and
        // eventAllowList=[ac_shop_enter] send ac_shop_enter to the lower branch and every other
        // event into this one.
        if (!config.enable || (!config.enableAllEvents && !config.eventAllowList.contains(event))) {
            // Each step of the fallback skips blank strings: the merged log_extra, then the new
            // tracker's base log_extra, then item.logExtra. Example: a merged log_extra of "" and
            // an item.logExtra of "abc" pick "abc", so onLoggerReady runs.
            val logExtra = mergedParams["log_extra"]?.takeIf { it.isNotBlank() }
                ?: localLogger.baseParams?.get("log_extra")?.takeIf { it.isNotBlank() }
                ?: item?.logExtra

            if (!logExtra.isNullOrBlank()) {
                onLoggerReady(localLogger)
            } else {
                finalRawEventParams(localLogger)
            }
            return
        }

        // Same decision as the early branch, with the two calls wrapped in lambdas before one of
        // them runs.
        val monitorConsumer = { onLoggerReady(localLogger) }
        val interpreterLogger = { finalRawEventParams(localLogger) }

        val logExtra = mergedParams["log_extra"]?.takeIf { it.isNotBlank() }
            ?: mergedParams["log_extra"]?.takeIf { it.isNotBlank() }
            ?: item?.logExtra
        if (!logExtra.isNullOrBlank()) {
            monitorConsumer()
        } else {
            interpreterLogger()
        }
    }

    /**
     * Logs ad_ecp_checkout_start from a new tracker seeded with getCheckoutPageParams, so the
     * event carries page_name ecp_checkout and the former page as previous_page. The String
     * arguments are stored under their own keys, and the Int openLoopUcpParams goes under
     * EcpStartKeys.openLoopUcpParams.
     */
    public fun logEcpCheckoutStart(
        openLoopUcpParams: Int,
        monitorExtra: CommonAdData?,
        ecpCheckoutCommonParams: String?,
        eventParams: String?,
        rawEventParams: String?,
        extra: String?
    ) {
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.param(EcpStartKeys.commonParams, ecpCheckoutCommonParams),
            EventParamBuilder.param(EcpStartKeys.eventParams, eventParams),
            EventParamBuilder.param(EcpStartKeys.rawEventParams, rawEventParams),
            EventParamBuilder.param(EcpStartKeys.extra, extra),
            EventParamBuilder.param(EcpStartKeys.openLoopUcpParams, openLoopUcpParams)
        )

        EventTracker7(getCheckoutPageParams()).logEvent(
            "ad_ecp_checkout_start",
            monitorExtra,
            eventParamObj
        ) { }
    }

    /**
     * Logs ad_ecp_container_load_result the same way, from a checkout-page tracker, with eight
     * plain fields.
     */
    public fun logEcpContainerLoad(
        item: CommonAdData?,
        orderAmount: String?,
        exitMethod: String?,
        stayDurationMs: String?,
        productList: String?,
        productAmount: String?,
        escapeDurationMs: String?,
        timeoutCategory: String?,
        loadDurationMs: Int
    ) {
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.param(EcpLoadKeys.orderAmount, orderAmount),
            EventParamBuilder.param(EcpLoadKeys.exitMethod, exitMethod),
            EventParamBuilder.param(EcpLoadKeys.stayDurationMs, stayDurationMs),
            EventParamBuilder.param(EcpLoadKeys.productList, productList),
            EventParamBuilder.param(EcpLoadKeys.productAmount, productAmount),
            EventParamBuilder.param(EcpLoadKeys.escapeDurationMs, escapeDurationMs),
            EventParamBuilder.param(EcpLoadKeys.timeoutCategory, timeoutCategory),
            EventParamBuilder.param(EcpLoadKeys.loadDurationMs, loadDurationMs)
        )

        EventTracker7(getCheckoutPageParams()).logEvent(
            "ad_ecp_container_load_result",
            item,
            eventParamObj
        ) { }
    }

    /**
     * Reports an existing-user side event through UcpExistingUserSideEvent instead of
     * logEventInternal. It merges parameters as other events do and copies product, shop,
     * attribution and checkout fields plus defaults into an ordered map. It then feeds that map
     * and the raw params into the builder, and finally nests every non-reserved builder parameter
     * under ad_extra_data. forceReport lets gated attribution keys through even when AbTestGate is
     * off.
     */
    public fun logExistingUserEvent(
        eventName: String,
        rawEventParams: Map<String, Any?>,
        eventParams: Map<String, String>?,
        forceReport: Boolean
    ) {
        // rawEventParams supplies attribution keys to the merge here and is also replayed into the
        // builder further down.
        val fullParams = mergeParams(eventParams, rawEventParams)

        val builder = UcpExistingUserSideEvent(eventName)
        // LinkedHashMap keeps insertion order, so builder parameters are put in the order written
        // below.
        val reportParams = LinkedHashMap<String, Any?>()

        // spu_id and acshop_product_id both come from tiktok_spu_id, and each of these keys is
        // always written.
        putNonEmpty("spu_id", fullParams["tiktok_spu_id"], reportParams)
        putNonEmpty("acshop_product_id", fullParams["tiktok_spu_id"], reportParams)
        putNonEmpty("shop_id", fullParams["tiktok_shop_id"], reportParams)
        putNonEmpty("shopify_upid", fullParams["external_product_id"], reportParams)
        putNonEmpty("shopify_variant_id", fullParams["shopify_variant_id"], reportParams)
        putNonEmpty("shop_name", fullParams["external_shop_name"], reportParams)
        // ac_ad_type is always written, as the string form of whatever parseAdType returns for the
        // merged value, even when that value is missing.
        reportParams["ac_ad_type"] = AdDataHelper.parseAdType(fullParams["ac_ad_type"]).toString()
        putNonEmpty("attribution_info", fullParams["attribution_info"], reportParams)
        putNonEmpty("open_loop_ucp_params", fullParams["open_loop_ucp_params"], reportParams)
        // The elvis chain skips only nulls. A pack_item_id of "" is chosen over a non-blank
        // source_aweme_id and ends up as an empty source_content_id.
        putNonEmpty(
            "source_content_id",
            fullParams["pack_item_id"]
                ?: fullParams["source_aweme_id"]
                ?: fullParams["source_aid"],
            reportParams
        )
        putNonEmpty("enter_method", fullParams["enter_method"], reportParams)

        // Copies merged attribution keys over the values written above. A key in gatedKeys needs
        // forceReport or an enabled AbTestGate. A blank value for a nonBlankKeys key is skipped
        // and leaves any earlier entry in place.
        AttributionKeys.allKeys.forEach { key ->
            if (fullParams.containsKey(key)) {
                if (forceReport || AbTestGate.isEnabled() || key !in AttributionKeys.gatedKeys) {
                    // getValue finds the key because containsKey was checked just before.
                    val value = fullParams.getValue(key)
                    if (key in AttributionKeys.nonBlankKeys && value.isBlank()) {
                        return@forEach
                    }
                    reportParams[key] = value
                }
            }
        }

        // The two checkout keys are copied only when present in the merged map. A tracker seeded
        // by getCheckoutPageParams lacks them in its base, so they appear only if event params or
        // extraParams supply them.
        if (fullParams.containsKey("checkout_source")) {
            reportParams["checkout_source"] = fullParams["checkout_source"] ?: ""
        }

        if (fullParams.containsKey("checkout_layout")) {
            reportParams["checkout_layout"] = fullParams["checkout_layout"] ?: ""
        }

        // enter_from_info defaults to homepage_mall, and content_type is always product.
        reportParams["enter_from_info"] = fullParams["enter_from_info"] ?: "homepage_mall"
        reportParams["content_type"] = "product"
        val protocolType = fullParams["protocol_type"]
        // Only a protocol_type that parses to the integer 1, such as "1" or "01", gives
        // stripe_acp. Null, non-numeric or other numeric values give shopify.
        reportParams["product_type"] = if (protocolType?.toIntOrNull() == 1) "stripe_acp" else "shopify"

        // Keys in UcpExistingUserSideEvent.reservedKeys are never forwarded, and null values
        // become empty strings.
        reportParams.forEach { (key, value) ->
            if (key !in UcpExistingUserSideEvent.reservedKeys) {
                builder.putParam(value ?: "", key)
            }
        }

        // && binds tighter than ||, so a reserved key is always skipped, while a gated key is
        // skipped only when neither forceReport nor AbTestGate allows it. Raw values are put after
        // reportParams, so for a shared key the builder receives the raw value second.
        rawEventParams.forEach { (key, value) ->
            if (!forceReport && !AbTestGate.isEnabled() && key in AttributionKeys.gatedKeys ||
                key in UcpExistingUserSideEvent.reservedKeys
            ) {
                return@forEach
            }
            // A null value becomes an empty string; any other value is passed on as it is.
            when (value) {
                null -> builder.putParam("", key)
                is String -> builder.putParam(value, key)
                else -> builder.putParam(value, key)
            }
        }

        // Snapshot of every parameter put so far, used to build the nested copy.
        val allParams = builder.params()

        val extraData = LinkedHashMap<String, Any?>()
        // ad_extra_data itself and reserved keys are left out, so the nested copy never contains
        // the key it is stored under.
        allParams.forEach { (key, value) ->
            if (key != "ad_extra_data" && key !in UcpExistingUserSideEvent.reservedKeys) {
                extraData[key] = value
            }
        }
        // Put last so the nested map holds every other non-reserved parameter.
        builder.putParam(extraData, "ad_extra_data")

        logWithEvent(builder) { }
    }

    /**
     * Logs checkout_native_page_cashier_ready with order amount, cashier version and duration as
     * plain fields.
     */
    public fun logCashierReady(
        duration: Int,
        orderAmount: Long,
        monitorExtra: CommonAdData?,
        cashierVersion: String?
    ) {
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.param(CashierKeys.orderAmount, orderAmount),
            EventParamBuilder.param(CashierKeys.cashierVersion, cashierVersion),
            EventParamBuilder.param(CashierKeys.duration, duration)
        )

        logEvent(
            "checkout_native_page_cashier_ready",
            monitorExtra,
            eventParamObj
        ) { }
    }

    /**
     * Logs checkout_native_page_ready with order amount, checkout version, checkout id and error
     * code as plain fields.
     */
    public fun logPageReady(
        monitorExtra: CommonAdData?,
        orderAmount: Long,
        checkoutVersion: String?,
        checkoutId: String?,
        errorCode: Int
    ) {
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.param(PageReadyKeys.orderAmount, orderAmount),
            EventParamBuilder.param(PageReadyKeys.checkoutVersion, checkoutVersion),
            EventParamBuilder.param(PageReadyKeys.checkoutId, checkoutId),
            EventParamBuilder.param(PageReadyKeys.errorCode, errorCode)
        )

        logEvent(
            "checkout_native_page_ready",
            monitorExtra,
            eventParamObj
        ) { }
    }

    /**
     * Logs checkout_ucp_native_payment_failure with sixteen plain fields; the Int cashierPhaseInt
     * fills the cashierPhase key.
     */
    public fun logPaymentFailure(
        item: CommonAdData?,
        productList: String?,
        productAmount: String?,
        msg: String?,
        address: String?,
        coupon: String?,
        bindCardSource: String?,
        shopPayInstallments: String?,
        shopPayInstallmentsAmount: String?,
        selectedPaymentMethod: String?,
        sourceType: Int,
        checkoutId: String?,
        checkoutType: String?,
        payloadStatus: String?,
        payloadMessages: String?,
        actionPhase: String?,
        cashierPhaseInt: Int
    ) {
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.param(PaymentFailureKeys.productList, productList),
            EventParamBuilder.param(PaymentFailureKeys.productAmount, productAmount),
            EventParamBuilder.param(PaymentFailureKeys.msg, msg),
            EventParamBuilder.param(PaymentFailureKeys.address, address),
            EventParamBuilder.param(PaymentFailureKeys.coupon, coupon),
            EventParamBuilder.param(PaymentFailureKeys.bindCardSource, bindCardSource),
            EventParamBuilder.param(PaymentFailureKeys.shopPayInstallments, shopPayInstallments),
            EventParamBuilder.param(PaymentFailureKeys.shopPayInstallmentsAmount, shopPayInstallmentsAmount),
            EventParamBuilder.param(PaymentFailureKeys.selectedPaymentMethod, selectedPaymentMethod),
            EventParamBuilder.param(PaymentFailureKeys.sourceType, sourceType),
            EventParamBuilder.param(PaymentFailureKeys.checkoutId, checkoutId),
            EventParamBuilder.param(PaymentFailureKeys.checkoutType, checkoutType),
            EventParamBuilder.param(PaymentFailureKeys.payloadStatus, payloadStatus),
            EventParamBuilder.param(PaymentFailureKeys.payloadMessages, payloadMessages),
            EventParamBuilder.param(PaymentFailureKeys.actionPhase, actionPhase),
            EventParamBuilder.param(PaymentFailureKeys.cashierPhase, cashierPhaseInt)
        )

        logEvent(
            "checkout_ucp_native_payment_failure",
            item,
            eventParamObj
        ) { }
    }

    /**
     * Logs checkout_prepare_order_sync_failure. The checkout map comes from buildCheckoutParams,
     * and several builder fields prefer that map's value and fall back to an argument. With null
     * ecpCheckoutCommonParams the map is empty, so every fallback applies and the event goes
     * through this tracker; otherwise it goes through logWithNewLogger.
     */
    public fun logPrepareOrderFailure(
        item: CommonAdData?,
        checkoutId: String,
        address: String,
        coupon: String,
        shopPayInstallmentsAmount: String?,
        shopPayInstallments: String?,
        selectedPaymentMethod: Int,
        checkoutType: String,
        ecpCheckoutCommonParams: EcpCheckoutCommonParams?,
        cartCheckoutParamsLabel: String
    ) {
        // Arguments go in by position: shopPayInstallments fills buildCheckoutParams' checkoutId,
        // checkoutId its source, checkoutType its ecpSource and cartCheckoutParamsLabel its
        // checkoutType. address fills its errorCode, and coupon its errorMessage.
        val checkoutParams = buildCheckoutParams(
            ecpCheckoutCommonParams,
            shopPayInstallments,
            checkoutId,
            checkoutType,
            cartCheckoutParamsLabel,
            address,
            coupon
        )

        // Example: with null common params and selectedPaymentMethod 2, isOneStepCheckout is 2.
        // With a map holding is_one_step_checkout "1", it is 1, and a non-numeric string in the
        // map also falls back to 2.
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.nonBlank(PrepareFailureKeys.source, checkoutId),
            EventParamBuilder.nonBlank(PrepareFailureKeys.checkoutType, checkoutParams["checkout_type"]),
            EventParamBuilder.param(PrepareFailureKeys.errorCode, address),
            EventParamBuilder.param(PrepareFailureKeys.errorMessage, coupon),
            EventParamBuilder.param(
                PrepareFailureKeys.placeOrderSessionId,
                checkoutParams["place_order_session_id"] ?: shopPayInstallmentsAmount
            ),
            EventParamBuilder.param(PrepareFailureKeys.checkoutId, checkoutParams["checkout_id"] ?: shopPayInstallments),
            EventParamBuilder.param(
                PrepareFailureKeys.isOneStepCheckout,
                checkoutParams["is_one_step_checkout"]?.toIntOrNull() ?: selectedPaymentMethod
            ),
            EventParamBuilder.nonBlank(PrepareFailureKeys.ecpSource, checkoutType),
            EventParamBuilder.nonBlank(PrepareFailureKeys.ecpSessionId, checkoutParams["ecp_session_id"]),
            EventParamBuilder.nonBlank(PrepareFailureKeys.paymentDurationMs, checkoutParams["payment_duration_ms"]),
            EventParamBuilder.nonBlank(PrepareFailureKeys.paymentMethod, checkoutParams["payment_method"]),
            EventParamBuilder.nonBlank(PrepareFailureKeys.isAfterCredentialSuccess, checkoutParams["is_after_credential_success"])
        ).withExtra(checkoutParams)

        val onLoggerReady: (EventTracker7) -> Unit = { }

        // An empty checkout map leaves nothing to seed a new tracker with, so this tracker's
        // baseParams are used.
        if (ecpCheckoutCommonParams == null) {
            logEvent(
                "checkout_prepare_order_sync_failure",
                item,
                eventParamObj,
                onLoggerReady = onLoggerReady
            )
            return
        }
        logWithNewLogger("checkout_prepare_order_sync_failure", item, eventParamObj, checkoutParams, onLoggerReady)
    }

    /**
     * Logs checkout_prepare_order_sync_start with the same field and routing structure as the
     * failure event, minus the error fields.
     */
    public fun logPrepareOrderStart(
        monitorExtra: CommonAdData?,
        checkoutId: String,
        checkoutType: String?,
        address: String?,
        selectedPaymentMethod: Int,
        coupon: String,
        ecpCheckoutCommonParams: EcpCheckoutCommonParams?,
        cartCheckoutParamsLabel: String
    ) {
        // address fills buildCheckoutParams' checkoutId, checkoutId its source, coupon its
        // ecpSource and the label its checkoutType. The two error slots get empty strings, so
        // error_code and error_message are never added here.
        val checkoutParams = buildCheckoutParams(
            ecpCheckoutCommonParams,
            address,
            checkoutId,
            coupon,
            cartCheckoutParamsLabel,
            "",
            ""
        )

        // placeOrderSessionId and checkoutId fall back to checkoutType and address when the map
        // lacks them, which is always so without common params.
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.nonBlank(PrepareStartKeys.source, checkoutId),
            EventParamBuilder.nonBlank(PrepareStartKeys.checkoutType, checkoutParams["checkout_type"]),
            EventParamBuilder.param(
                PrepareStartKeys.placeOrderSessionId,
                checkoutParams["place_order_session_id"] ?: checkoutType
            ),
            EventParamBuilder.param(
                PrepareStartKeys.checkoutId,
                checkoutParams["checkout_id"] ?: address
            ),
            EventParamBuilder.param(
                PrepareStartKeys.isOneStepCheckout,
                checkoutParams["is_one_step_checkout"]?.toIntOrNull() ?: selectedPaymentMethod
            ),
            EventParamBuilder.nonBlank(PrepareStartKeys.ecpSource, coupon),
            EventParamBuilder.nonBlank(PrepareStartKeys.ecpSessionId, checkoutParams["ecp_session_id"]),
            EventParamBuilder.nonBlank(PrepareStartKeys.paymentDurationMs, checkoutParams["payment_duration_ms"]),
            EventParamBuilder.nonBlank(PrepareStartKeys.paymentMethod, checkoutParams["payment_method"]),
            EventParamBuilder.nonBlank(PrepareStartKeys.isAfterCredentialSuccess, checkoutParams["is_after_credential_success"])
        ).withExtra(checkoutParams)

        val onLoggerReady: (EventTracker7) -> Unit = { }

        // Routed the same way as the failure variant: this tracker without common params,
        // otherwise a new one seeded with checkoutParams.
        if (ecpCheckoutCommonParams == null) {
            logEvent(
                "checkout_prepare_order_sync_start",
                monitorExtra,
                eventParamObj,
                onLoggerReady = onLoggerReady
            )
            return
        }
        logWithNewLogger("checkout_prepare_order_sync_start", monitorExtra, eventParamObj, checkoutParams, onLoggerReady)
    }

    /**
     * Logs checkout_prepare_order_sync_success. The argument mapping, fallbacks and routing match
     * logPrepareOrderStart exactly, so a change to one likely belongs in both.
     */
    public fun logPrepareOrderSuccess(
        monitorExtra: CommonAdData?,
        checkoutId: String,
        checkoutType: String?,
        address: String?,
        selectedPaymentMethod: Int,
        coupon: String,
        ecpCheckoutCommonParams: EcpCheckoutCommonParams?,
        cartCheckoutParamsLabel: String
    ) {
        val checkoutParams = buildCheckoutParams(
            ecpCheckoutCommonParams,
            address,
            checkoutId,
            coupon,
            cartCheckoutParamsLabel,
            "",
            ""
        )

        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.nonBlank(PrepareSuccessKeys.source, checkoutId),
            EventParamBuilder.nonBlank(PrepareSuccessKeys.checkoutType, checkoutParams["checkout_type"]),
            EventParamBuilder.param(
                PrepareSuccessKeys.placeOrderSessionId,
                checkoutParams["place_order_session_id"] ?: checkoutType
            ),
            EventParamBuilder.param(
                PrepareSuccessKeys.checkoutId,
                checkoutParams["checkout_id"] ?: address
            ),
            EventParamBuilder.param(
                PrepareSuccessKeys.isOneStepCheckout,
                checkoutParams["is_one_step_checkout"]?.toIntOrNull() ?: selectedPaymentMethod
            ),
            EventParamBuilder.nonBlank(PrepareSuccessKeys.ecpSource, coupon),
            EventParamBuilder.nonBlank(PrepareSuccessKeys.ecpSessionId, checkoutParams["ecp_session_id"]),
            EventParamBuilder.nonBlank(PrepareSuccessKeys.paymentDurationMs, checkoutParams["payment_duration_ms"]),
            EventParamBuilder.nonBlank(PrepareSuccessKeys.paymentMethod, checkoutParams["payment_method"]),
            EventParamBuilder.nonBlank(PrepareSuccessKeys.isAfterCredentialSuccess, checkoutParams["is_after_credential_success"])
        ).withExtra(checkoutParams)

        val onLoggerReady: (EventTracker7) -> Unit = { }

        if (ecpCheckoutCommonParams == null) {
            logEvent(
                "checkout_prepare_order_sync_success",
                monitorExtra,
                eventParamObj,
                onLoggerReady = onLoggerReady
            )
            return
        }
        logWithNewLogger("checkout_prepare_order_sync_success", monitorExtra, eventParamObj, checkoutParams, onLoggerReady)
    }

    /**
     * Logs checkout_ucp_payment_result_downgrade with ten plain fields and no string map.
     */
    public fun logPaymentDowngrade(
        selectedPaymentMethod: Int,
        item: CommonAdData?,
        coupon: String?,
        address: String?,
        shopPayInstallments: String?,
        shopPayInstallmentsAmount: String?,
        checkoutId: String?,
        checkoutType: String?,
        paymentResultError: String?,
        cashierPhase: String?,
        logFieldsGroup: String?
    ) {
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.param(DowngradeKeys.coupon, coupon),
            EventParamBuilder.param(DowngradeKeys.address, address),
            EventParamBuilder.param(DowngradeKeys.shopPayInstallments, shopPayInstallments),
            EventParamBuilder.param(DowngradeKeys.shopPayInstallmentsAmount, shopPayInstallmentsAmount),
            EventParamBuilder.param(DowngradeKeys.checkoutId, checkoutId),
            EventParamBuilder.param(DowngradeKeys.checkoutType, checkoutType),
            EventParamBuilder.param(DowngradeKeys.paymentResultError, paymentResultError),
            EventParamBuilder.param(DowngradeKeys.cashierPhase, cashierPhase),
            EventParamBuilder.param(DowngradeKeys.logFieldsGroup, logFieldsGroup),
            EventParamBuilder.param(DowngradeKeys.selectedPaymentMethod, selectedPaymentMethod)
        )

        logEvent(
            "checkout_ucp_payment_result_downgrade",
            item,
            eventParamObj
        ) { }
    }

    /**
     * Logs checkout_ucp_payment_result_failure with resultStatus fixed to "0". It sets typed
     * fields from the arguments, reads four fields from rawEventParams and attaches the whole
     * rawEventParams as extra. extra is the string map layered over baseParams.
     */
    public fun logPaymentFailureResult(
        item: CommonAdData?,
        extra: Map<String, String>?,
        rawEventParams: Map<String, Any?>,
        selectedPaymentMethod: String?,
        checkoutType: String?,
        payloadStatus: String?,
        payloadMessages: String?,
        cashierPhase: String?,
        actionPhase: String?,
        sourceType: Int?
    ) {
        // The rawEventParams lookups use as? String. A present but non-string value, such as an
        // Int checkout_id, becomes null for the typed field while still travelling in the attached
        // extra.
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.optional(PaymentResultKeys.sourceType, sourceType),
            EventParamBuilder.param(PaymentResultKeys.selectedPaymentMethod, selectedPaymentMethod),
            EventParamBuilder.param(PaymentResultKeys.paymentCheckoutType, checkoutType),
            EventParamBuilder.param(PaymentResultKeys.resultStatus, "0"),
            EventParamBuilder.param(PaymentResultKeys.resultPayloadStatus, payloadStatus),
            EventParamBuilder.param(PaymentResultKeys.resultPayloadMessages, payloadMessages),
            EventParamBuilder.param(PaymentResultKeys.cashierPhase, cashierPhase),
            EventParamBuilder.param(PaymentResultKeys.actionPhase, actionPhase),
            EventParamBuilder.param(PaymentResultKeys.checkoutId, rawEventParams["checkout_id"] as? String),
            EventParamBuilder.param(PaymentResultKeys.checkoutType, rawEventParams["checkout_type"] as? String),
            EventParamBuilder.param(PaymentResultKeys.payloadStatus, rawEventParams["payload_status"] as? String),
            EventParamBuilder.param(PaymentResultKeys.payloadMessages, rawEventParams["payload_messages"] as? String)
        ).withExtra(rawEventParams)

        logEvent(
            "checkout_ucp_payment_result_failure",
            item,
            eventParamObj,
            extra
        ) { }
    }

    /**
     * Logs checkout_ucp_payment_result_success with resultStatus fixed to "1". Otherwise it is
     * shaped like the failure result, reading checkout_id and checkout_type from rawEventParams as
     * strings.
     */
    public fun logPaymentSuccess(
        item: CommonAdData?,
        extra: Map<String, String>?,
        rawEventParams: Map<String, Any?>,
        selectedPaymentMethod: String?,
        checkoutType: String?,
        checkoutId: String?,
        payloadMessages: String?,
        cashierPhase: String?,
        sourceType: Int?
    ) {
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.optional(SuccessKeys.sourceType, sourceType),
            EventParamBuilder.param(SuccessKeys.selectedPaymentMethod, selectedPaymentMethod),
            EventParamBuilder.param(SuccessKeys.paymentCheckoutType, checkoutType),
            EventParamBuilder.param(SuccessKeys.paymentCheckoutId, checkoutId),
            EventParamBuilder.param(SuccessKeys.resultStatus, "1"),
            EventParamBuilder.param(SuccessKeys.payloadMessages, payloadMessages),
            EventParamBuilder.param(SuccessKeys.cashierPhase, cashierPhase),
            EventParamBuilder.param(SuccessKeys.checkoutId, rawEventParams["checkout_id"] as? String),
            EventParamBuilder.param(SuccessKeys.checkoutType, rawEventParams["checkout_type"] as? String)
        ).withExtra(rawEventParams)

        logEvent(
            "checkout_ucp_payment_result_success",
            item,
            eventParamObj,
            extra
        ) { }
    }

    /**
     * Logs checkout_ucp_payment_start with six plain fields.
     */
    public fun logPaymentStart(
        item: CommonAdData?,
        productList: String?,
        productAmount: String?,
        msg: String?,
        address: String?,
        coupon: String?,
        sourceType: Int
    ) {
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.param(PaymentStartKeys.productList, productList),
            EventParamBuilder.param(PaymentStartKeys.productAmount, productAmount),
            EventParamBuilder.param(PaymentStartKeys.msg, msg),
            EventParamBuilder.param(PaymentStartKeys.address, address),
            EventParamBuilder.param(PaymentStartKeys.coupon, coupon),
            EventParamBuilder.param(PaymentStartKeys.sourceType, sourceType)
        )

        logEvent(
            "checkout_ucp_payment_start",
            item,
            eventParamObj
        ) { }
    }

    /**
     * Logs checkout_ucp_payment_submit. shopPayInstallmentsAmount goes through optional, and
     * checkout_id is the only field read from rawEventParams, which is also attached whole as
     * extra.
     */
    public fun logPaymentSubmit(
        monitorExtra: CommonAdData?,
        extra: Map<String, String>?,
        rawEventParams: Map<String, Any?>,
        sourceType: String?,
        checkoutId: String?,
        coupon: String?,
        selectedPaymentMethod: Int?,
        address: Long,
        shopPayInstallments: String?,
        shopPayInstallmentsAmount: Int?,
        checkoutType: String?,
        payloadMessages: String?
    ) {
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.optional(SubmitKeys.shopPayInstallmentsAmount, shopPayInstallmentsAmount),
            EventParamBuilder.param(SubmitKeys.sourceType, sourceType),
            EventParamBuilder.param(SubmitKeys.paymentCheckoutId, checkoutId),
            EventParamBuilder.param(SubmitKeys.coupon, coupon),
            EventParamBuilder.param(SubmitKeys.selectedPaymentMethod, selectedPaymentMethod),
            EventParamBuilder.param(SubmitKeys.address, address),
            EventParamBuilder.param(SubmitKeys.shopPayInstallments, shopPayInstallments),
            EventParamBuilder.param(SubmitKeys.checkoutId, rawEventParams["checkout_id"] as? String),
            EventParamBuilder.param(SubmitKeys.checkoutType, checkoutType),
            EventParamBuilder.param(SubmitKeys.payloadMessages, payloadMessages)
        ).withExtra(rawEventParams)

        logEvent(
            "checkout_ucp_payment_submit",
            monitorExtra,
            eventParamObj,
            extra
        ) { }
    }

    /**
     * Logs a caller-named event with a prebuilt EventParam2. While FeatureFlags.pageParamsEnabled
     * is on, previous_page and entrance_form from baseParams override the caller's string map.
     * Otherwise that map is passed on unchanged, null included.
     */
    public fun logPaymentResult(
        event: String,
        eventCallback: AdLogEvent,
        item: CommonAdData?,
        data: EventParam2,
        adLogEvent: Map<String, String>?
    ) {
        val params: Map<String, String>? = if (FeatureFlags.pageParamsEnabled.value) {
            // A copy, so the caller's map is left as it was; a null map starts empty.
            val mutableParams = (adLogEvent ?: emptyMap()).toMutableMap()
            // Only present base values overwrite; missing ones leave the caller's entries.
            // Example: base previous_page=pdp and caller previous_page=home give pdp.
            baseParams?.get("previous_page")?.let { mutableParams["previous_page"] = it }
            baseParams?.get("entrance_form")?.let { mutableParams["entrance_form"] = it }
            mutableParams
        } else {
            adLogEvent
        }

        logEvent(
            event,
            item,
            data,
            params
        ) { }
    }

    /**
     * Logs checkout_precondition_result with ten plain fields.
     */
    public fun logPreconditionResult(
        selectedPaymentMethod: Int,
        item: CommonAdData?,
        coupon: String?,
        address: String?,
        shopPayInstallments: String?,
        shopPayInstallmentsAmount: String?,
        sourceType: String?,
        checkoutId: String?,
        checkoutType: String?,
        errorCode: String?,
        logFieldsGroup: String?
    ) {
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.param(PreconditionKeys.coupon, coupon),
            EventParamBuilder.param(PreconditionKeys.address, address),
            EventParamBuilder.param(PreconditionKeys.shopPayInstallments, shopPayInstallments),
            EventParamBuilder.param(PreconditionKeys.shopPayInstallmentsAmount, shopPayInstallmentsAmount),
            EventParamBuilder.param(PreconditionKeys.sourceType, sourceType),
            EventParamBuilder.param(PreconditionKeys.checkoutId, checkoutId),
            EventParamBuilder.param(PreconditionKeys.selectedPaymentMethod, selectedPaymentMethod),
            EventParamBuilder.param(PreconditionKeys.checkoutType, checkoutType),
            EventParamBuilder.param(PreconditionKeys.errorCode, errorCode),
            EventParamBuilder.param(PreconditionKeys.logFieldsGroup, logFieldsGroup)
        )

        logEvent(
            "checkout_precondition_result",
            item,
            eventParamObj
        ) { }
    }

    /**
     * Logs ac_shop_product_detail_enter through logEventInternal directly with no fields of its
     * own. The timing values travel only inside the CapturedProductDetailEnter callback, which
     * runs when no non-blank log_extra is found.
     */
    public fun logProductDetailEnter(item: CommonAdData?, beginTimeMillis: Long, durationMillis: Long, loadPerformanceStatus: String?) {
        logEventInternal(
            event = "ac_shop_product_detail_enter",
            item = item,
            extra = emptyMap(),
            eventParams = null,
            rawEventParams = CapturedProductDetailEnter(beginTimeMillis, durationMillis, loadPerformanceStatus),
            onLoggerReady = { }
        )
    }

    /**
     * Logs checkout_native_request_token_result with eight plain fields. The String arguments
     * eventParams and rawEventParams are ordinary field values here.
     */
    public fun logRequestTokenResult(
        item: CommonAdData?,
        duration: Int,
        monitorType: Long,
        metricTag: String?,
        eventParams: String?,
        rawEventParams: String?,
        failCode: String?,
        failReason: Int,
        clientCode: String?
    ) {
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.param(TokenResultKeys.duration, duration),
            EventParamBuilder.param(TokenResultKeys.monitorType, monitorType),
            EventParamBuilder.param(TokenResultKeys.metricTag, metricTag),
            EventParamBuilder.param(TokenResultKeys.eventParams, eventParams),
            EventParamBuilder.param(TokenResultKeys.rawEventParams, rawEventParams),
            EventParamBuilder.param(TokenResultKeys.failCode, failCode),
            EventParamBuilder.param(TokenResultKeys.failReason, failReason),
            EventParamBuilder.param(TokenResultKeys.clientCode, clientCode)
        )

        logEvent(
            "checkout_native_request_token_result",
            item,
            eventParamObj
        ) { }
    }

    /**
     * Logs checkout_native_request_token_start with four plain fields.
     */
    public fun logRequestTokenStart(item: CommonAdData?, checkoutId: String?, checkoutType: String?, address: Int, coupon: String?) {
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.param(TokenStartKeys.checkoutId, checkoutId),
            EventParamBuilder.param(TokenStartKeys.checkoutType, checkoutType),
            EventParamBuilder.param(TokenStartKeys.address, address),
            EventParamBuilder.param(TokenStartKeys.coupon, coupon)
        )

        logEvent(
            "checkout_native_request_token_start",
            item,
            eventParamObj
        ) { }
    }

    /**
     * Logs ac_shop_enter with page_name fixed to product_detail. The String rawEventParams is
     * attached under enter_from and may be null.
     */
    public fun logShopEnter(
        item: CommonAdData?,
        extra: Map<String, String>?,
        eventParams: String?,
        rawEventParams: String?
    ) {
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.param(ShopEnterKeys.eventParams, eventParams),
            EventParamBuilder.param(ShopEnterKeys.pageName, "product_detail")
        )

        val enterFromParam = mapOf(
            "enter_from" to rawEventParams
        )
        val finalEventParams = eventParamObj.withExtra(enterFromParam)

        logEvent(
            "ac_shop_enter",
            item,
            finalEventParams,
            extra
        ) { }
    }

    /**
     * Logs ac_shop_sku_confirm. sourceType, shopPayInstallmentsAmount and checkoutType go through
     * optional and the rest as plain fields, with rawEventParams attached as extra.
     */
    public fun logSkuConfirm(
        monitorExtra: CommonAdData?,
        extra: Map<String, String>?,
        rawEventParams: Map<String, Any?>,
        checkoutId: String?,
        productList: String?,
        productAmount: Long,
        msg: String?,
        address: String?,
        coupon: Long,
        shopPayInstallments: Long,
        shopPayInstallmentsAmount: String?,
        checkoutType: String?,
        sourceType: Int?
    ) {
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.optional(SkuKeys.sourceType, sourceType),
            EventParamBuilder.param(SkuKeys.checkoutId, checkoutId),
            EventParamBuilder.param(SkuKeys.productList, productList),
            EventParamBuilder.param(SkuKeys.productAmount, productAmount),
            EventParamBuilder.param(SkuKeys.msg, msg),
            EventParamBuilder.param(SkuKeys.address, address),
            EventParamBuilder.param(SkuKeys.coupon, coupon),
            EventParamBuilder.param(SkuKeys.shopPayInstallments, shopPayInstallments),
            EventParamBuilder.optional(SkuKeys.shopPayInstallmentsAmount, shopPayInstallmentsAmount),
            EventParamBuilder.optional(SkuKeys.checkoutType, checkoutType)
        ).withExtra(rawEventParams)

        logEvent(
            "ac_shop_sku_confirm",
            monitorExtra,
            eventParamObj,
            extra
        ) { }
    }

    /**
     * Logs pdp_ucp_variant_select. The Boolean productAmount becomes 1L or 0L, and page_name comes
     * from status. is_one_step_checkout is added as a typed Int only when adSearchLandingPageExtra
     * holds a Number under that key.
     */
    public fun logVariantSelect(
        monitorExtra: CommonAdData?,
        status: String?,
        eventParams: String?,
        rawEventParams: String?,
        productAmount: Boolean,
        extra: Map<String, String>?,
        adSearchLandingPageExtra: Map<String, Any?>
    ) {
        val statusValue = if (productAmount) 1L else 0L

        // A Long 1 and a Double 1.0 both become Int 1 through toInt. A String "1" is not a Number,
        // so build gets null for that slot.
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.param(VariantKeys.eventParams, eventParams),
            EventParamBuilder.param(VariantKeys.rawEventParams, rawEventParams),
            EventParamBuilder.param(VariantKeys.productAmount, statusValue),
            (adSearchLandingPageExtra["is_one_step_checkout"] as? Number)
                ?.let { EventParamBuilder.param(VariantKeys.isOneStepCheckout, it.toInt()) }
        )

        // Right-hand entries win, so a page_name inside adSearchLandingPageExtra replaces status.
        val finalEventParams = mapOf("page_name" to status) + adSearchLandingPageExtra

        logEvent(
            "pdp_ucp_variant_select",
            monitorExtra,
            eventParamObj.withExtra(finalEventParams),
            extra
        ) { }
    }

    /**
     * Bridge used by most log methods. It flattens the builder object with getMapParam and passes
     * it as logEventInternal's extra, while the optional string map goes in as logEventInternal's
     * eventParams. The raw callback slot gets null, so the no-log_extra path is a no-op.
     */
    fun logEvent(
        eventName: String,
        item: CommonAdData?,
        eventParams: EventParam2,
        rawEventParams: Map<String, String>? = null,
        onLoggerReady: (EventTracker7) -> Unit
    ) {
        logEventInternal(eventName, item, eventParams.getMapParam(), rawEventParams, null, onLoggerReady)
    }

    /**
     * Logs ucp_recommend_product_click. status and eventParams (as the target) are always set; the
     * remaining fields pass through optional or optionalString and default to null.
     */
    fun logRecommendProductClick(
        item: CommonAdData?,
        status: String,
        eventParams: String,
        rawEventParams: Map<String, String>? = null,
        sourceAwemeId: String? = null,
        sourceAid: String? = null,
        carouselId: String? = null,
        rawRecommendParams: String? = null,
        product_type: String? = null,
        productPosition: Int? = null,
        productIndex: Long? = null
    ) {
        val eventParamObj = EventParamBuilder.build(
            EventParamBuilder.param(RecommendParamKeys.status, status),
            EventParamBuilder.param(RecommendParamKeys.target, eventParams),
            EventParamBuilder.optional(CheckoutParamKeys.sourceAwemeId, sourceAwemeId),
            EventParamBuilder.optionalString(CheckoutParamKeys.sourceAid, sourceAid),
            EventParamBuilder.optionalString(CheckoutParamKeys.carouselId, carouselId),
            EventParamBuilder.optionalString(CheckoutParamKeys.recommendParams, rawRecommendParams),
            EventParamBuilder.optional(RecommendParamKeys.productType, product_type),
            EventParamBuilder.optional(RecommendParamKeys.productPosition, productPosition),
            EventParamBuilder.optional(RecommendParamKeys.productIndex, productIndex)
        )

        logEvent(
            "ucp_recommend_product_click",
            item,
            eventParamObj,
            rawEventParams
        ) { }
    }

    companion object {
        /**
         * One AdDataHelper instance shared by every tracker through the companion.
         */
        @JvmField
        val adDataHelper = AdDataHelper()

        /**
         * Pairs five event names with alternative names; a lookup of a name not listed returns
         * null.
         */
        @JvmField
        val EVENT_NAME_MAP: Map<String, String> = mapOf(
            "ac_shop_product_detail_enter" to "on_web_detail",
            "ac_shop_sku_confirm" to "initiate_order",
            "ac_shop_button_click" to "on_web_order",
            "ac_shop_checkout_add_billing" to "add_billing",
            "ac_shop_cart_confirm_result" to "on_web_cart"
        )

        /**
         * Copies eight page-tracking values from params onto target, reading each by its
         * snake_case name; absent keys reach withParam as null.
         */
        @JvmStatic
        fun applyPageParams(target: EventParamTarget, params: Map<String, String>) {
            target.withParam(CheckoutParamKeys.firstSourcePageType, params["first_source_page_type"])
            target.withParam(CheckoutParamKeys.ucpFirstTrackId, params["ucp_first_track_id"])
            target.withParam(CheckoutParamKeys.ucpTrackId, params["ucp_track_id"])
            target.withParam(CheckoutParamKeys.pdpUniqueId, params["pdp_unique_id"])
            target.withParam(CheckoutParamKeys.pageName, params["page_name"])
            target.withParam(CheckoutParamKeys.previousPage, params["previous_page"])
            target.withParam(CheckoutParamKeys.entranceForm, params["entrance_form"])
            target.withParam(CheckoutParamKeys.sourcePageType, params["source_page_type"])
        }

        /**
         * Static entry that logs checkout_ucp_checkout_show on a supplied tracker. The Int
         * checkoutId fills the show-time field through optional, and show_how is always empty.
         * Three fields are read from rawEventParams as strings, and rawEventParams is also
         * attached whole.
         */
        @JvmStatic
        fun logCheckoutShow(
            tracker: EventTracker7,
            item: CommonAdData?,
            eventParamMap: Map<String, String>?,
            rawEventParams: Map<String, Any?>,
            checkoutId: Int?
        ) {
            // as? String turns missing or non-string entries into null before ofString receives
            // them.
            val fullEventParams = EventParamBuilder.build(
                EventParamBuilder.optional(CheckoutShowKeys.showTime, checkoutId),
                EventParamBuilder.param(CheckoutShowKeys.showHow, ""),
                EventParamBuilder.ofString(
                    CheckoutShowKeys.pageEnterFrom,
                    rawEventParams["enter_from"] as? String
                ),
                EventParamBuilder.ofString(
                    CheckoutShowKeys.rootEnterFrom,
                    rawEventParams["root_enter_from"] as? String
                ),
                EventParamBuilder.ofString(
                    CheckoutShowKeys.checkoutShowSessionId,
                    rawEventParams["show_session_id"] as? String
                )
            ).withExtra(rawEventParams)

            tracker.logEvent(
                "checkout_ucp_checkout_show",
                item,
                fullEventParams,
                eventParamMap
            ) { }
        }

        /**
         * Logs through a new tracker whose baseParams are rawEventParams. The same map is also
         * passed as eventParams, so the merge layers it over itself, giving that map plus
         * attribution keys from the flattened event. The new tracker's extraParams are null, so
         * the MapMerger step is skipped.
         */
        @JvmStatic
        fun logWithNewLogger(
            eventName: String,
            item: CommonAdData?,
            eventParams: EventParam2,
            rawEventParams: Map<String, String>?,
            onLoggerReady: (EventTracker7) -> Unit
        ) {
            val tracker = EventTracker7(rawEventParams)

            // No-op for the no-log_extra path, so only onLoggerReady can act.
            val switchLog: (EventTracker7) -> Unit = { }

            tracker.logEventInternal(
                eventName,
                item,
                eventParams.getMapParam(),
                rawEventParams,
                switchLog,
                onLoggerReady
            )
        }

        /**
         * Builds the checkout map shared by the prepare-order events. Without common params it
         * returns an empty map, leaving callers to their fallbacks. Otherwise it copies
         * buildParams(checkoutId, null) into an ordered map and adds the keys below only for
         * non-blank arguments.
         */
        @JvmStatic
        fun buildCheckoutParams(
            ecpCheckoutCommonParams: EcpCheckoutCommonParams?,
            checkoutId: String?,
            source: String,
            ecpSource: String,
            checkoutType: String,
            errorCode: String,
            errorMessage: String
        ): Map<String, String> {
            if (ecpCheckoutCommonParams != null) {
                val ucpParams = ecpCheckoutCommonParams.buildParams(checkoutId, null)

                // The LinkedHashMap copy keeps the order of buildParams' result, and the additions
                // go into the copy rather than the returned map.
                return LinkedHashMap(ucpParams).apply {
                    if (!source.isBlank()) {
                        this["source"] = source
                    }
                    // ecp_source needs source to be exactly ecp. Example: source "ecp" with
                    // ecpSource "s1" adds source=ecp and ecp_source=s1, while source "web" with
                    // the same ecpSource adds only source=web.
                    if (source == "ecp" && !ecpSource.isBlank()) {
                        this["ecp_source"] = ecpSource
                    }
                    if (!checkoutType.isBlank()) {
                        this["checkout_type"] = checkoutType
                    }
                    if (!errorCode.isBlank()) {
                        this["error_code"] = errorCode
                    }
                    if (!errorMessage.isBlank()) {
                        this["error_message"] = errorMessage
                    }
                }
            }
            return emptyMap()
        }

        // Blank or missing values are still reported, as an empty string.
        @JvmStatic
        fun putNonEmpty(key: String, value: String?, target: MutableMap<String, Any?>) {
            if (!value.isNullOrBlank()) {
                target[key] = value
            } else {
                target[key] = ""
            }
        }
    }
}
