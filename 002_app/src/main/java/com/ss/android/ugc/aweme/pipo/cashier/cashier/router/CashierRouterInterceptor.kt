/*
 * Intercepts router intents with host "pipo" and, for two cashier paths, turns the intent's string
 * extras into PayParams and opens the cashier. handleRoute merges JSON event info with merchant
 * fields, picks a CashierType from universal_cashier_type with its handlers and tracking, and
 * derives payment info and card form settings from that type's cbiType. It then stops if
 * CashierFragmentStarter reports a duplicate payment; otherwise it sets the static in-progress
 * flag and start time, ties a cancel action to the host lifecycle, shows a loading dialog and
 * launches OpenCashierRequestCoroutine. The companion reads extras without throwing and publishes
 * bind and pay results as events.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.router

import app.ui.AgentCloseHandler
import app.ui.AgentPayHandler
import app.ui.AgentSelectHandler
import app.ui.BindType2
import app.ui.BnplAgreementHandler
import app.ui.BnplCloseHandler
import app.ui.BnplPayHandler
import app.ui.CardFormModel
import app.ui.CashierBillingAddress
import app.ui.CashierCardInfo
import app.ui.CashierConfig
import app.ui.CashierDataExtras
import app.ui.CashierDispatchers
import app.ui.CashierExtra
import app.ui.CashierFragmentStarter
import app.ui.CashierLogger
import app.ui.CashierMode
import app.ui.CashierStaticConfig
import app.ui.CashierType
import app.ui.ColorResolver6
import app.ui.CompletionHandler1
import app.ui.DialogController3
import app.ui.ErrorLogger
import app.ui.EventCenter5
import app.ui.AppCoroutineScope
import app.ui.JsonParser
import app.ui.LifecycleCancelAction
import app.ui.LoadingDialog3
import app.ui.MapUtils2
import app.ui.OpenCashierRequestCoroutine
import app.ui.PayCallbacks
import app.ui.PayDataCallbackFunction
import app.ui.PayMethodOptions
import app.ui.PayParams
import app.ui.PayResultCallback
import app.ui.PreRiskOptionHandler
import app.ui.ProbeEventWithParams
import app.ui.RouteHandlerHelper
import app.ui.ShareRouter
import app.ui.TrackerFactory
import app.ui.ViewUtils
import app.ui.PaymentRequestType
import app.ui.ActionType14
import app.ui.toBindType

import android.content.Context
import android.content.Intent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.router.RouteIntent
import com.bytedance.router.interceptor.IInterceptor
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.IPIPOCashierService
import com.ss.android.ugc.aweme.pipo.cashier.cashier.CashierKey
import com.ss.android.ugc.aweme.pipo.cashier.cashier.api.CashierPaymentInfo
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.PaymentOption
import com.ss.android.ugc.aweme.pipo.probe.IProbeService

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Route interceptor: intercept cashier-related routes and map to pipo cashier SDK
class CashierRouterInterceptor : IInterceptor {

    /**
     * Only the host is checked here, so any path under the pipo host reaches onInterceptRoute,
     * where the path itself is matched.
     */
    override fun matchInterceptRules(intent: RouteIntent?): Boolean =
        intent?.host == "pipo"

    /**
     * Returns true only when the path is one of the two cashier pages and a context is present:
     * pay_page maps to LEGACY and unified_pay_page to UNIFIED_V3. A null context makes the elvis
     * branch return false before handleRoute runs.
     */
    @Suppress("ReturnCount", "LongMethod")
    override fun onInterceptRoute(context: Context?, intent: RouteIntent?): Boolean {
        val path = intent?.path
        when (path) {
            "/cashier/pay_page" -> context?.let {
                // intent!! cannot throw here, because a path that matched a literal came from a
                // non-null intent.
                handleRoute(intent!!, it, CashierMode.LEGACY)
            } ?: return false

            "/cashier/unified_pay_page" -> context?.let {
                handleRoute(intent!!, it, CashierMode.UNIFIED_V3)
            } ?: return false

            else -> {
                // A null or unknown path is logged and the route is reported as not intercepted.
                CashierLogger.tag("Cashier").log(6, "unsupported cashier route path: ${path ?: "null"}")
                return false
            }
        }
        return true
    }

    /**
     * Every extra is optional. Missing keys stay null, or become empty strings once copied into
     * eventIntentData, and the cashier still opens. The method returns early only for a null
     * context or a duplicated payment.
     */
    fun handleRoute(intent: RouteIntent, context: Context?, mode: CashierMode) {
        context ?: return
        val extra = intent.extra

        var pipoHost: String? = null
        var sessionId: String? = null
        var priorityRegion: String? = null
        var merchantId: String? = null
        var merchantUserId: String? = null
        // getStringExtraSafe turns any exception from reading an extra into null, so one bad key
        // cannot abort the route.
        extra?.let {
            pipoHost = it.getStringExtraSafe("pipo_host")
            sessionId = it.getStringExtraSafe("session_id")
            priorityRegion = it.getStringExtraSafe("country_or_region")
        }
        extra?.let {
            merchantId = it.getStringExtraSafe("merchant_id")
            it.getStringExtraSafe(
                "sub_merchant_id"
            )       // read, value not used
            merchantUserId = it.getStringExtraSafe("merchant_user_id")
        }
        // payRequestId starts as an empty string, so the handlers, trackers and CashierKey never
        // receive null; with no pay_request_id the key becomes CashierKey("", "").
        var payRequestId = ""
        var themeStr: String? = null
        // theme is read on both branches, so its value does not depend on whether pay_request_id
        // is present.
        extra?.let {
            it.getStringExtraSafe("pay_request_id")
                ?.also { id ->
                    payRequestId = id
                    themeStr = it.getStringExtraSafe("theme")
                } ?: run {
                themeStr = it.getStringExtraSafe("theme")
            }
        }
        // theme falls back to BindType2.DEFAULT.ordinal when the extra is absent or when parsing
        // throws, because runCatching's failure is replaced by getOrDefault.
        val theme: Int = runCatching {
            themeStr?.let { CastIntegerProtector.parseInt(it) } ?: BindType2.DEFAULT.ordinal
        }.getOrDefault(BindType2.DEFAULT.ordinal)
        // run returns its last expression, so btmToken holds the btm_token extra.
        val btmToken = extra?.run {
            getStringExtraSafe("order_detail_page")
            getStringExtraSafe("btm_token")
        }
        var currency: String? = null
        var amount: String? = null
        var paymentReference: String? = null
        var forceSelectedPM: String? = null
        var forceSelectedPMToken: String? = null
        var googlePayGateway: String? = null
        var googlePayGatewayMerchantId: String? = null
        var forceFilterGooglePay: String? = null
        extra?.let {
            currency = it.getStringExtraSafe("currency")
            amount = it.getStringExtraSafe("amount")
            paymentReference = it.getStringExtraSafe("payment_reference")
            forceSelectedPM = it.getStringExtraSafe("force_selected_pmid")
            forceSelectedPMToken = it.getStringExtraSafe("force_selected_pm_token")
            googlePayGateway = it.getStringExtraSafe("google_pay_gateway")
            googlePayGatewayMerchantId = it.getStringExtraSafe("google_pay_gateway_merchant_id")
            forceFilterGooglePay = it.getStringExtraSafe("force_filter_google_pay")
        }

        // Only the exact string "1" enables filtering out Google Pay; null, "0", "true" or any
        // other value gives false.
        val forceFilterGooglePayBoolean = forceFilterGooglePay == "1"
        // Merchant ids go to ShareRouter before the duplicate check, so this update happens even
        // when the start is rejected later.
        ShareRouter.updateMerchant(merchantId, merchantUserId, false)
        // Event info
        val eventIntentData = LinkedHashMap<String, String>()
        val eventJson = extra?.getStringExtraSafe("pay_event_info")
        // A parse exception is logged and replaced with an empty map, and a null result is skipped
        // by the null check below, so event info is optional.
        val pcEventInfo: Map<String, String>? = try {
            // The anonymous TypeToken subclass keeps the generic Map<String, String> type at
            // runtime, so the parser can build a typed map.
            val tokenType = object : TypeToken<Map<String, String>>() {}.type
            JsonParser.fromJson<Map<String, String>>(eventJson, tokenType)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            MapUtils2.emptyMap<String, String>()
        }
        if (pcEventInfo != null) {
            eventIntentData.putAll(pcEventInfo)
        }
        eventIntentData["merchant_id"] = merchantId.orEmpty()
        eventIntentData["merchant_user_id"] = merchantUserId.orEmpty()
        eventIntentData["priority_region"] = priorityRegion.orEmpty()
        eventIntentData["currency"] = currency.orEmpty()
        eventIntentData["total_payment"] = amount.orEmpty()

        // These are the defaults kept when universal_cashier_type is missing or unrecognised: the
        // DEFAULT type, no custom agreement, no handlers, empty risk info and no data extras.
        var cashierType: CashierStaticConfig = CashierType.DEFAULT
        var customAgreement = false
        var payMethodOptions: PayMethodOptions? = null
        var riskInfo: Map<String, Any?> = MapUtils2.emptyMap()
        var dataExtras: CashierDataExtras? = null

        extra?.let {
            val cashierTypeParam = it.getStringExtraSafe("universal_cashier_type")

            // Each recognised type starts a tracker keyed by payRequestId, using that type's
            // tracker name and event prefix. An unknown value keeps DEFAULT and starts no tracker.
            when (cashierTypeParam) {
                "agent_cashier" -> {
                    cashierType = CashierType.AGENT
                    val agentEventName = cashierType.agentEventName
                    // Agent handlers are built only when the type has an agentEventName, and the
                    // pre-risk handler is added only when agentPreRiskEventName is also set. Every
                    // handler receives this interceptor and payRequestId.
                    payMethodOptions = if (agentEventName != null) {
                        val agentPreRiskEventName = cashierType.agentPreRiskEventName
                        PayMethodOptions(
                            preRiskSDKOptionHandler = agentPreRiskEventName?.let { name ->
                                PreRiskOptionHandler(this, name, payRequestId)
                            },
                            selectHandler = AgentSelectHandler(this, agentEventName, payRequestId),
                            payHandler = AgentPayHandler(this, agentEventName, payRequestId),
                            closeHandler = AgentCloseHandler(this, agentEventName, payRequestId)
                        )
                    } else {
                        null
                    }
                    TrackerFactory.trackStart(
                        payRequestId,
                        cashierType.trackerName,
                        cashierType.eventNamePrefix
                    )
                    // customAgreement later selects ECP_SELECTION with CONTINUE instead of
                    // SECOND_PAY with PAY_NOW when cbiType is CASHIER_PAYMENT_INFO.
                    customAgreement = true

                    // Parse risk info
                    val riskInfoJson = it.getStringExtraSafe("extra_risk_info_params")
                    // Blank or absent JSON, a null parse result and a parse exception all leave
                    // riskInfo as an empty map, so CashierConfig never receives null.
                    riskInfo = if (!riskInfoJson.isNullOrBlank()) {
                        try {
                            val riskType = object : TypeToken<Map<String, Any?>>() {}.type
                            JsonParser.fromJson<Map<String, Any?>>(riskInfoJson, riskType)
                                ?: MapUtils2.emptyMap()
                        } catch (ex: Exception) {
                            ErrorLogger.logException(ex)
                            MapUtils2.emptyMap()
                        }
                    } else {
                        MapUtils2.emptyMap()
                    }

                    // Parse ECP Cashier billing address
                    val cashierBillingAddressJson =
                        it.getStringExtraSafe("cashier_billing_address")
                    // The billing address is wrapped in CashierDataExtras only when it parses to a
                    // non-null object. A parse failure is logged and leaves dataExtras null.
                    dataExtras = if (!cashierBillingAddressJson.isNullOrBlank()) {
                        try {
                            JsonParser.fromJson<CashierBillingAddress>(
                                cashierBillingAddressJson,
                                CashierBillingAddress::class.java
                            )
                        } catch (ex: Exception) {
                            ErrorLogger.log("Failed to parse ECP Cashier billing address")
                            null
                        }?.let { address -> CashierDataExtras(cashierBillingAddress = address) }
                    } else {
                        null
                    }
                }

                "gift_card" -> {
                    // Gift cards get no PayMethodOptions, so payMethodOptions stays null for this
                    // type.
                    cashierType = CashierType.GIFT_CARD
                    TrackerFactory.trackStart(
                        payRequestId,
                        cashierType.trackerName,
                        cashierType.eventNamePrefix
                    )
                }

                "bnpl_agreement" -> {
                    cashierType = CashierType.BNPL
                    // Unlike the agent branch, BNPL always builds all three handlers and never
                    // adds a pre-risk handler.
                    payMethodOptions = PayMethodOptions(
                        selectHandler = BnplAgreementHandler(this, payRequestId),
                        payHandler = BnplPayHandler(this, payRequestId),
                        closeHandler = BnplCloseHandler(this, payRequestId)
                    )
                    TrackerFactory.trackStart(
                        payRequestId,
                        cashierType.trackerName,
                        cashierType.eventNamePrefix
                    )
                }

                else -> cashierType
            }
        }

        // Payment info and pay page seats by request type
        val cbiType = cashierType.cbiType
        var cashierPaymentInfo: CashierPaymentInfo? = null
        var productCode: String? = null
        var cardFormModel: CardFormModel? = null
        var actionType: ActionType14? = null
        // cbiType decides how CashierPaymentInfo is filled. CASHIER_PAYMENT_INFO uses the
        // reference, currency and amount extras, and PRODUCT_CODE uses agreement_id and
        // pc_product_code. Any other type leaves payment info, product code, form model and action
        // type null.
        when (cbiType) {
            PaymentRequestType.CASHIER_PAYMENT_INFO -> {
                cashierPaymentInfo = CashierPaymentInfo(
                    paymentReference = paymentReference,
                    currency = currency,
                    amount = amount,
                    agreementId = null
                )
                if (customAgreement) {
                    cardFormModel = CardFormModel.ECP_SELECTION
                    actionType = ActionType14.CONTINUE
                } else {
                    cardFormModel = CardFormModel.SECOND_PAY
                    actionType = ActionType14.PAY_NOW
                }
            }

            PaymentRequestType.PRODUCT_CODE -> {
                cashierPaymentInfo = CashierPaymentInfo(
                    paymentReference = null,
                    currency = null,
                    amount = null,
                    agreementId = extra?.getStringExtraSafe("agreement_id")
                )
                productCode = extra?.getStringExtraSafe("pc_product_code")
                cardFormModel = CardFormModel.FIRST_PAY
                actionType = ActionType14.CONTINUE
            }

            else -> Unit
        }

        // Connection and merchant settings go into CashierConfig together with the risk map.
        // Payment info and tokens go into CashierExtra, and card display settings into
        // CashierCardInfo. All three are bundled into PayParams below.
        val cashierExtraConfig = CashierConfig(
            pipoHost = pipoHost,
            sessionId = sessionId,
            priorityRegion = priorityRegion,
            merchantId = merchantId,
            merchantUserId = merchantUserId,
            riskInfo = riskInfo
        )

        val cardInfoExtra = CashierExtra(
            cashierPaymentInfo = cashierPaymentInfo,
            orderDetailPageToken = btmToken,
            productCode = productCode
        )

        // Payment method type
        val defaultBindInfo = CashierCardInfo(
            theme.toBindType(),
            actionType,
            cardFormModel,
            forceSelectedPM,
            forceSelectedPMToken,
            googlePayGateway,
            googlePayGatewayMerchantId,
            forceFilterGooglePayBoolean
        )

        // Config
        val openCashierConfig = PayParams(
            paymentRequestId = payRequestId,
            requestParams = cashierExtraConfig,
            extra = cardInfoExtra,
            eventIntentData = eventIntentData,
            cashierStaticConfig = cashierType,
            cashierMode = mode,
            cashierCardInfo = defaultBindInfo,
            cashierDataExtras = dataExtras
        )

        // The boost call is made before the duplicate check, so it runs even when the start is
        // rejected, and it is skipped when no service is found.
        pluggableSpi(IPIPOCashierService::class.java)?.apply {
            boostCashier()
        }

        // 1. Prevent duplicate starts
        val fragmentStarter = CashierFragmentStarter(context)
        // This is checked against static state on CashierFragmentStarter, so it covers every
        // starter instance. When the payment is duplicated the method logs and returns, yet
        // onInterceptRoute still reports the route as handled.
        if (CashierFragmentStarter.isPaymentDuplicated()) {
            CashierLogger.tag("Cashier").log(
                4, "cashier fragment mode pay duplicated: $payRequestId, ignore!"
            )
            return
        }

        // 2. Set mode pay running flag and start time
        CashierFragmentStarter.isPaymentInProgress = true
        // Both fields are set before launching, so an overlapping route sees the payment as in
        // progress; AddDestroyObserver resets them to false and 0 on destroy.
        CashierFragmentStarter.paymentStartTime = System.currentTimeMillis()
        // The key pairs payRequestId with an empty notification id, and its string form is the
        // only composite id given to the cancel function.
        val cashierKey = CashierKey(payRequestId, "")
        // This is a var because, for a live lifecycle owner, it is replaced by a
        // LifecycleCancelAction built around the original. The callbacks and the completion
        // handler receive whatever value it holds after that step.
        var destroyAction: () -> Unit = TrackerFactory.createCancelFunction(
            compositeIds = setOf(cashierKey.toString()),
            payRequestId = cashierKey.payRequestId,
            notificationId = cashierKey.notificationId,
            needReportAllEvent = cashierType.enableAllEventBroadcast
        )

        // Run destroyAction once the host lifecycle is destroyed
        if (context is LifecycleOwner) {
            val activityOwner = context as? LifecycleOwner
            if (activityOwner != null) {
                // If the host is already destroyed, the cancel action runs at once and no observer
                // is added.
                if (activityOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    destroyAction.invoke()
                } else {
                    val observer = SchemaLifecycleObserver(destroyAction)
                    activityOwner.lifecycle.addObserver(observer)
                    // The state is checked again after addObserver. If the host reached DESTROYED
                    // in between, the action runs directly and the observer is removed again.
                    if (activityOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                        destroyAction.invoke()
                        activityOwner.lifecycle.removeObserver(observer)
                    }
                    destroyAction = LifecycleCancelAction(destroyAction, activityOwner, observer)
                }
            }
        }

        // This flag is shared by the select-payment callback and the completion handler.
        val isFetchingEnter = AtomicBoolean(false)
        TrackerFactory.trackParams(payRequestId, eventIntentData)

        // 3. Show loading
        val loadingDialog: LoadingDialog3 = if (fragmentStarter.loadingDialogStyle < 0) {
            // A negative loadingDialogStyle uses the starter's default dialog. Otherwise the
            // starter's cached dialog is reused, or a new one is built from context and cached on
            // the starter.
            fragmentStarter.defaultLoadingDialog
        } else {
            fragmentStarter.loadingDialog
                ?: LoadingDialog3(context).also { fragmentStarter.loadingDialog = it }
        }
        // Because the dialog is not cancelable, the back key cannot dismiss it while the request
        // runs.
        loadingDialog.setCancelable(false)
        ViewUtils.showDialog(loadingDialog)

        // The select and pay callbacks share the key, the PayParams, the starter and the optional
        // handlers. Only the select callback also gets the fetching flag and the cancel action.
        val selectPaymentCallback =
            PayDataCallbackFunction(isFetchingEnter, cashierKey, openCashierConfig, fragmentStarter, payMethodOptions, destroyAction)
        val purchaseCallback = PayResultCallback(
            fragmentStarter = fragmentStarter,
            payMethodOptions = payMethodOptions,
            cashierKey = cashierKey,
            openCashierConfig = openCashierConfig
        )
        val payCallbacks = PayCallbacks(selectPaymentCallback, purchaseCallback)

        // Entry probe
        val probeService = pluggableSpi(IProbeService::class.java)
        // The event name follows the same configId_cashier pattern that AddDestroyObserver reports
        // on destroy, and a null pipoHost is sent as an empty string.
        probeService?.reportProbeWithParams(
            probeEvent = ProbeEventWithParams(
                eventName = "${cashierType.configId}_cashier",
                pipo_host = pipoHost ?: "",
                sessionId = sessionId
            )
        )

        // Start coroutine
        val startCoroutine: (CoroutineScope) -> Job = { scope ->
            scope.launch(CashierDispatchers.launchContext, block = OpenCashierRequestCoroutine(
                fragmentStarter = fragmentStarter,
                config = openCashierConfig,
                cashierKey = cashierKey,
                callbacks = payCallbacks
            ))
        }
        val adapterContext = context as? Context
        // A context that is a LifecycleOwner launches in its lifecycleScope, so the job is
        // cancelled when the host is destroyed. Any other context is logged and launched in
        // AppCoroutineScope. In both cases CompletionHandler1 gets the fetching flag and the
        // current cancel action when the job finishes.
        when {
            adapterContext is LifecycleOwner && adapterContext != null -> startCoroutine(adapterContext.lifecycleScope)
            else -> {
                ErrorLogger.log("open cashier page mode pay fail, context invalid")
                startCoroutine(AppCoroutineScope)
            }
        }.invokeOnCompletion(CompletionHandler1(isFetchingEnter, destroyAction))
    }

    override fun shouldHandleRoute(intent: RouteIntent?): Boolean = RouteHandlerHelper.shouldHandle(this, intent)

    companion object {
        // Any exception thrown while reading the extra becomes null, which is the same result as a
        // missing key.
        @JvmStatic
        fun Intent.getStringExtraSafe(key: String): String? =
            try {
                getStringExtra(key)
            } catch (e: Exception) {
                null
            }

        // Publishes pipo_bind_result with pay_request_id and result always set. error_msg and
        // payment_method_json are added only when present, and a null JSON serialisation is stored
        // as an empty string.
        @JvmStatic
        fun reportBindResult(
            payRequestId: String,
            result: Int,
            defaultSelectedOption: PaymentOption? = null,
            errorMsg: String? = null,
        ) {
            val params = mutableMapOf<String, Any>().also {
                it["pay_request_id"] = payRequestId
                it["result"] = result
                errorMsg?.let { msg -> it["error_msg"] = msg }
                defaultSelectedOption?.legacyPM?.cbiPaymentMethod?.detail?.let { detail ->
                    val json = JsonParser.toJson(detail)
                    it["payment_method_json"] = json ?: ""
                }
            }
            EventCenter5().publish("pipo_bind_result", ColorResolver6.toPayload(params))
        }

        // Follows the same payload pattern as reportBindResult, except that the event name is the
        // caller's targetActionType14 and result is a string. The selected option adds
        // selection_handle and selected_payment_method_info when they are available.
        @JvmStatic
        fun reportPayResult(
            targetActionType14: String,
            payRequestId: String,
            result: String,
            selectedOption: DialogController3? = null,
            errorMsg: String? = null,
        ) {
            val params = mutableMapOf<String, Any>().also {
                it["pay_request_id"] = payRequestId
                it["result"] = result
                errorMsg?.let { msg -> it["error_msg"] = msg }
                selectedOption?.selectionHandle?.let { handle -> it["selection_handle"] = handle }
                selectedOption?.selectedOption?.legacyPM?.cbiPaymentMethod?.detail?.let { detail ->
                    val json = JsonParser.toJson(detail)
                    it["selected_payment_method_info"] = json ?: ""
                }
            }
            EventCenter5().publish(targetActionType14, ColorResolver6.toPayload(params))
        }
    }
}
