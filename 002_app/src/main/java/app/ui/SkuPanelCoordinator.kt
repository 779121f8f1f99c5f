/*
 * Drives a one-click-pay checkout started from a SKU panel. It fetches bill info (priced orders,
 * vouchers and payment methods) and caches each response under the JSON of its request. It
 * re-fetches when vouchers or activities change, lets the user pick a payment method, then creates
 * the order and hands it to an EcPayController. The order of calls is startPayment →
 * selectPaymentMethod callback → handlePaymentResult → createOrder on a main-thread coroutine →
 * orderCreator.startPay, after which the coordinator subscribes to event-center events. Pay
 * results, poll results and those events then dismiss the panel, open the success or failure
 * route, or open the retry-cashier route. Mutable fields carry the state between these steps: the
 * paying and loading guards, a per-attempt requestId, paymentState for polling, and
 * orderSubmitParams/retryParams for the retry cashier.
 */
package app.ui

import android.content.Context
import android.util.LruCache
import android.view.View
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.coupon.ActivityUserSelection
import com.ss.android.ugc.aweme.ecommerce.base.coupon.CouponClaimedEvent
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.OneClickPayContext
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.RdOneClickPayEvent
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentResult
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderSku
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OrderShopRequestParam
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PaymentExtra
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PriceInfoRequestParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Voucher
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherInfoNew
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherMeta
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.PipoPackageDiffSPI
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * ocpContext is nullable, but handlePaymentResult returns at once when it is null, so no order is
 * created without it. A null bizSource is reported as "unknown" in every RdOneClickPayEvent sent
 * here.
 */
class SkuPanelCoordinator(
    val appContext: Context,
    val trackingProvider: ScopeHolder,
    val ocpContext: OneClickPayContext?,
    val bizSource: String?
) : PaymentResultCallback, BonusCellContract {

    /**
     * Holds the route constants, the cache capacity and the static tracking-parameter builder,
     * which needs no instance state.
     */
    companion object {
        const val DEFAULT_STATE = 0
        /**
         * Capacity of the bill-info LruCache. Entries are counted as one each by default, so at
         * most 15 responses are kept and the least recently used one is evicted first.
         */
        private const val MAX_CACHE_SIZE = 15
        /**
         * Base of the retry-cashier deep link. openHandlePayRoute appends a query string built
         * from the submitted order and the bill totals.
         */
        private const val HANDLE_PAY_ROUTE = "aweme://ec/handle_pay"
        /**
         * Used as the pay-result source URL in the create-order request, as the url parameter of
         * the middle page, and as the result route given to startPay.
         */
        private const val PAY_RESULT_ROUTE = "aweme://ec/pay_result"

        /**
         * Builds the tracking map for one-click pay from the panel's enter params and pack struct.
         * It is called again for each payment start, bill fetch, error display and retry-check
         * build, so each caller gets the map as it stands at that moment.
         */
        @JvmStatic
        fun buildBaseParams(qi: SkuPanelContract<*>): HashMap<String, Any> {
            // A missing enter-params object or a null pdpFullScreen is treated as false when
            // passed on as the store-assess flag.
            val isStoreAssess = qi.getEnterParams()?.pdpFullScreen ?: false
            val pdpEnterParam = SkuPanelStarter.toPdpEnterParam(qi.getEnterParams(), null, null)
            val baseParams = OrderSubmitBuilder.buildTrackParams(
                pdpEnterParam,
                qi.getPackStruct(),
                isStoreAssess
            )
            // These three markers are written over whatever buildTrackParams put under the same
            // keys.
            baseParams["one_click_pay"] = "1"
            baseParams["page_name"] = "sku"
            baseParams["checkout_type"] = "one_click_pay"
            // Reads the existing entrance_info value from the map as a map. If that yields null,
            // or serialising the amended map yields null, the key ends up holding the literal
            // "{}".
            val entranceMap = JsonUtils3.parseMapParam("entrance_info", baseParams)

            // The parsed entrance map gains checkout_type=one_click_pay before it is turned back
            // into a JSON string. For example, {"a":1} becomes a JSON object holding both a and
            // checkout_type.
            val entranceInfo = entranceMap?.apply {
                put("checkout_type", "one_click_pay")
            }?.let {
                JsonUtils3.toJson(it)
            } ?: "{}"

            // Writes the JSON string over the original entrance_info value, so downstream
            // consumers always see a string here.
            baseParams["entrance_info"] = entranceInfo

            return baseParams
        }
    }

    // region 内部状态

    val repoMode = FeatureFlags52.initMode

    /**
     * Used only when repoMode >= 0. getResponseCache creates it on first use, and it then lives
     * for the coordinator's lifetime.
     */
    var lruCache: LruCache<String, BillInfoResponse>? = null

    /**
     * Repository used when repoMode >= 0. getPaymentRepo fills it from RepoProvider on first use.
     */
    var orderRepo: AnchorState2? = null

    /**
     * Receives the outcome callbacks (dismiss, onPayFailed) and exposes the panel whose pay button
     * loading state is cleared on cancel.
     */
    var payListener: OcpPayListener? = null

    /**
     * Key under which a type-2 coupon event stores its vouchers in voucherMap. onVoucherChanged
     * clears it after every event that carries voucher ids and a type.
     */
    var voucherKey: String? = null

    /**
     * openPaySuccessRoute returns without navigating while this is null. Its payment info, pay
     * source and order ids fill the success-page query.
     */
    var resultData: PaymentGuideContext? = null

    /**
     * Once an event marks the activity as changed, this flag and selectedActivity stay set. They
     * are sent with every later bill-info request.
     */
    var activityChanged = false
    var selectedActivity: ActivityUserSelection? = null
    /**
     * Becomes true on the first voucher-changing coupon event and is sent as a flag in each later
     * bill request.
     */
    var voucherChanged = false

    /**
     * Holds the id of the payment method picked in handlePaymentResult (method.id). It is reported
     * in events and in submit tracking.
     */
    var lastOrderId: String? = null

    /**
     * First order id returned by the last successful order creation. It is reported in the success
     * and error events.
     */
    var payOrderIds: String? = null

    /**
     * Re-entry guard for fetchBillInfo. While it is true, new fetches return null immediately, and
     * every return path inside the fetch clears it. Volatile so that a change is visible across
     * threads.
     */
    @Volatile
    var loading = false

    /**
     * Blocks a second startPayment while a payment method selection or order is in progress.
     */
    var paying = false

    /**
     * Filled after a successful order creation. openPayFailResult needs it to build the failure
     * result page and does nothing while it is null.
     */
    var pendingPayment: PendingPayment? = null

    /**
     * Latest bill data from fetchBillInfo, stored as a copy. Its total provides the currency and
     * price fields of the retry-cashier route.
     */
    var billInfo: BillInfoData? = null

    /**
     * Set when the retry-cashier route is opened. From then on shouldRetryCashier returns false,
     * so later failures take the plain failure path.
     */
    var retryInProgress = false

    /**
     * Makes sure that only the first ec_ocp_payment_cancel event reports the failure and dismisses
     * the panel.
     */
    var cancelled = false

    /**
     * Cached by createOcpLogParams, so every later call returns the same logger.
     */
    var ocpLogger: PaymentLogger2? = null

    // With a negative repo mode the cache and repository come from lazy holders, otherwise they are created on first use.
    val lazyLruCache: Lazy<LruCache<String, BillInfoResponse>>? =
        if (repoMode < 0) lazy { LruCache<String, BillInfoResponse>(MAX_CACHE_SIZE) } else null

    /**
     * Non-null exactly when repoMode < 0, which is the same condition getPaymentRepo uses before
     * dereferencing it.
     */
    val lazyPaymentRepo: Lazy<AnchorState2>? =
        if (repoMode < 0) lazy { RepoProvider.get("default_repo_id") } else null

    /**
     * Receives this coordinator. registerPaymentListeners resets it, and createOrder binds a
     * repository to it, updates its order info and starts the payment.
     */
    val orderCreator = EcPayController(this)

    /**
     * Vouchers from type-1 coupon events, replaced as a whole on each such event. fetchBillInfo
     * traverses this list after voucherMap when the caller passes no explicit vouchers.
     */
    val voucherList = ArrayList<VoucherInfoNew>()
    /**
     * Vouchers from type-2 coupon events, keyed by voucherKey. A new event under the same key
     * replaces the earlier list.
     */
    val voucherMap = HashMap<String, List<VoucherInfoNew>>()

    /**
     * A fresh UUID for each startPayment. It ties the selection, order, pay and poll events of one
     * attempt together and is empty before the first attempt.
     */
    var requestId: String = ""

    /**
     * Pay method string given to startPayment and passed back through onPayFailed.
     */
    var payType = "unknown"

    /**
     * Set by each fetchBillInfo from the source_page_type track param. The value "live", together
     * with payMethodSelectEnable == 1, triggers the ec_pdp_dismiss broadcast after a success.
     */
    var sourcePageType: String = ""

    /**
     * Filled only when polling is enabled, from bill info and the create-order response.
     * onPollResult reads its price, method and page fields for tracking.
     */
    val paymentState = PaymentState()

    /**
     * Order identifiers and payment info saved after order creation when the retry cashier is
     * enabled. openHandlePayRoute reads them to build the retry link.
     */
    val orderSubmitParams: OrderSubmitParams = OrderSubmitParams()

    /**
     * Cleared and refilled with the tracking map of each submitted order. It is handed to
     * openHandlePayRoute when a failure or interruption takes the retry path.
     */
    val retryParams: HashMap<String, Any> = HashMap()

    // endregion

    // region 公共方法

    fun openPaySuccessRoute() {
        // Does nothing until resultData has been set.
        val context = resultData ?: return
        val paymentMethodInfo = context.paymentInfo?.paymentMethodInfo
        // isChooseSave() == true treats a null answer as false. A method the user chose to save
        // gives "pay_and_bindcard"; every other case, including missing method info, gives "pay".
        val payChannel = if (paymentMethodInfo != null && paymentMethodInfo.isChooseSave() == true) {
            "pay_and_bindcard"
        } else {
            "pay"
        }
        // Values may be null and are then rendered as the text "null" by the string template
        // below. pay_type even becomes "null" through toString when no payment method is present,
        // and us_localization is sent as 1 or 0.
        val payRules = mapOf<String, Any?>(
            "payment_status" to "success",
            "pay_source" to context.paySource,
            "channel_type" to payChannel,
            "pay_type" to context.paymentInfo?.paymentMethod?.payTypeName().toString(),
            "pay_request_id" to context.payRequestId,
            "us_localization" to if (context.usLocalization == true) 1 else 0,
            "main_order_id" to context.mainOrderIds?.firstOrNull(),
            "last_main_order_id" to context.ocpContext?.mainOrderId,
            "source_btm_token" to trackingProvider.getSourceToken("c1771.d3261", null)
        )

        // Joins the entries as key=value pairs separated by &, in mapOf insertion order, without
        // escaping. For example "payment_status=success&pay_source=…"; the whole string becomes
        // one roma_url_query parameter.
        val parts = payRules.entries
            .map { (k, v) -> "$k=$v" }
            .joinToString("&")

        val schemaBuilder = SchemaBuilder("aweme://roma_redirect")
        schemaBuilder.addParam("roma_group_key", "roma_schema_group_aftersale_popup")
        schemaBuilder.addParam("roma_page_key", "roma_schema_page_one_click_pay")
        schemaBuilder.addParam("roma_url_query", parts)
        val paySucUrl = schemaBuilder.build()
        // Opens the built redirect schema through the router, from the application context given
        // to the constructor.
        SmartRouter
            .buildRoute(appContext, paySucUrl)
            .open()
    }

    /**
     * True only when the remote config flag and the switch are both on and no retry has been
     * started. After openHandlePayRoute sets retryInProgress, it returns false for the rest of
     * this coordinator's life.
     */
    fun shouldRetryCashier(): Boolean =
        PayFeatureConfig.get().enableRetryCashier && RetryCashierSwitch.isEnabled() && !retryInProgress

    /**
     * Needs payMethodSelectEnable == 1 on the context (a null context fails this check) and the
     * setting to be on, with the setting defaulting to false.
     */
    fun isPayMethodSwitchEnabled(): Boolean {
        if (ocpContext?.payMethodSelectEnable == 1) {
            if (SettingsManager.LIZ("ecom_checkout_ocp_enable_payment_switch", false)) {
                return true
            }
        }
        return false
    }

    // endregion

    // region 支付核心流程

    fun registerPaymentListeners() {
        // Despite its name, this resets the pay controller and removes this coordinator from the
        // three events that createOrder subscribes it to. It runs after a cancel or an error, and
        // startPay also gets it as a callback. Without an event center only the reset happens.
        orderCreator.reset()
        val center = pluggableSpi(IEventCenter::class.java) ?: return
        center.unsubscribe("ec_ocp_payment_cancel", this)
        center.unsubscribe("ec_pay_middle_successed", this)
        center.unsubscribe("ec_payment_interrupted", this)
    }

    /**
     * Entry point for paying. It records the method, marks paying, starts a new request id and
     * opens the payment method selector, whose result goes to handlePaymentResult.
     */
    fun startPayment(
        qi: SkuPanelContract<*>,
        billInfoData: BillInfoData,
        payMethod: String
    ) {
        // A call made while a payment is in flight is dropped. handlePaymentResult clears the flag
        // on cancel or on a selection error.
        if (paying) return
        payType = payMethod
        paying = true
        requestId = UUID.randomUUID().toString()
        val baseParams = buildBaseParams(qi)

        // The selector gets the tracking map and the panel's current payment. The same tracking
        // map later becomes createOrder's extraParamsMap and the retry parameters.
        PaymentFlowUtils.selectPaymentMethod(
            appContext,
            billInfoData,
            baseParams,
            true,
            qi.getCurrentPayment()
        ) { so ->
            handlePaymentResult(qi, billInfoData, baseParams, so)
        }
    }

    /**
     * Returns null when OCP logging is off, and the cached logger when one exists, in which case
     * additionalParams is ignored. Otherwise it wraps the params in an EnterParams tagged as the
     * OCP panel.
     */
    fun createOcpLogParams(additionalParams: Map<String, Any>?): PaymentLogger2? {
        if (!PayFeatureConfig.get().enableOcpLog) return null
        ocpLogger?.let { return it }
        val combinedParams = HashMap<String, Any>()
        additionalParams?.let { combinedParams.putAll(it) }
        // A positional constructor: the combined map sits in the eighth argument and every other
        // slot is a default. Shifting an argument would put the map in the wrong field.
        val enterParams = EnterParams(
            null, null, null, null, null, false, null, combinedParams, null, null,
            null, null, null, null, null, null, null, null, null, null,
            false, null, null, false, null, null, false, false, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, false, null, null, null, false, false, null, false, false,
            false, null
        )
        enterParams.currentPayType = PaymentTrackType.OCP_PANEL
        return PaymentLogger2(enterParams).also { ocpLogger = it }
    }

    /**
     * Opens the retry-cashier deep link for the last submitted order. It uses the given tracking
     * params together with orderSubmitParams, billInfo and ocpContext.
     */
    fun openHandlePayRoute(params: HashMap<String, Any>) {
        try {
            // Set before any other work, so the retry counts as used even if building the link
            // throws below.
            retryInProgress = true
            val routeParams = LinkedHashMap<String, String>()
            // The setting defaults to 0 and is sent as a string, both inside trackParams and as
            // its own route parameter.
            val retryCashierType = SettingsManager.LJ("pipo_ec_eu_retry_cashier_type", 0).toString()
            routeParams["source"] = "ordersubmit"
            val trackParams = HashMap<String, Any>()
            // The params are copied first, so the key removals below do not touch the caller's
            // map, for example retryParams.
            trackParams.putAll(params)
            trackParams["previous_page"] = "sku"
            trackParams["ocp_retry_cashier_type"] = retryCashierType
            // The remote config can list keys that must not reach the cashier. Each listed key is
            // dropped from the copy.
            PayFeatureConfig.get().paramKeysToBeRemoved?.forEach { trackParams.remove(it) }
            // Track params travel as one JSON string in the query.
            routeParams["trackParams"] = JsonStringHelper.stringify(JSONObject(trackParams as Map<*, *>))
            orderSubmitParams.comboId?.let { routeParams["combo_id"] = it }
            val orderIds = orderSubmitParams.orderIds
            // order_id takes the first id, or an empty string; order_ids takes the toString form
            // of the whole collection.
            if (orderIds != null) {
                val orderIdsText = orderIds.toString()
                routeParams["order_id"] = orderSubmitParams.orderIds?.firstOrNull() ?: ""
                routeParams["order_ids"] = orderIdsText
            }
            orderSubmitParams.chargeId?.let { routeParams["last_pay_order_id"] = it }
            // Without bill info, currency, price and price_val are sent as empty strings.
            routeParams["currency"] = billInfo?.summary?.total?.currency ?: ""
            routeParams["price"] = billInfo?.summary?.total?.priceStr ?: ""
            routeParams["price_val"] = billInfo?.summary?.total?.priceVal ?: ""
            routeParams["is_need_intercept"] = InterceptConfig.isNeedIntercept().toString()
            routeParams["retry_cashier_type"] = retryCashierType
            // The one-click-pay context is added as JSON only when it is present and serialises to
            // non-null.
            ocpContext?.let { ctx ->
                JsonUtils3.toJson(ctx)?.let { routeParams["ocp_context"] = it }
            }
            // Pairs are joined in LinkedHashMap insertion order, without escaping, so the source
            // pair always comes first.
            val query = routeParams.entries.joinToString("&") { "${it.key}=${it.value}" }
            val url = if (query.length > 0) "$HANDLE_PAY_ROUTE?$query" else HANDLE_PAY_ROUTE
            SmartRouter.buildRoute(appContext, url).open()
        } catch (e: Exception) {
            // Any exception is reported and swallowed, so no route opens and retryInProgress stays
            // true.
            ExceptionReporter.report()
        }
    }

    /**
     * Shows the failure result page for the order stored in pendingPayment. Nothing happens if no
     * order was created.
     */
    fun openPayFailResult(context: Context, errorMessage: String) {
        val pending = pendingPayment
        if (pending != null) {
            // fromOneClickPay marks the result schema as coming from this flow.
            val resultSchema = PayResultSchemaBuilder.buildResultSchema(
                pending.paymentInfo,
                pending.comboId,
                pending.orderId,
                fromOneClickPay = true
            )
            val result = PaymentResult("fail", errorMessage)
            val schemaParams = SchemaParamsBuilder(resultSchema)
            // Appends pay_route=h5 and the JSON of a "fail" PaymentResult carrying the given
            // message to the result schema.
            schemaParams.appendParams(
                3,
                mutableMapOf(
                    "pay_route" to "h5",
                    "pay_result" to JsonUtils3.toJson(result)
                )
            )
            SmartRouter.buildRoute(context, schemaParams.build()).open()
        }
    }

    /**
     * Handles the event-center events subscribed in createOrder after startPay.
     * registerPaymentListeners unsubscribes them again.
     */
    override fun onEvent(event: String, params: String) {
        when (event) {
            "ec_pay_middle_successed" -> {
                // A middle-page success only closes the panel; the success itself is reported
                // through onPayResult or onPollResult.
                payListener?.dismiss()
            }

            "ec_ocp_payment_cancel" -> {
                // A repeated cancel is ignored, so the failure is reported at most once.
                if (cancelled) return
                cancelled = true
                payListener?.onPayFailed(payType)
                payListener?.dismiss()
            }

            "ec_payment_interrupted" -> {
                // An interruption opens the retry cashier when that is allowed and leaves the
                // panel open; otherwise it is treated as a failure.
                if (shouldRetryCashier()) {
                    openHandlePayRoute(retryParams)
                    return
                }
                payListener?.onPayFailed(payType)
                payListener?.dismiss()
            }
        }
    }

    /**
     * Callback of the payment method selector. It ends the attempt on cancel or error, and on
     * success stores the chosen method and starts createOrder.
     */
    fun handlePaymentResult(
        qi: SkuPanelContract<*>,
        billInfoData: BillInfoData,
        extraParamsMap: HashMap<String, Any>,
        so: PaymentMethodResult
    ) {
        // Without an OCP context the selection result is dropped.
        val ctx = ocpContext ?: return
        val status = so.status
        // On cancel it sends a cancelled event, clears paying, resets and unsubscribes, and stops
        // the pay button's loading state without calling onPayFailed.
        if (status == PaymentResultStatus.USER_CANCEL) {
            RdOneClickPayEvent(
                "cancelled",
                requestId,
                ctx.paymentId ?: "unknown",
                ctx.mainOrderId ?: "unknown",
                null, null, null, null,
                "user cancelled payment selection",
                null, null,
                bizSource ?: "unknown"
            ).send()
            paying = false
            registerPaymentListeners()
            payListener?.let { it.panel.getPayButton().setLoading(false) }
            return
        }
        // Any status other than SUCCESS or USER_CANCEL counts as a selection error, and the
        // listener gets onPayFailed.
        if (status != PaymentResultStatus.SUCCESS) {
            RdOneClickPayEvent(
                "error",
                requestId,
                ctx.paymentId ?: "unknown",
                ctx.mainOrderId ?: "unknown",
                null, null, null, null,
                "payment selection error",
                null, null,
                bizSource ?: "unknown"
            ).send()
            paying = false
            registerPaymentListeners()
            payListener?.onPayFailed(payType)
            return
        }
        val method = so.method
        val methodInfo = so.methodInfo
        // Order creation continues only when both the method and its info are present.
        if (method != null && methodInfo != null) {
            // The panel gets the selected payment info before the order is created.
            qi.setPaymentInfo(so.paymentInfo)
            lastOrderId = method.id
            // Resets the pay timing tracker, then stamps the selection time so that later
            // timestamps are measured from this attempt.
            PayTracker.reset()
            PayTracker.paymentSelectedTime = System.currentTimeMillis()
            // createOrder is a suspend function, so it runs in a main-dispatcher coroutine
            // launched in GlobalScope rather than in a panel-bound scope.
            GlobalScope.launch(Dispatchers.Main) {
                createOrder(qi, billInfoData, extraParamsMap, method, methodInfo, so.paymentInfo)
            }
        }
    }

    /**
     * Applies a coupon-claimed event to the voucher and activity state, then re-fetches bill info
     * with force reload. It returns the new response, or null when nothing was fetched or the
     * fetch was refused.
     */
    suspend fun onVoucherChanged(
        event: CouponClaimedEvent,
        vm: SkuPanelAssemVM,
        view: View?
    ): BillInfoResponse? {
        // An event without voucher ids or without a type returns null at once and changes no
        // state.
        val voucherInfo = event.voucherIds ?: return null
        val type = event.voucherType ?: return null
        val activityUserSelection = event.activityUserSelection
        val isVoucherChanged = event.couponUpdateInfo?.voucherChanged ?: false
        var isActivityChanged = false
        val activityChangedFlag = event.couponUpdateInfo?.activityChanged
        // An activity change is remembered in the fields (activityChanged, selectedActivity) that
        // every later bill request sends.
        if (activityChangedFlag != null) {
            isActivityChanged = activityChangedFlag
            if (isActivityChanged) {
                activityChanged = true
                selectedActivity = activityUserSelection
            }
        }

        var response: BillInfoResponse? = null
        // A voucher change takes priority: the activity-only fetch in the else branch runs only
        // when vouchers did not change.
        if (isVoucherChanged) {
            voucherChanged = true
            when (type) {
                // Type 1 replaces voucherList with the event's vouchers. The fetch passes nulls,
                // so fetchBillInfo derives the claim ids and metas from the stored list and map.
                1 -> {
                    voucherList.clear()
                    voucherList.addAll(voucherInfo)
                    response = fetchBillInfo(
                        qi = vm, errorView = view,
                        promotionInstanceIds = null,
                        newSelectedVouchers = null,
                        changeInfo = ChangeInfo(ChangeType.SELECT_VOUCHER.value, null, null, null),
                        needForceReload = true
                    )
                }

                // Type 2 stores the vouchers under voucherKey. With no key set, nothing is stored
                // or fetched and the result is null.
                2 -> {
                    val vk = voucherKey
                    if (vk != null) {
                        voucherMap[vk] = voucherInfo
                        response = fetchBillInfo(
                            qi = vm, errorView = view,
                            promotionInstanceIds = null,
                            newSelectedVouchers = null,
                            changeInfo = ChangeInfo(ChangeType.SELECT_VOUCHER.value, null, null, null),
                            needForceReload = true
                        )
                    }
                }

                // Type 3 sends the event's vouchers directly instead of the stored ones. For
                // example, two vouchers where one has no promotionId give one promotion id but two
                // VoucherMetas.
                3 -> {
                    val promotionInstanceIds = ArrayList<String>()
                    for (voucher in voucherInfo) {
                        voucher.promotionId?.let { promotionInstanceIds.add(it) }
                    }
                    val newVouchers = ArrayList<VoucherMeta>()
                    for (voucher in voucherInfo) {
                        VoucherMeta(null, null, null)
                        newVouchers.add(
                            VoucherMeta(
                                voucher.voucherTypeId,
                                voucher.voucherId,
                                voucher.instanceInfoList?.firstOrNull()?.instanceKey
                            )
                        )
                    }
                    response = fetchBillInfo(
                        qi = vm, errorView = view,
                        promotionInstanceIds = promotionInstanceIds,
                        newSelectedVouchers = newVouchers,
                        changeInfo = ChangeInfo(ChangeType.SELECT_VOUCHER.value, null, null, null),
                        needForceReload = true
                    )
                }

                else -> {
                    // An unknown type clears the key and returns null. voucherChanged was already
                    // set above and stays true.
                    voucherKey = null
                    return null
                }
            }
        } else if (isActivityChanged) {
            response = fetchBillInfo(
                qi = vm, errorView = view,
                promotionInstanceIds = null,
                newSelectedVouchers = null,
                changeInfo = ChangeInfo(ChangeType.SELECT_VOUCHER.value, null, null, null),
                needForceReload = true
            )
        }
        // The key is consumed by each handled event; the caller has to set it again before the
        // next type-2 event.
        voucherKey = null
        return response
    }

    override fun onPayResult(
        success: Boolean,
        isBackupPay: Boolean,
        orderIds: String?,
        errorCode: String?,
        param: EcomPaymentInterceptor.CommonPayResultEvent?
    ) {
        // Decides whether the panel closes. A success that is not a backup pay closes it; a backup
        // success keeps it open; a failure closes it unless the retry cashier is available.
        if ((!success || !isBackupPay) && (!shouldRetryCashier() || success)) {
            payListener?.dismiss()
        }

        // Missing context values are reported as "unknown".
        val paymentId = ocpContext?.paymentId ?: "unknown"
        val mainOrderId = ocpContext?.mainOrderId ?: "unknown"

        if (success) {
            RdOneClickPayEvent(
                "success",
                requestId,
                paymentId,
                mainOrderId,
                lastOrderId,
                payOrderIds,
                null, null, null, null, null,
                bizSource ?: "unknown"
            ).send()

            // Success tracking and navigation run only for non-backup payments.
            if (!isBackupPay) {
                // With a common pay event the result goes to PayTracker; otherwise the success
                // page route opens.
                if (param != null) {
                    PayTracker.reportPayResult(requestId, param.payType, null, false, true, true)
                } else {
                    openPaySuccessRoute()
                }
                // In live sessions with method selection enabled, the product page is told to
                // close through a JS broadcast.
                if (ocpContext?.payMethodSelectEnable == 1 && sourcePageType == "live") {
                    JsEventBroadcaster.getInstance().broadcast("ec_pdp_dismiss", "{}")
                }
            }
        } else {
            RdOneClickPayEvent(
                "error",
                requestId,
                paymentId,
                mainOrderId,
                lastOrderId,
                payOrderIds,
                null, null,
                "payment failed",
                errorCode?.toIntOrNull(),
                null,
                bizSource ?: "unknown"
            ).send()

            // Unless the panel is kept on failure, a missing context or disabled method selection
            // opens the failure result page and returns before the retry cashier is considered.
            if (!OrderPaymentUtils.shouldKeepPanelOnFailure()) {
                val ctx = ocpContext
                if (ctx == null) {
                    openPayFailResult(appContext, errorCode ?: "")
                    return
                }
                if (ctx.payMethodSelectEnable != 1) {
                    openPayFailResult(appContext, errorCode ?: "")
                    return
                }
            }
            // The retry cashier gets the tracking params of the last submit and the panel stays
            // open.
            if (shouldRetryCashier()) {
                openHandlePayRoute(retryParams)
                return
            }
            payListener?.onPayFailed(payType)
            payListener?.dismiss()
        }
    }

    /**
     * Handles the outcome of order polling, using the payment state stored by createOrder and
     * fetchBillInfo when polling is enabled.
     */
    override fun onPollResult(
        status: PollStatus,
        eventTag: String?,
        exceptionUX: ExceptionUX?,
        retry: PollRetry?,
        extra: String?,
        param: EcomPaymentInterceptor.PayResultEvent?,
        commonParam: EcomPaymentInterceptor.CommonPayResultEvent?
    ) {
        // Each field defaults to empty when polling state was never filled.
        val total = paymentState.billInfo?.summary?.total
        val entranceInfo = paymentState.entranceInfo
        val priceValue = total?.priceVal ?: ""
        val method = paymentState.paymentMethod
        val paymentTypeId = if (method != null) method.payTypeName() else ""
        val previousPage = paymentState.previousPage
        val stateBillInfo = paymentState.billInfo
        // The pre-order flag is 1 only when bill info exists and is a pre-order; otherwise it is
        // 0.
        val trackParams = PayTrackParams.build(
            entranceInfo,
            priceValue,
            paymentTypeId,
            true,
            null,
            previousPage,
            if (stateBillInfo != null) (if (stateBillInfo.isPreOrder()) 1 else 0) else 0,
            1,
            null
        )
        // The panel is dismissed before any status is handled, so the failure branch below does
        // not dismiss again.
        payListener?.dismiss()
        val pollEvent: TrackEvent = PollResultEvent()
        // The poll event carries the pay request id, the retry info, the exception UX and this
        // attempt's request id.
        pollEvent.setParams {
            it.payRequestId = eventTag
            it.pollRetry = retry
            it.exceptionUX = exceptionUX
            it.requestId = requestId
        }
        pollEvent.post(false)
        when (status) {
            // Both success statuses send the status event, then either report through PayTracker
            // or open the success route.
            PollStatus.POLL_SUCCESS,
            PollStatus.POLL_CANCEL_SUCCESS -> {
                val statusEvent: TrackEvent = PollStatusEvent()
                statusEvent.setParams { it.trackParams = trackParams }
                statusEvent.post(false)
                // With a common pay event, only the pay result is reported; no success timestamp
                // or route follows.
                if (commonParam != null) {
                    PayTracker.reportPayResult(
                        requestId,
                        commonParam.payType,
                        null,
                        commonParam.getPayParamsFromStorage == true,
                        true,
                        true
                    )
                    return
                }
                // Records the success time for tracking, then reports the success and opens the
                // success page.
                PayTracker.paySuccessTime = System.currentTimeMillis()
                OrderTracker.reportPaySuccess(null, null, null)
                openPaySuccessRoute() // 跳转支付成功页

                if (ocpContext?.payMethodSelectEnable == 1 && sourcePageType == "live") {
                    JsEventBroadcaster.getInstance().broadcast("ec_pdp_dismiss", "{}")
                    return
                }
            }

            // A failure and a timeout share the same path: status event, toast, then the failure
            // page or onPayFailed.
            PollStatus.POLL_FAIL,
            PollStatus.POLL_TIMEOUT -> {
                val statusEvent: TrackEvent = PollStatusEvent()
                statusEvent.setParams {
                    it.payRequestId = eventTag
                    it.trackParams = trackParams
                }
                statusEvent.post(false)
                // Uses the server's toast message when one is present; otherwise it falls back to
                // a string resource.
                val errMsg: String? = if (exceptionUX != null) {
                    val toastContent = exceptionUX.toastContent
                    if (toastContent != null && toastContent.message != null) {
                        toastContent.message
                    } else {
                        appContext.getString(2131833756)
                    }
                } else {
                    appContext.getString(2131833756)
                }
                // The toast appears only if an activity can be found from the application context.
                val activity = ContextUtils.findActivity(appContext)
                if (activity != null) {
                    val toast = ToastBuilder(activity)
                    toast.setText(errMsg)
                    toast.show()
                }
                // This mirrors onPayResult. Unless the panel is kept, disabled method selection
                // either reports the pay result through PayTracker or opens the failure page, and
                // returns in both cases.
                if (!OrderPaymentUtils.shouldKeepPanelOnFailure()) {
                    if (ocpContext?.payMethodSelectEnable != 1) {
                        if (commonParam != null) {
                            PayTracker.reportPayResult(
                                commonParam.payRequestId,
                                commonParam.payType,
                                errMsg ?: "",
                                commonParam.getPayParamsFromStorage == true,
                                true,
                                false
                            )
                            return
                        }
                        openPayFailResult(appContext, errMsg ?: "")
                        return
                    }
                }
                // Reached when the panel is kept on failure or method selection is enabled.
                payListener?.onPayFailed(payType)
            }
        }
    }

    /**
     * Turns bill data and the chosen method into a create-order request and submits it. On success
     * it saves state, starts payment through orderCreator and subscribes to events. On failure it
     * reports the error, unsubscribes and fails the listener.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun createOrder(
        qi: SkuPanelContract<*>,
        billInfoData: BillInfoData,
        extraParamsMap: HashMap<String, Any>,
        payMethod: PaymentMethod,
        dfVoucherId: PaymentMethodInfo,
        methodInfo: PaymentInfo?
    ) {
        val repository = getPaymentRepo()
        val sendCreateOrderTime = System.currentTimeMillis()

        // The optimised path lets PaymentHelper choose the summary arguments from the payment
        // info. The other path builds the summary from the method info id.
        val paymentPriceInfo = if (PayFeatureConfig.get().enablePaymentSummaryOptimize) {
            val triple = PaymentHelper.resolvePaySummaryArgs(methodInfo, billInfoData.paymentMethods, false, true)
            val enablePlatformVoucher = triple.first
            val su = SummaryUtils.buildSummary(
                billInfoData,
                triple.second,
                enablePlatformVoucher,
                triple.third,
                null,
                null
            )
            PriceInfoRequestParams(
                su?.billItems,
                su?.total,
                su?.paymentBeforePayPromotion,
                null
            )
        } else {
            val billItems = SummaryUtils.buildSummary(billInfoData, dfVoucherId.id, true, null, null, null)?.billItems
            val total = SummaryUtils.buildSummary(billInfoData, dfVoucherId.id, true, null, null, null)?.total
            val beforePromotion = SummaryUtils.buildSummary(
                billInfoData, dfVoucherId.id, true, null, null, null
            )?.paymentBeforePayPromotion
            PriceInfoRequestParams(billItems, total, beforePromotion, null)
        }

        // Vouchers to claim are the platform's selected vouchers followed by each shop order's
        // selected vouchers.
        val claimVoucherIds = ArrayList<VoucherInfoNew>()
        billInfoData.platformPromotion
            ?.voucherSelectedInfo
            ?.let { claimVoucherIds.addAll(it) }

        billInfoData.newShopOrders?.forEach {
            it.voucherSelectedInfo?.let { shopVouchers ->
                claimVoucherIds.addAll(shopVouchers)
            }
        }

        // Positional arguments: the method info first, then the method. This object feeds both the
        // converter and the risk-control parameter.
        val paymentInfo = PaymentInfo(
            dfVoucherId, payMethod, null, true, null, null, null, null, null,
            LinkedHashMap<String, String>(), null
        )
        // With polling on, a copy of the payment info is kept for later poll handling.
        val pollEnabled = PayTracker.isPollOrderEnabled()
        if (pollEnabled) {
            paymentState.paymentInfo = paymentInfo.copy()
        }

        // Chooses whether the non-polling source URL is the poll-finish route or the plain
        // pay-result route.
        val isFollowUp = PayMethodRouteHelper.usePollRoute(dfVoucherId.id)

        // region 新轮询生单参数准备
        val pollOrderUrl = UriUtils.appendQuery(
            "aweme://ec/pipo_poll_finish",
            mapOf("pay_request_id" to requestId, "pay_type" to payMethod.payTypeName())
        ).toString()
        // Marks the pay-result URL as coming from poll ordering. It is kept only when polling is
        // enabled, since otherwise the value is replaced below.
        val resultQuery = HashMap<String, Any>()
        resultQuery["source_from"] = "poll_order_one_click_pay"
        var sourcePayParams = UriUtils.appendQuery(PAY_RESULT_ROUTE, resultQuery).toString()
        val eventExtra = LinkedHashMap<String, Any>()
        val eventParam = LinkedHashMap<String, Any>()
        eventParam["ecom_pay_before_real_order"] = PayBeforeOrderConfig.value()
        eventExtra["param"] = eventParam
        // Every request gets a new random id in its payment extra.
        val paymentExtra = PaymentExtra(UUID.randomUUID().toString(), null, null)
        // The request timestamp is the submit start time in epoch milliseconds, as text.
        val timestamp = sendCreateOrderTime.toString()
        val shopOrder = ArrayList<OrderShopRequestParam>()
        // Only main orders that pass the availability check are submitted. Each one becomes a shop
        // request with its packed skus, seller, warehouse and chosen logistics.
        billInfoData.newShopOrders?.forEach { order ->
            order.mainOrderInfos?.forEach { mainOrder ->
                if (OrderPaymentUtils.isOrderAvailable(mainOrder)) {
                    val skus = ArrayList<CreateOrderSku>()
                    mainOrder.packedSkus?.forEach {
                        // A sku without a price is sent with a SkuPrice built from fixed
                        // arguments.
                        val price = it.price ?: SkuPrice(
                            null, null, null, null, null, null, null, null, null,
                            15, 14, 11, 12, false, null, null, null, null
                        )
                        val sourceType = PdpStarterHelper.getSourceType(null)
                        skus.add(
                            CreateOrderSku(
                                it.productId ?: "",
                                it.skuId ?: "",
                                it.skuAmount ?: 1,
                                price,
                                null,
                                "{}",
                                it.cartItemId,
                                sourceType,
                                it.userRight,
                                it.sourceInfo,
                                "null",
                                it.bundleId,
                                it.aggregationKey,
                                it.aggregationCount,
                                it.productPlatformLevel1,
                                it.channelReserveKey,
                                null,
                                it.platformLinkInfo,
                                null, null, null, null, null, null, null, null
                            )
                        )
                    }
                    val sellerId = order.sellerId ?: ""
                    val warehouseId = mainOrder.warehouseId ?: ""
                    // The delivery option comes from the logistics entry whose service id matches
                    // the selected one, and is 0 when there is no match.
                    val deliveryOption = mainOrder.logistics
                        ?.firstOrNull { it.logisticsServiceId == mainOrder.selectedLogisticsServiceId }
                        ?.deliveryOption ?: 0
                    shopOrder.add(
                        OrderShopRequestParam(
                            skus,
                            sellerId,
                            warehouseId,
                            deliveryOption,
                            mainOrder.selectedLogisticsServiceId ?: "",
                            null, null, null
                        )
                    )
                }
            }
        }
        // endregion

        val addressId = billInfoData.shippingAddress?.shippingAddress?.addressId ?: ""
        // Each claimed voucher is mapped to a request Voucher, with missing ids and instance key
        // sent as empty strings.
        val selectedVouchers = ArrayList<Voucher>(claimVoucherIds.size)
        for (info in claimVoucherIds) {
            selectedVouchers.add(
                Voucher(
                    info.voucherId ?: "",
                    info.voucherTypeId ?: "",
                    info.instanceInfoList?.firstOrNull()?.instanceKey ?: "",
                    info.claimUserType,
                    info.costType
                )
            )
        }
        val orderSecret = billInfoData.orderSecret
        val finMethodInfo = PaymentInfoConverter.toMethodInfo(paymentInfo)
        // Without polling, the source URL becomes the poll-finish URL for poll-route methods and
        // the plain pay-result route for the others.
        if (!pollEnabled) {
            sourcePayParams = if (isFollowUp) pollOrderUrl else PAY_RESULT_ROUTE
        }
        val schemeBuilder = StringBuilder()
        val diffSpi = pluggableSpi(PipoPackageDiffSPI::class.java)
        val scheme: String?
        if (diffSpi != null) {
            diffSpi.getPackageDiff()
            scheme = "snssdk1180"
        } else {
            scheme = null
        }
        val middlePageUrl = schemeBuilder.append(scheme)
            .append(
                UriQueryHelper.withQuery(
                    UriProtector.parse("://ec/order/middle_page"),
                    Pair("url", PAY_RESULT_ROUTE)
                )
            ).toString()
        val riskControlParam = PaymentHelper.buildRiskControlParam(paymentInfo.paymentMethod)
        val address = billInfoData.shippingAddress?.shippingAddress
        val commuteType = payMethod.getCommuteInfo(false)?.commuteType
        val billRequestId = billInfoData.requestId
        val scenes = intArrayOf(8)
        val createOrderInfoFromBill = billInfoData.createOrderInfoFromBill
        val pageSource = PageSourceManager.current()?.let { JsonUtils3.toJson(it) }
        val cpfElem = billInfoData.cpfInfo?.cpfElems?.firstOrNull()
        val bonusModule = billInfoData.bonusModule
        // The bonus module's redeem choice wins; the platform promotion's choice is used only when
        // there is no bonus module.
        val useBonusRedeem = if (bonusModule != null) {
            bonusModule.bonusInfo?.useBonusRedeem
        } else {
            billInfoData.platformPromotion?.bonusInfo?.useBonusRedeem
        }
        // Tells the server to skip its duplicate-order check for this submit.
        val extraParams = JsonUtils3.toJson(mapOf("skip_duplicated_order_check" to true))
        val mergedExtra = PaymentInfoConverter.mergePaymentExtra(paymentInfo, paymentExtra)
        val trackToken = trackingProvider.tokenStore.getToken("c1771.d3261", null)
        val errorTipsParams = ErrorTipHelper.buildParams("order_submit", "payment")
        // Post-order schema params are built only when the retry-check switch is on. They use a
        // fresh tracking map and the same channel rule as the success route.
        val retryCheckOrderInfo = if (OrderRetryCheckSwitch.isEnabled()) {
            PostOrderSchemaParamsBuilder.build(
                requestId,
                buildBaseParams(qi),
                InterceptConfig.isNeedIntercept(),
                "one_click_pay",
                if (dfVoucherId.isChooseSave() == true) "pay_and_bindcard" else "pay",
                payMethod.payTypeName(),
                null
            )
        } else {
            null
        }
        val paymentMethods = billInfoData.paymentMethods
        val consultationId = paymentMethods?.consultationId
        // Server pay params come from the bill's payment methods and consultation id, and device
        // params are then added to them.
        val serverPayParams = PaymentMethodParams.buildServerPayParams(paymentMethods, consultationId, null)
        PaymentHelper.appendDeviceParams(appContext, serverPayParams)
        // A positional constructor: each argument is bound by position, so the order must match
        // CreateOrderRequest exactly.
        val request = CreateOrderRequest(
            timestamp, shopOrder, paymentPriceInfo, addressId, selectedVouchers, orderSecret, true,
            finMethodInfo, sourcePayParams, middlePageUrl, extraParams, null, 3, riskControlParam, address,
            commuteType, null, null, billRequestId, scenes, null,
            createOrderInfoFromBill, pageSource, cpfElem, requestId, useBonusRedeem, null, eventExtra, mergedExtra,
            null, trackToken, null, null,
            null, null, null, serverPayParams, errorTipsParams, retryCheckOrderInfo, null, null, null, null, null
        )
        // A suspend call on the repository; the code below runs after the response arrives.
        val response = repository.submitOrder(request, null)

        // region 订单提交埋点
        retryParams.clear()
        // The retry params are replaced on every submit, even when it fails, and submit tracking
        // is then reported either way.
        retryParams.putAll(extraParamsMap)
        OrderTracker.reportOrderSubmit(
            false,
            false,
            payOrderIds ?: "",
            true,
            "",
            "",
            extraParamsMap,
            payMethod.payTypeName(),
            0,
            0L,
            "-1",
            null, null, null, null,
            isCartOrder = false,
            isOneClickPay = true,
            paymentMethodId = lastOrderId,
            shopOrders = billInfoData.newShopOrders
        )
        // endregion

        if (response.isCodeOK() && response.data != null) {
            // With polling on, the order ids, method and tracking context are stored so that
            // onPollResult and updateOrderInfo can use them.
            if (PayTracker.isPollOrderEnabled()) {
                val data = response.data
                if (data != null) {
                    paymentState.comboId = data.comboId
                    paymentState.orderIds = data.orderIds
                    paymentState.logId = data.logId
                    paymentState.paymentMethod = payMethod.copy()
                    paymentState.entranceInfo = (extraParamsMap["entrance_info"] as? String) ?: ""
                    paymentState.previousPage = (extraParamsMap["previous_page"] as? String) ?: ""
                    paymentState.createOrderInfoFromBill = billInfoData.createOrderInfoFromBill
                    paymentState.responseCode = 0
                }
            }
            // Post-order schemas from the response go to PayTracker together with this request id.
            response.data?.postOrderSchemas?.let {
                PayTracker.handlePostOrderSchemas(requestId, it, lastOrderId, null, false, null)
            }
            // On a lock conflict the flow stops after tracking: no payment starts and no listener
            // is called.
            if (response.data?.createOrderLockConflict == true) {
                return
            }

            // region 重试收银台逻辑
            if (shouldRetryCashier()) {
                // With the retry cashier available, the order identity is saved for
                // openHandlePayRoute and the retry count starts at 0.
                val orderData = response.data
                val currentRequestId = requestId
                val createTime = System.currentTimeMillis()
                orderSubmitParams.comboId = orderData?.comboId
                orderSubmitParams.orderIds = orderData?.orderIds
                orderSubmitParams.logId = orderData?.logId
                orderSubmitParams.missCashback = orderData?.missCashback
                // The charge id is read from the cashier JSON through Gson, using either a Kotlin
                // type or a type token depending on the config. It stays null when the cashier is
                // missing or cannot be parsed.
                orderSubmitParams.chargeId = orderData?.cashier?.let { cashierJson ->
                    var cashier: Cashier? = null
                    try {
                        val gson = JsonUtils3.getGson()
                        val gsonConfig = GsonConfigProvider.getConfig()
                        val parsed: Any? = GsonProtectorUtils.fromJson(
                            gson,
                            cashierJson,
                            if (gsonConfig != null && gsonConfig.useKotlinType) {
                                typeOf<Cashier>().javaType
                            } else {
                                CashierTypeToken().type
                            }
                        )
                        cashier = parsed as? Cashier
                    } catch (e: s) {
                        // a malformed cashier payload leaves the charge id empty
                    }
                    cashier?.paymentParams?.chargeId
                }
                orderSubmitParams.requestId = currentRequestId
                orderSubmitParams.createTime = createTime
                orderSubmitParams.paymentInfo = methodInfo
                orderSubmitParams.retryCount = 0
                // Marks the order as part of the half-price campaign when the tracking map says it
                // came from that page.
                orderSubmitParams.isHalfPriceCampaign =
                    extraParamsMap["source_page_type"] == "fifty_percent_off_campaign"
            }
            // endregion

            val orderData = response.data
            PayTracker.orderCreatedTime = System.currentTimeMillis()
            // Only the first order id is kept for reporting.
            payOrderIds = orderData?.orderIds?.firstOrNull()
            val ocpParams = ocpContext
            // The pay result is reported as its ordinal plus one, so the first enum constant gives
            // 1, and -1 when there is none.
            RdOneClickPayEvent(
                "order_created",
                requestId,
                ocpParams?.paymentId ?: "unknown",
                ocpParams?.mainOrderId ?: "unknown",
                payMethod.id,
                payOrderIds,
                orderData?.newPayInfo?.payResult?.let { it.ordinal + 1 } ?: -1,
                null, null, null, null,
                bizSource ?: "unknown"
            ).send()

            // Differs from the earlier PaymentInfo only in its third argument. It is stored for
            // the failure page and passed to startPay.
            val pendingInfo = PaymentInfo(
                dfVoucherId, payMethod, false, true, null, null, null, null, null,
                LinkedHashMap<String, String>(), null
            )
            pendingPayment = PendingPayment(
                pendingInfo,
                orderData?.comboId,
                orderData?.orderIds?.firstOrNull()
            )

            // The jump schema URL is parsed and rebuilt into the schema string given to startPay.
            val schema = UriProtector.parse(orderData?.jumpSchema_url).buildUpon().toString()

            val cashier = orderData?.cashier
            val newPayInfo = orderData?.newPayInfo
            val orderIds = orderData?.orderIds
            val comboId = orderData?.comboId
            val currentRequestId = requestId
            val currentOcpContext = ocpContext
            // The controller is bound to the same repository that submitted the order.
            orderCreator.bindRepository(getPaymentRepo())
            val state = paymentState
            // The order info comes from paymentState, which is filled only when polling is
            // enabled.
            orderCreator.updateOrderInfo(
                OrderSubmitParams(
                    orderIds = state.orderIds,
                    comboId = state.comboId,
                    isNewPay = state.isNewPay,
                    logId = state.logId,
                    paymentInfo = state.paymentInfo,
                    responseCode = state.responseCode,
                    createOrderInfoFromBill = state.createOrderInfoFromBill
                ),
                InterceptConfig.isNeedIntercept(),
                source = "one_click_pay"
            )
            // Starts the actual payment. Results come back through OcpPayResultHandler, and
            // registerPaymentListeners is passed as the cleanup callback.
            orderCreator.startPay(
                appContext,
                cashier,
                UUID.randomUUID().toString(),
                newPayInfo,
                orderIds,
                comboId,
                pendingInfo,
                InterceptConfig.isNeedIntercept(),
                extraParamsMap,
                schema,
                null,
                currentRequestId,
                currentOcpContext,
                PAY_RESULT_ROUTE,
                PayTracker.buildPageTracker(TrackType.ORDER_DETAIL.value, currentRequestId),
                OcpPayResultHandler(this, extraParamsMap),
                null,
                { registerPaymentListeners() },
                scene = "one_click_pay"
            )

            // The subscription happens after payment starts, so cancel, middle-success and
            // interruption events reach onEvent.
            val center = pluggableSpi(IEventCenter::class.java)
            if (center != null) {
                center.subscribe("ec_ocp_payment_cancel", this)
                center.subscribe("ec_pay_middle_successed", this)
                center.subscribe("ec_payment_interrupted", this)
            }
        } else {
            // A failed order creation sends an error event with the response code and message,
            // then resets, fails and dismisses the panel.
            val ocpParams = ocpContext
            RdOneClickPayEvent(
                "error",
                requestId,
                ocpParams?.paymentId ?: "unknown",
                ocpParams?.mainOrderId ?: "unknown",
                lastOrderId,
                null, null, null,
                "order creation failed",
                response.code,
                response.message,
                bizSource ?: "unknown"
            ).send()
            registerPaymentListeners()
            payListener?.onPayFailed(payType)
            payListener?.dismiss()
        }
    }

    /**
     * Builds a bill-info request from the panel and the stored voucher and activity state. It
     * returns a cached response when allowed; otherwise it fetches, filters the payment methods,
     * caches and returns the result, showing an error on errorView when the fetch fails.
     */
    suspend fun fetchBillInfo(
        qi: SkuPanelContract<*>,
        errorView: View?,
        promotionInstanceIds: List<String>?,
        newSelectedVouchers: List<VoucherMeta>?,
        changeInfo: ChangeInfo,
        needForceReload: Boolean
    ): BillInfoResponse? {
        // A fetch already in progress makes this call return null without touching the UI.
        if (loading) return null
        loading = true

        // Refreshes sourcePageType from the panel's track params on every fetch.
        sourcePageType = qi.getEnterParams()?.trackParams?.get("source_page_type")?.toString() ?: ""

        val pdpEnterParam = SkuPanelStarter.toPdpEnterParam(qi.getEnterParams(), null, null)

        // When no ids are given, promotion ids are collected from voucherMap first and then from
        // voucherList, skipping vouchers without a promotion id.
        var claimVouchers = promotionInstanceIds
        if (promotionInstanceIds == null) {
            val vouchers = ArrayList<VoucherInfoNew>()
            VoucherTraversal.forEachVoucher({ vouchers.add(it) }, voucherMap)
            VoucherTraversal.forEachVoucher({ vouchers.add(it) }, voucherList)
            val ids = ArrayList<String>()
            claimVouchers = ids
            for (voucher in vouchers) {
                voucher.promotionId?.let { ids.add(it) }
            }
        }

        // When no metas are given, one meta per stored voucher is built in the same map-then-list
        // order.
        var voucherMetas = newSelectedVouchers
        if (newSelectedVouchers == null) {
            val metas = ArrayList<VoucherMeta>()
            voucherMetas = metas
            VoucherTraversal.forEachVoucher({
                metas.add(VoucherMeta(it.voucherTypeId, it.voucherId, it.instanceInfoList?.firstOrNull()?.instanceKey))
            }, voucherMap)
            VoucherTraversal.forEachVoucher({
                metas.add(VoucherMeta(it.voucherTypeId, it.voucherId, it.instanceInfoList?.firstOrNull()?.instanceKey))
            }, voucherList)
        }

        // An empty delivery selection is passed, so delivery comes from the pack struct and the
        // panel state.
        val deliveryResult = DeliveryPanelStarter.PackedDeliverySelectResult(
            null, null, null, null, null, null, false, null, null
        )
        val packStruct = qi.getPackStruct()
        val panelState = qi.getPanelState()
        val voucherTypeId = qi.getEnterParams()?.voucherTypeId
        val oneStepOrderType = qi.getEnterParams()?.oneStepOrderType
        val flowType = ShippingInfoRequester.getScene(ShippingInfoKey.of(0), "order_submit")
        // A single flash-sale id is sent unless the cached product's type is 3. The promotion
        // waist's id is preferred over the flash-sale activity id.
        val flashSaleIds: List<String>? = if (packStruct != null) {
            val productId = packStruct.productId
            val productInfo = if (productId != null) SkuCacheHelper.get(productId) else null
            val flashSaleId = packStruct.promotionWaist?.compatibleParams?.flashSaleId
                ?: packStruct.flashSale?.activityId
            if ((productInfo == null || productInfo.productType != 3) && flashSaleId != null) {
                Collections.singletonList(flashSaleId)
            } else {
                null
            }
        } else {
            null
        }
        val summaryRequest = OrderSubmitBuilder.buildBillInfoRequest(
            deliveryResult,
            packStruct,
            panelState,
            pdpEnterParam,
            flashSaleIds,
            voucherTypeId,
            flowType,
            oneStepOrderType
        )

        // The pack struct's default address is preferred over the buyer address in the OCP
        // context.
        val selectedAddressId = qi.getPackStruct()?.defaultAddressId ?: ocpContext?.buyerAddressId
        val ctx = ocpContext
        // The payment method is preset from the OCP context's payment id and token.
        val paymentMethodInfo = if (ctx != null) {
            PaymentMethodInfo(
                ctx.paymentId, ctx.paymentToken, null, false, null,
                null, null, null, null, null, null, null, null, null, null, null, null
            )
        } else {
            null
        }
        val ocpContextJson = ocpContext?.let { JsonUtils3.toJson(it) }
        // A positional copy: it overrides the address id, the value 3, the claim ids,
        // voucherChanged, the payment method, the voucher metas, the change info, the activity
        // state and the context JSON, and keeps every other field.
        val billInfoRequest = summaryRequest.copy(
            selectedAddressId, 3, summaryRequest.orderShop, summaryRequest.withProductInfo,
            summaryRequest.withSellerInfo, summaryRequest.withAddressInputItem, summaryRequest.withPreRiskParam,
            claimVouchers, voucherChanged,
            summaryRequest.claimVoucherTypeIds, summaryRequest.claimVoucherMetas, summaryRequest.isNewPayment,
            paymentMethodInfo,
            summaryRequest.orderRequestParams, summaryRequest.serverIssuedParams, summaryRequest.activityIds,
            summaryRequest.selectedAddonSKUIds, summaryRequest.trafficSourceList, summaryRequest.noticeVoucherTypeId,
            summaryRequest.addOnProductInfos, summaryRequest.oneStepOrderType, summaryRequest.isFromFollow,
            summaryRequest.billInfoParams,
            voucherMetas, summaryRequest.preLogId, summaryRequest.pageSourceInfo, summaryRequest.clientTemplate,
            summaryRequest.useBonusRedeem,
            summaryRequest.extraInfo, changeInfo, selectedActivity, activityChanged,
            summaryRequest.needCheckAddressUpgrade, ocpContextJson,
            summaryRequest.addonPanelSnapInfo, summaryRequest.ospScene, summaryRequest.selectAddonOrderSkus,
            summaryRequest.shippingAddressParam, summaryRequest.emailAuthorizationSnapInfo, summaryRequest.retryTime,
            summaryRequest.flowType, summaryRequest.addonScene, summaryRequest.hideShippingAddonPanel,
            summaryRequest.billInfoClientParam,
            summaryRequest.identityInfo, summaryRequest.paymentParam, summaryRequest.payTrackInfo,
            summaryRequest.couponSelectedStatus,
            summaryRequest.financingDetails, summaryRequest.previousPayOrderId, summaryRequest.pipoErrorCodeParams,
            summaryRequest.payRiskControlParams, summaryRequest.withDonation,
            summaryRequest.refundableSampleSelectStatus,
            summaryRequest.displayedAddonProductId, summaryRequest.ageConfirmStatus,
            summaryRequest.oneStepFlowPageType
        )

        // The cache key is the full request JSON, so any differing field, including the change
        // info, misses the cache.
        val cacheKey = JsonUtils3.toJson(billInfoRequest)

        // The cache is read only for non-forced loads; every call from onVoucherChanged forces a
        // reload.
        if (!needForceReload) {
            val cacheResponse = getResponseCache().get(cacheKey)
            if (cacheResponse != null) {
                loading = false
                // A cache hit also refreshes billInfo from the cached data.
                billInfo = cacheResponse.data?.copy()
                return cacheResponse
            }
        }

        val repository = getPaymentRepo()

        // The fetch's tracking params are the base map with one_click_pay set.
        val bizParams = buildBaseParams(qi)
        bizParams["one_click_pay"] = "1"
        val response = repository.getBillInfo(billInfoRequest, true, bizParams, false, null, null, null)

        // Only an OK response with data and no exception UX is cached. Every other case falls
        // through to the error display.
        if (response != null && response.isCodeOK()) {
            val responseData = response.data
            if (responseData != null && responseData.exceptionUX == null) {
                val paymentMethods = responseData.paymentMethods
                val filteredMethods = if (paymentMethods != null) {
                    // The payment method lists, including the credit recommendations and credit
                    // methods, are filtered before use.
                    val methods = PaymentMethodFilter.filter(paymentMethods.paymentMethods)
                    val creditInfo = response.data?.paymentMethods?.creditInfo
                    val filteredCredit = if (creditInfo != null) {
                        val recommendMethods = PaymentMethodFilter.filter(creditInfo.recommendPaymentMethods)
                        val creditMethods = response.data?.paymentMethods?.creditInfo?.paymentMethods
                        creditInfo.copy(
                            paymentMethods = PaymentMethodFilter.filter(creditMethods),
                            recommendPaymentMethods = recommendMethods
                        )
                    } else {
                        null
                    }
                    paymentMethods.copy(paymentMethods = methods, creditInfo = filteredCredit)
                } else {
                    null
                }
                val data = responseData.copy(paymentMethods = filteredMethods)

                // A server-sent poll type updates PayTracker and is persisted under
                // poll_order_from_server.
                val pollType = data.settings?.pollType
                if (pollType != null) {
                    PayTracker.pollType = pollType
                    PayTracker.keva.storeInt("poll_order_from_server", pollType)
                }

                // With polling on, the bill data is kept in paymentState for poll tracking.
                if (PayTracker.isPollOrderEnabled()) {
                    paymentState.billInfo = data.copy()
                }

                // The response is rebuilt with the filtered data before it is cached and returned.
                val copyResponse = BillInfoResponse(response.code, response.message, data, null)

                getResponseCache().put(cacheKey, copyResponse)
                loading = false

                billInfo = copyResponse.data?.copy()

                return copyResponse
            }
        }

        // An error UI is shown only when a view is given: the server's exception UX when present,
        // otherwise a toast with a string resource.
        if (errorView != null) {
            val exceptionUX = response?.data?.exceptionUX
            if (response != null && exceptionUX != null) {
                PayErrorDisplayer.showError(
                    ErrorSource.FROM_OSP,
                    errorView.context,
                    response.code.toString(),
                    exceptionUX,
                    true,
                    {},
                    {},
                    null,
                    null,
                    null,
                    dismissHandler = ErrorDismissHandler(true, errorView),
                    trackParams = buildBaseParams(qi)
                )
            } else {
                val toast = ViewToastBuilder(errorView)
                toast.setText(appContext.getString(2131849685))
                toast.show()
            }
        }

        // Clears the guard on the error path, matching the clears on the cache and success
        // returns.
        loading = false
        return null
    }

    /**
     * Returns the bill-info cache for the current repo mode, creating the field-held one lazily.
     */
    fun getResponseCache(): LruCache<String, BillInfoResponse> {
        if (repoMode < 0) {
            // lazyLruCache is non-null exactly when repoMode < 0, which matches this branch.
            return lazyLruCache!!.value
        }
        var cache = lruCache
        if (cache == null) {
            cache = LruCache<String, BillInfoResponse>(MAX_CACHE_SIZE)
            lruCache = cache
        }
        return cache
    }

    /**
     * Returns the repository for the current repo mode, creating the field-held one on first use.
     */
    fun getPaymentRepo(): AnchorState2 {
        if (repoMode < 0) {
            return lazyPaymentRepo!!.value
        }
        var repo = orderRepo
        if (repo == null) {
            repo = RepoProvider.get("default_repo_id")
            orderRepo = repo
        }
        return repo
    }

    // endregion

    override fun onPaymentStart() {}

    /**
     * This contract callback has an empty body, so order creation results are taken from
     * createOrder's own response instead.
     */
    override fun onOrderCreated(
        success: Boolean,
        orderIds: String?,
        comboId: String?,
        from: Int?,
        newPayInfo: Any?,
        orderResponse: Any?,
        businessStage: String?,
        isShowErrorToast: Boolean,
        errorToastContent: String?
    ) {
    }
}
