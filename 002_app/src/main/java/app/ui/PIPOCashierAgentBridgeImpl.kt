/*
 * Connects an agent payment flow to a cashier page. It creates the page when constructed, lets the
 * host attach and decorate views, reads and confirms the selected payment instrument, and runs the
 * network calls for access tokens, basic info and delegated payment. Host calls arrive through the
 * EcpBridge overrides. These store state such as requestParams and the confirmed selection, then
 * either call the cashier page directly or launch helper blocks on scope0, passing this bridge
 * along. The access token is cached and reused only for the same order, host and merchant until it
 * expires. getSelectedInstrument must run before confirmSelection, and bindState or
 * observeBlocking before consumeResult, because the later calls read what the earlier ones stored.
 */
package app.ui

import adapters.DelayedContextRunnable
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.retrofit2.mime.TypedByteArray
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.IPIPOCashierService
import com.ss.android.ugc.aweme.pipo.cashier.agentbridge.AcquireAccessTokenRequest
import com.ss.android.ugc.aweme.pipo.cashier.agentbridge.AgentBridgeApi
import com.ss.android.ugc.aweme.pipo.cashier.agentbridge.DelegatePaymentConstraints
import com.ss.android.ugc.aweme.pipo.cashier.agentbridge.DelegatePaymentInfo
import com.ss.android.ugc.aweme.pipo.cashier.agentbridge.DelegatePaymentRequest
import com.ss.android.ugc.aweme.pipo.cashier.agentbridge.PayinBasicInfoPaymentInfo
import com.ss.android.ugc.aweme.pipo.cashier.agentbridge.PayinBasicInfoRequest
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse
import java.lang.reflect.Type
import java.util.Date
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Construction throws IllegalStateException when no IPIPOCashierService is registered, because
 * cashierLoader is built eagerly from that service.
 */
class PIPOCashierAgentBridgeImpl(
    context: Context?,
    initParams: PaymentInitParams,
    bridgeConfig: PayMethodType
) : EcpBridge {
    val bridgeConfig0: PayMethodType = bridgeConfig
    val gson0: Gson = JsonParser.createGson()
    /**
     * SupervisorJob keeps one failing launched block from cancelling the scope or its sibling
     * blocks, and Dispatchers.IO runs them off the main thread.
     */
    val scope0: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val appContext0: Context? = context
    /**
     * Each bridge instance creates its own page under a new random UUID page id, so two bridges do
     * not share a page id.
     */
    val cashierLoader: CashierPage? = run {
        val pageId: String = UUID.randomUUID().toString()
        val service: IPIPOCashierService = pluggableSpi(IPIPOCashierService::class.java)
            ?: throw IllegalStateException("IPIPOCashierService not found")
        service.createPage(context, pageId, "", initParams)
    }
    var requestParams: BridgeRequestParams? = null
    var hostActivity: Context? = null
    var viewOrNull: View? = null
    var fragmentOrNull: Fragment? = null
    /**
     * Holds only the most recent risk info check, because launchRiskInfoCheck cancels the previous
     * job before replacing it.
     */
    var riskInfoJob: Job? = null
    /**
     * Written by fetchAccessToken after a successful fetch and read back only through
     * getCachedToken, which checks that it matches the request and has not expired.
     */
    var cachedToken: InstrumentInfo? = null
    /**
     * These three fields stay null until getSelectedInstrument has built a full
     * SelectedInstrument, and confirmSelection fails while the handle is null.
     */
    var confirmedSelectionHandle: String? = null
    var confirmedPaymentMethodType: String? = null
    var confirmedPaymentMethodId: String? = null
    var selectionResultCallback: SelectionResultListener? = null
    var bridgeObserver: BridgeObserver? = null
    var listener0: AgentBridgeListener? = null

    init {
        // The user agent warm-up runs only when the setting lookup for this key, with a default of
        // true, returns true and a context was given.
        if (SettingsManager.LIZLLL().LIZ("pipo_cashier_agent_bridge_browser_user_agent_risk_info_enable", true)
            && context != null
        ) {
            val appContext = SystemApiProxy.getApplicationContext(context)
            // Warm up the browser user agent once, unless it is cached or already being fetched
            if (appContext != null && RiskInfoProvider.getCachedUserAgent() == null && RiskInfoProvider.prefetchTask == null) {
                SystemApiProxy.post(BPEAHandler(Looper.getMainLooper()), DelayedContextRunnable(appContext, 164))
            }
        }
        // Page events are routed back to this bridge through CashierEventListener, which is given
        // this instance.
        if (cashierLoader != null) {
            (cashierLoader as CashierPageImpl).setEventListener(CashierEventListener(this))
        }
    }

    override fun decorate(view: View): View {
        // Throws instead of returning the undecorated view when there is no cashier page.
        return (cashierLoader ?: throw IllegalStateException("cashier bridge is destroyed")).decorateView(view)
    }

    override fun setListener(listener: AgentBridgeListener) {
        listener0 = listener
    }

    override fun getSelectedInstrument(): SelectedInstrument? {
        // Any missing piece returns null before the confirmed fields are assigned, so a failed
        // read leaves the previous selection in place.
        val snapshot = cashierLoader?.createSheet(true) ?: return null
        val token = snapshot.selectionHandle
        if (token.isNullOrBlank()) {
            return null
        }
        val paymentDisplayInfo = snapshot.paymentMethodDisplayInfo ?: return null
        val key = buildPaymentMethodKey(
            paymentMethodId = paymentDisplayInfo.paymentMethodId,
            paymentMethodType = paymentDisplayInfo.paymentMethodType
        ) ?: return null
        // Only the exact id pm_pi_ptw_googlepay_c_d maps to GOOGLEPAY, and every other id,
        // including unknown ones, is treated as CCDC.
        val channelType = when (paymentDisplayInfo.paymentMethodId) {
            "pm_pi_ptw_googlepay_c_d" -> PaymentChannel.GOOGLEPAY
            else -> PaymentChannel.CCDC
        }
        val payInfo = SelectedInstrument(
            paymentMethodKey = key,
            channelType = channelType,
            displayText = paymentDisplayInfo.brandName,
            last4 = paymentDisplayInfo.lastDigits
        )
        // Stored only after every check above passed, so confirmSelection always launches with the
        // handle of the last instrument returned here.
        confirmedSelectionHandle = token
        confirmedPaymentMethodType = paymentDisplayInfo.paymentMethodId
        confirmedPaymentMethodId = paymentDisplayInfo.paymentMethodType
        return payInfo
    }

    override fun confirmSelection(
        context: Context,
        callback: (resultCode: ResultCode2, paymentInfo: BridgeResultData?, message: String?) -> Unit
    ): Boolean {
        val token = confirmedSelectionHandle
        if (token == null) {
            callback(ResultCode2.EXCEPTION_ERROR, null, "confirmed selection handle is missing")
            return false
        }
        val loader = cashierLoader
        if (loader == null) {
            callback(ResultCode2.EXCEPTION_ERROR, null, "cashier bridge is destroyed")
            return false
        }
        // The Boolean comes straight from tryLaunch, while the outcome arrives later through
        // handleSelectionResult, with needSelectPayMethod passed as dynamicAmountOverride.
        return loader.tryLaunch(context, token) { ec ->
            val data = ec.data
            handleSelectionResult(ec.status, data?.token, ec.reason, ec.needSelectPayMethod, callback)
        }
    }

    override fun attachTo(context: Context, view: View, fragment: Fragment) {
        // The host references are saved before the page check, so they are kept even when the call
        // then throws.
        hostActivity = context
        viewOrNull = view
        fragmentOrNull = fragment
        val loader = cashierLoader ?: throw IllegalStateException("cashier bridge is destroyed")
        loader.bindFragment(view, fragment)
    }

    override fun getPaymentState(): CashierLoader {
        return (cashierLoader ?: throw IllegalStateException("cashier bridge is destroyed")).obtainLoader(false)
    }

    override fun bindState(params: BridgeRequestParams, callback: ResultWrapper) {
        // Params are stored even when incomplete, so a later consumeResult checks them again and
        // rejects them with EXCEPTION_ERROR.
        requestParams = params
        if (!isRequestComplete(params)) {
            callback(
                SelectionResult(
                    status = SelectionStatus.FAIL,
                    errorMessage = "agent bridge request params are incomplete"
                )
            )
            return
        }
        val context = appContext0
        if (context == null) {
            callback(
                SelectionResult(
                    status = SelectionStatus.FAIL,
                    errorMessage = "cashier bridge is destroyed"
                )
            )
            return
        }
        // Work continues asynchronously in InstrumentsChangePageJob on scope0, and the callback is
        // reached from there rather than before this method returns.
        scope0.launch(block = InstrumentsChangePageJob(callback, this, params, context))
    }

    override fun consumeResult(callback: PaymentResultHandler): Boolean {
        val params = requestParams
        // With no params stored by bindState or launchRiskInfoCheck, this reports EXCEPTION_ERROR
        // and returns false without touching the page.
        if (params == null || !isRequestComplete(params)) {
            callback(ResultCode2.EXCEPTION_ERROR, null, "agent bridge request params are incomplete")
            return false
        }
        val loader = cashierLoader
        if (loader == null) {
            callback(ResultCode2.EXCEPTION_ERROR, null, "cashier bridge is destroyed")
            return false
        }
        // Returning true only means the filter call was issued, and the payment result reaches the
        // caller through ConsumeResultCallback.
        loader.applyFilter(ConsumeResultCallback(this, callback))
        return true
    }

    override fun observeBlocking(params: BridgeRequestParams, callback: (Boolean) -> Unit) {
        launchRiskInfoCheck(params, callback)
    }

    /**
     * Returns the extra params to send as risk info, or null when a usable browser user agent
     * cannot be supplied. A present but blank browser_user_agent gives null instead of being
     * replaced.
     */
    suspend fun fetchRiskInfo(params: BridgeRequestParams): Map<String, String>? {
        val enabled = SettingsManager.LIZLLL().LIZ("pipo_cashier_agent_bridge_browser_user_agent_risk_info_enable", true)
        if (!enabled) return params.extraParams
        val userAgent = params.extraParams["browser_user_agent"]
        if (userAgent != null) return if (userAgent.isNotBlank()) params.extraParams else null
        // The application context is preferred over the host context stored by attachTo, and with
        // neither available the result is null.
        val ctx = appContext0 ?: hostActivity ?: return null
        val ua = RiskInfoProvider.fetchBrowserUserAgent(ctx)
        // For example, extra params {a=1} and a fetched agent X yield {a=1, browser_user_agent=X},
        // and a failed fetch yields null.
        if (ua != null) return params.extraParams + ("browser_user_agent" to ua)
        return null
    }

    /**
     * Reused only when order, host and merchant all match the request, the expiry is still ahead,
     * and both jwt and session are non-empty.
     */
    fun getCachedToken(params: BridgeRequestParams): InstrumentInfo? =
        cachedToken?.takeIf {
            it.orderId == params.orderId &&
            it.hostName == params.hostName &&
            it.merchantId == params.merchantId &&
            System.currentTimeMillis() < it.expiresAtMillis &&
            it.jwtToken.isNotEmpty() && it.sessionId.isNotEmpty()
        }

    /**
     * Returns a cached token when one matches. Otherwise it needs a non-empty user token, calls
     * acquireAccessToken and caches the result, and it gives null on any failure.
     */
    suspend fun fetchAccessToken(api: AgentBridgeApi, params: BridgeRequestParams): InstrumentInfo? = run {
        getCachedToken(params)?.let { return@run it }
        val accessToken = UserTokenProvider.currentToken().orEmpty()
        if (accessToken.isEmpty()) return@run null
        val headerValue = "2"
        // Any exception from formatting the timestamp or from the call itself is swallowed here
        // and turns into a null result.
        val res = runCatching {
            val formatter = ISO_8601_UTC_FORMATTER.get()
                ?: throw NullPointerException("ISO_8601_UTC formatter is null")
            val requestTimestamp = formatter.format(Date())
            val body = AcquireAccessTokenRequest(params.hostName, requestTimestamp, params.merchantId)
            api.acquireAccessToken(accessToken, headerValue, body)
        }.getOrNull() ?: return@run null
        if (!res.isSuccessful()) {
            return@run null
        }
        val data = res.body ?: return@run null
        val jwt = data.jwtToken.orEmpty()
        val sid = data.sessionId.orEmpty()
        // A response lacking either the jwt or the session is rejected and nothing is cached.
        if (jwt.isEmpty() || sid.isEmpty()) return@run null
        // Treat the token as expired one minute early
        val expiry = data.expiresIn?.takeIf { it > 0 }?.let { System.currentTimeMillis() + (it - 60).coerceAtLeast(0) * 1000L } ?: Long.MAX_VALUE
        // Expiry example: expiresIn 3600 gives now plus 3,540,000 ms. Then expiresIn 30 clamps to
        // zero, so the token is stale at once and the next call refetches. A missing or
        // non-positive value gives Long.MAX_VALUE, so only a param mismatch stops reuse.
        InstrumentInfo(
            orderId = params.orderId,
            hostName = params.hostName,
            merchantId = params.merchantId,
            merchantUserId = data.merchantUserId,
            jwtToken = jwt,
            sessionId = sid,
            expiresAtMillis = expiry
        ).also {
            // The cache is replaced only on success, so a failed fetch leaves the previous entry
            // as it was.
            cachedToken = it
        }
    }

    suspend fun delegatePaymentFlow(
        params: BridgeRequestParams,
        tokenInfo: PaymentTokenInfo,
        prev: BridgePaymentResult
    ): BridgePaymentResult = run {
        // A new API instance is built for every flow from the order id and session token.
        val api = AgentBridgeApi.create(params.orderId, params.sessionToken)
        val info = fetchAccessToken(api, params)
            ?: return@run BridgePaymentResult(errorMessage = "access token is unavailable")
        // The fp token and session are copied in before the delegate call, but they reach the
        // caller only on the success branch.
        val prevPatched = prev.copy(fpToken = info.jwtToken, fpSession = info.sessionId)
        val delegate = requestDelegatePayment(
            api = api,
            token = info,
            body = DelegatePaymentRequest(
                tokenInfo.appId,
                params.hostName,
                ISO_8601_UTC_FORMATTER.get()?.format(Date())
                    ?: throw NullPointerException("ISO_8601_UTC formatter is null"),
                params.merchantId,
                "tiktok_commercialization",
                params.returnUrl,
                DelegatePaymentConstraints(
                    DelegatePaymentInfo(
                        params.instrumentPrimary,
                        params.instrumentSecondary
                    ),
                    true,
                    86400
                ),
                tokenInfo.payToken
            )
        )
        // On failure the delegate result is returned as is, so it carries only the error message
        // and none of the fields from prev.
        if (delegate.errorMessage != null) delegate else {
            prevPatched.copy(
                paymentMethodToken = delegate.paymentMethodToken,
                billingAddress = delegate.billingAddress
            )
        }
    }

    suspend fun loadBasicInfo(params: BridgeRequestParams): Boolean {
        // Without order id, host name and merchant id, no network call is made.
        if (!hasAccessTokenParams(params)) {
            return false
        }
        // The inline runCatching lets the return false statements below exit this function
        // directly. Any other exception becomes false, except cancellation, which is rethrown.
        return runCatching {
            val api = AgentBridgeApi.create(params.orderId, params.sessionToken)
            val info = fetchAccessToken(api, params) ?: return false
            // A null risk info result, for example a blank browser_user_agent, ends the load with
            // false before payin_basic_info is called.
            val riskInfo = fetchRiskInfo(params) ?: return false
            val response = api.payinBasicInfo(
                info.sessionId,
                info.jwtToken,
                PayinBasicInfoRequest(
                    params.hostName,
                    info.merchantUserId,
                    "PAYIN_NATIVE_CASHIER",
                    excludedKeys,
                    params.merchantId,
                    mergeRiskInfo(RiskInfoCollector.collect("", ""), riskInfo),
                    getConfigurationJson(),
                    PayinBasicInfoPaymentInfo(
                        params.instrumentPrimary,
                        params.instrumentSecondary
                    )
                )
            )
            if (!response.isSuccessful()) {
                return false
            }

            // The raw bytes are read directly. A body that is not a TypedByteArray throws, which
            // the outer getOrElse turns into false.
            val bytes = (response.raw.body as? TypedByteArray)?.bytes
                ?: throw IllegalStateException("payin_basic_info raw body is empty")
            val body = String(bytes, Charsets.UTF_8)
            val payload = runCatching {
                gson0.fromJson<BaseResponse>(body, PayinBasicInfoResponseTypeToken().type)
            }.getOrElse {
                throw IllegalStateException("Failed to parse payin_basic_info response. raw=$body", it)
            }
            // An HTTP success whose parsed BaseResponse reports failure is thrown too, so it also
            // ends as false.
            if (!payload.isSuccess()) {
                throw IllegalStateException("payin_basic_info business failed. raw=$body")
            }
            // The raw body and the risk info are handed to PayinBasicInfoApplyBlock, and its
            // Boolean becomes the function's result.
            withContext(Dispatchers.IO, PayinBasicInfoApplyBlock(this, params, body, riskInfo))
        }.getOrElse {
            // Rethrowing keeps coroutine cancellation working instead of reporting it as an
            // ordinary false.
            if (it is CancellationException) throw it
            false
        }
    }

    suspend fun requestDelegatePayment(
        api: AgentBridgeApi,
        token: InstrumentInfo,
        body: DelegatePaymentRequest
    ): BridgePaymentResult {
        // Each call sends a new random UUID as its first argument, and any non-cancellation
        // failure becomes an error result with the exception message.
        return runCatching {
            parseDelegatePaymentResponse(
                api.delegatePayment(
                    UUID.randomUUID().toString(),
                    token.sessionId,
                    token.jwtToken,
                    body
                )
            )
        }.getOrElse {
            if (it is CancellationException) throw it
            BridgePaymentResult(errorMessage = "delegate_payment request failed: ${it.message}")
        }
    }

    fun handleSelectionResult(
        status: ResultCode2,
        token: String?,
        errorMessage: String?,
        dynamicAmountOverride: Boolean,
        callback: (resultCode: ResultCode2, paymentInfo: BridgeResultData?, message: String?) -> Unit
    ) {
        // A non-success status or an empty token is passed straight to the callback with the error
        // message and no payment info.
        if (status != ResultCode2.SUCCESS || token.isNullOrEmpty()) {
            callback(status, null, errorMessage)
            return
        }
        // The success path continues asynchronously on scope0 in PaymentInfoStringResultCoroutine.
        scope0.launch(block = PaymentInfoStringResultCoroutine(callback, this, token, dynamicAmountOverride))
    }

    fun parseDelegatePaymentResponse(response: ApiResponse<Any>): BridgePaymentResult {
        // When the body is missing, the fallback text appears in error messages. If the HTTP call
        // succeeded, that same text then fails to parse as an object and ends as an invalid
        // response.
        val raw = (response.raw.body as? TypedByteArray)?.bytes?.let { String(it, Charsets.UTF_8) }
            ?: "raw body is empty"
        if (!response.isSuccessful()) {
            return BridgePaymentResult(errorMessage = "delegate_payment http failed. raw=$raw")
        }
        // Unparseable text or a JSON value that is not an object falls through to the invalid
        // response result.
        val element = runCatching { gson0.fromJson(raw, JsonElement::class.java) }.getOrNull()
        if (element != null && element is JsonObject) {
            val json = element.getAsJsonObject()
            // The token may come under any of these keys, checked in this order
            val token = runCatching {
                when {
                    // With both shared_payment_token and token present, shared_payment_token wins.
                    // A key that is present but not a string makes the whole lookup null and does
                    // not fall back to later keys.
                    json.has("shared_payment_token") -> json.get("shared_payment_token")?.getAsString()
                    json.has("payment_method_token") -> json.get("payment_method_token")?.getAsString()
                    json.has("token") -> json.get("token")?.getAsString()
                    else -> null
                }
            }.getOrNull()
            // A blank token counts as invalid, the same as a missing one.
            if (token != null && token.isNotBlank()) {
                var billingAddress: BillingAddress? = null
                if (element is JsonObject) {
                    val address = element.getAsJsonObject().get("billing_address")
                    // The billing address is optional. When it is absent or not an object, the
                    // token is still returned with a null address. The last two address fields are
                    // always null.
                    if (address != null && address is JsonObject) {
                        val addressJson = address.getAsJsonObject()
                        billingAddress = BillingAddress(
                            getStringOrNull(addressJson, "country"),
                            getStringOrNull(addressJson, "state"),
                            getStringOrNull(addressJson, "city"),
                            getStringOrNull(addressJson, "street_address"),
                            getStringOrNull(addressJson, "postal_code"),
                            getStringOrNull(addressJson, "first_name"),
                            getStringOrNull(addressJson, "last_name"),
                            null,
                            null
                        )
                    }
                }
                return BridgePaymentResult(paymentMethodToken = token, billingAddress = billingAddress)
            }
        }
        // Reached for any non-object body or missing token, with the raw text included for
        // diagnosis.
        return BridgePaymentResult(errorMessage = "delegate_payment invalid response. raw=$raw")
    }

    fun launchRiskInfoCheck(params: BridgeRequestParams, callback: (Boolean) -> Unit) {
        requestParams = params
        // The previous check is cancelled first, so its callback is not reached after the new
        // check starts unless it had already finished.
        riskInfoJob?.cancel(null)
        riskInfoJob = scope0.launch(block = RefreshInternalCoroutine(this, callback, params))
    }

    fun getConfigurationJson(): JsonObject? {
        // A blank config string, unparseable JSON or a missing configuration object all give null.
        val raw = pluggableSpi(IPIPOCashierService::class.java)?.getCashierConfigJson().orEmpty()
        if (raw.isBlank()) return null
        return runCatching {
            gson0.fromJson(raw, JsonObject::class.java)?.getAsJsonObject("configuration")
        }.getOrNull()
    }

    companion object {
        @JvmField
        val AGENT_BRIDGE_RESPONSE_TYPE: Type = AgentBridgeResponseTypeToken().type

        /**
         * Sent in every PayinBasicInfoRequest built by loadBasicInfo.
         */
        @JvmField
        val excludedKeys: List<String> = listOf(
            "PAYMENT_METHOD", "STORED_PAYMENT_METHOD",
            "CASHIER_DISPLAY_INFO", "ELEMENT", "SESSION", "BANK_CARD_RULE_LIST"
        )

        @JvmField
        val ISO_8601_UTC_FORMATTER = IsoUtcDateFormatThreadLocal()

        @JvmStatic
        fun isRequestComplete(params: BridgeRequestParams): Boolean {
            // A complete request needs the three access token fields plus both non-blank
            // instrument values.
            return hasAccessTokenParams(params) &&
                !params.instrumentPrimary.isNullOrBlank() &&
                !params.instrumentSecondary.isNullOrBlank()
        }

        @JvmStatic
        fun hasAccessTokenParams(params: BridgeRequestParams): Boolean {
            return params.orderId.isNotBlank() &&
                !params.hostName.isNullOrBlank() &&
                !params.merchantId.isNullOrBlank()
        }

        // Adds the extra params to the risk info JSON without overwriting existing keys
        @JvmStatic
        fun mergeRiskInfo(riskInfo: String, extraParams: Map<String, String>): String {
            // Example: risk info {"a":"1"} with extras {a=2, b=3} becomes {"a":"1","b":"3"}. Blank
            // keys are skipped, and an empty map returns the input unchanged.
            if (extraParams.isEmpty()) return riskInfo
            return runCatching {
                val json = if (riskInfo.isNotBlank()) JSONObject(riskInfo) else JSONObject()
                for ((key, value) in extraParams) {
                    if (key.isNotBlank() && !json.has(key)) {
                        json.put(key, value)
                    }
                }
                // Invalid input JSON or a failed serialisation returns the original risk info
                // string untouched.
                SystemApiProxy.toJsonString(json)
            }.getOrDefault(riskInfo)
        }
    }
}
