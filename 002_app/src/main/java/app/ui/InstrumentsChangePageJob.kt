/*
 * Opens the cashier pay page through a router deep link so the user can change payment
 * instruments. It fetches an access token on IO and reports FAIL through onResult if the token or
 * host activity is missing. It then replaces the bridge's two EventBus listeners with new ones
 * tied to a fresh request id. Finally it builds the URI from the request params, the token, and
 * optional serialized risk and billing data. The selection outcome reaches onResult through the
 * registered SelectionResultListener, not as a return value.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.router.SmartRouter
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun openInstrumentsChangePage(onResult: (SelectionResult) -> Unit, bridge: PipoCashierAgentBridge, params: BridgeRequestParams, context: Context): Unit {
        val accessToken = withContext(Dispatchers.IO) {
            bridge.fetchAccessToken(bridge.api, params)
        }
        if (accessToken == null) {
            onResult(SelectionResult(SelectionStatus.FAIL, msg = "access token is unavailable"))
            return
        }
        // If the bridge gives no risk info, extraParams is used instead, dropping only a blank
        // browser_user_agent entry. A non-blank one is kept.
        val riskInfo = bridge.fetchRiskInfo(params) ?: params.extraParams.filterNot { it.key == "browser_user_agent" && it.value.isBlank() }
        if (ContextUtils.findActivity(context) == null) {
            onResult(SelectionResult(SelectionStatus.FAIL, msg = "host activity is unavailable"))
            return
        }
        // Old listeners are unregistered before new ones are registered, so each topic keeps a
        // single listener from this bridge. Both new listeners carry the same id that is sent as
        // pay_request_id. They are in place before the page opens.
        val bindRequestId = UUID.randomUUID().toString()
        bridge.eventListener?.let {
            EventBus.unregister("pipo_cashier_bind_refresh", it)
        }
        bridge.eventListener = EventListener(bindRequestId, bridge).also {
            EventBus.register("pipo_cashier_bind_refresh", it)
        }
        bridge.callback?.let {
            EventBus.unregister("pipo_cashier_selection_result", it)
        }
        bridge.callback = SelectionResultListener(bindRequestId, bridge, onResult).also {
            EventBus.register("pipo_cashier_selection_result", it)
        }
        // Empty risk info adds no parameter. A serialization failure becomes null, so that
        // parameter is left out and the page still opens.
        val riskInfoParams = if (riskInfo.isNotEmpty()) {
            runCatching { bridge.api.serialize(riskInfo) }.getOrNull()
        } else {
            null
        }
        // The billing address parameter exists only when params.riskInfo is non-null and
        // serializes without error.
        val cashierBillingAddress = params.riskInfo?.let {
            runCatching {
                bridge.api.serialize(
                    CashierBillingAddress(
                        it.header,
                        it.clientId,
                        it.pageId,
                        it.mcc,
                        it.mobileBrand,
                        it.mobileModel,
                        it.mobileSystemVersion,
                        it.ts,
                        it.clientIp
                    )
                )
            }.getOrNull()
        }
        // In pay_event_info, null values become "", so the JSON always holds all five keys. theme
        // is sent as the config enum's ordinal.
        SmartRouter.buildRoute(context, Uri.Builder().scheme("aweme").authority("pipo").path("/cashier/pay_page")
            .appendQueryParameter("pipo_host", params.hostName)
            .appendQueryParameter("session_id", accessToken.sessionToken)
            .appendQueryParameter("country_or_region", params.currencyCode)
            .appendQueryParameter("merchant_id", params.returnUrl)
            .appendQueryParameter("merchant_user_id", accessToken.riskInfo)
            .appendQueryParameter("pay_request_id", bindRequestId)
            .appendQueryParameter("theme", bridge.config.ordinal.toString())
            .appendQueryParameter("currency", params.orderId)
            .appendQueryParameter("amount", params.amountText)
            .appendQueryParameter("universal_cashier_type", "agent_cashier")
            .appendQueryParameter("pay_event_info", mapOf(
                "merchant_id" to (params.returnUrl ?: ""),
                "merchant_user_id" to (accessToken.riskInfo ?: ""),
                "priority_region" to (params.currencyCode ?: ""),
                "currency" to (params.orderId ?: ""),
                "total_payment" to (params.amountText ?: ""),
            ).let { ViewUtils.toJsonString(JSONObject(it)) })
            .apply {
                // Each optional parameter is appended only when its value is non-null.
                // force_filter_google_pay is added only when params.sessionToken is true.
                bridge.requestParams?.let {
                    appendQueryParameter("force_selected_pmid", it)
                }
                bridge.paymentMethodId?.let {
                    appendQueryParameter("force_selected_pm_token", it)
                }
                params.isSecure?.let { isSecure ->
                    appendQueryParameter("google_pay_gateway", isSecure)
                }
                params.isRetry?.let { isRetry ->
                    appendQueryParameter("google_pay_gateway_merchant_id", isRetry)
                }
                if (params.sessionToken) {
                    appendQueryParameter("force_filter_google_pay", "1")
                }
                riskInfoParams?.let {
                    appendQueryParameter("extra_risk_info_params", it)
                }
                cashierBillingAddress?.let {
                    appendQueryParameter("cashier_billing_address", it)
                }
            }
            .build()
            .toString())
            .open()
    }
