/*
 * Turns a payment info JSON string into a checkout result and reports it through the callback. On
 * the background dispatcher it parses the string, picks a payment method and checks that the
 * current request params exist and are complete. A Google Pay method takes its token from nested
 * JSON inside its payment elements. Any other method needs a listed method carrying a token, and
 * may then be passed through delegatePaymentFlow. Back on the caller's context, an outcome with an
 * error message is reported as EXCEPTION_ERROR; any other outcome becomes a CheckoutRequest
 * reported as SUCCESS.
 */
package app.ui

import com.google.gson.n_2
import com.ss.android.ugc.aweme.pipo.cashier.agentbridge.AgentBridgePayRequestPaymentDetails
import kotlin.jvm.functions.Function3
import kotlin.text.b0
import kotlinx.coroutines.withContext

/**
 * Resolves the payment method described by [paymentInfoString] in the background and reports the
 * outcome to [callback]: an error message on failure, otherwise the checkout request to submit.
 */
suspend fun PIPOCashierAgentBridgeImpl.handlePaymentInfoStringResult(
    paymentInfoString: String,
    shouldConfirm: Boolean,
    callback: Function3<CheckoutStatus, CheckoutRequest?, String?, Unit>,
) {
    // The outer trace section is closed only after the callback has run on both branches, so the
    // traced span includes the callback's own work.
    TraceLogger.begin("PIPOCashierAgentBridgeImpl@ef2c.handlePaymentInfoStringResult\$1")
    // Every early exit inside uses return@bridged, which leaves only the run block, so the inner
    // trace end in also still runs before the outcome comes back here.
    val bridgedResult = withContext(AppDispatchers.background) {
        TraceLogger.begin("PIPOCashierAgentBridgeImpl@ef2c.handlePaymentInfoStringResult\$1\$bridgedResult\$1")
        run bridged@{
            // A thrown exception and a null parse result are treated alike, so both end in the
            // same invalid paymentInfoString error.
            val payResult = try {
                val parsedType: AgentBridgePayRequestPaymentDetails? =
                    jsonParser.fromJson(paymentInfoString, PIPOCashierAgentBridgeImpl.typeToken)
                parsedType
            } catch (t: Throwable) {
                null
            }
            if (payResult == null) {
                return@bridged DelegatePaymentOutcome(errorMsg = "invalid paymentInfoString")
            }
            // Details whose pm is null are dropped, and a null item list becomes empty, which then
            // yields the missing payment method error.
            val paymentDetailList = payResult.paymentDetailItems?.mapNotNull { detail ->
                detail.pm
            } ?: emptyList()
            // Google Pay is preferred; otherwise the first listed method is used
            val selectedPaymentMethod = paymentDetailList.firstOrNull { m ->
                m.paymentMethodId == "pm_pi_ptw_googlepay_c_d"
            } ?: paymentDetailList.firstOrNull()
            if (selectedPaymentMethod == null) {
                return@bridged DelegatePaymentOutcome(errorMsg = "payment method is missing in paymentInfoString")
            }
            // The params are read once into a local, so the completeness check, getCachedToken and
            // delegatePaymentFlow all use the same object.
            val params = requestParams
                ?: return@bridged DelegatePaymentOutcome(errorMsg = "latest request params are missing")

            // This check runs before the branch on method type, so both the Google Pay path and
            // the token path need complete params.
            if (!PIPOCashierAgentBridgeImpl.isRequestComplete(params)) {
                return@bridged DelegatePaymentOutcome(errorMsg = "agent bridge request params are incomplete")
            }

            val isGooglePay =
                selectedPaymentMethod.paymentMethodId == "pm_pi_ptw_googlepay_c_d"
            if (isGooglePay) {
                // The token sits three levels deep: an element's paramValue holds JSON whose
                // signedMessage is itself a JSON string, and that string holds encryptedMessage.
                // Each level has its own error message, so the message shows which level failed.
                val tokenData =
                    selectedPaymentMethod.paymentElements?.firstOrNull { element ->
                        element.element == "eg_pi_ptw_googlepay_c_d_global_googlepay_pi_tokenization_data" ||
                            element.paramName == "pi_tokenization_data"
                    }?.paramValue
                        ?: return@bridged DelegatePaymentOutcome(errorMsg = "google pay tokenization data is missing")

                val piTokenizationData = try {
                    jsonParser.fromJson(tokenData, n_2::class.java)
                } catch (t: Throwable) {
                    null
                } ?: return@bridged DelegatePaymentOutcome(errorMsg = "google pay tokenization data is invalid")

                val signedMessage = piTokenizationData.getJsonString("signedMessage")
                    ?: return@bridged DelegatePaymentOutcome(errorMsg = "google pay signedMessage is missing")
                val signedPayload = try {
                    jsonParser.fromJson(signedMessage, n_2::class.java)
                } catch (t: Throwable) {
                    null
                } ?: return@bridged DelegatePaymentOutcome(errorMsg = "google pay signedMessage is invalid")

                val encryptedMessage = signedPayload.getJsonString("encryptedMessage")
                    ?: return@bridged DelegatePaymentOutcome(errorMsg = "google pay encryptedMessage is missing")
                // This path returns without delegatePaymentFlow, whatever shouldConfirm is. When
                // no cached token exists, fpToken and fpSession are empty strings.
                val cachedToken = getCachedToken(params)
                return@bridged DelegatePaymentOutcome(
                    paymentMethodToken = encryptedMessage,
                    paymentChannel = if (selectedPaymentMethod.paymentMethodId == "pm_pi_ptw_googlepay_c_d") {
                        CashierStatus.GOOGLEPAY
                    } else {
                        CashierStatus.CCDC
                    },
                    paymentMethodId = selectedPaymentMethod.paymentMethodId ?: "",
                    instrumentId = encryptedMessage,
                    fpToken = cachedToken?.fpToken ?: "",
                    fpSession = cachedToken?.fpSession ?: "",
                )
            }

            // Falls back to the first method that carries a token
            val paymentMethodToken =
                selectedPaymentMethod.takeIf { m ->
                    val token = m.paymentMethodToken
                    token != null && !b0.LJJJJIZL(token)
                } ?: paymentDetailList.firstOrNull { m ->
                    val token = m.paymentMethodToken
                    token != null && !b0.LJJJJIZL(token)
                }

            // The token comes from the method picked above, which can differ from the selected
            // one. Example: the selected method has no token but the second listed method has one,
            // so appId, channel and paymentMethodId all come from the second method.
            val tokenInfo = paymentMethodToken?.let { m ->
                PayTokenInfo(
                    appId = m.paymentMethodToken ?: "",
                    riskInfo = payResult.riskInfo,
                    paymentChannel = if (m.paymentMethodId == "pm_pi_ptw_googlepay_c_d") {
                        CashierStatus.GOOGLEPAY
                    } else {
                        CashierStatus.CCDC
                    },
                    paymentMethodId = m.paymentMethodId ?: "",
                )
            } ?: return@bridged DelegatePaymentOutcome(
                errorMsg = "payment_method_token is missing in paymentInfoString",
            )

            val cachedToken = getCachedToken(params)
            val payResultItem = DelegatePaymentOutcome(
                paymentChannel = tokenInfo.paymentChannel,
                paymentMethodId = tokenInfo.paymentMethodId,
                instrumentId = tokenInfo.appId,
                fpToken = cachedToken?.fpToken ?: "",
                fpSession = cachedToken?.fpSession ?: "",
            )
            // Only shouldConfirm true with non-secure params returns the outcome directly. For
            // example, shouldConfirm true with isSecure true still goes through
            // delegatePaymentFlow, and its result replaces the outcome.
            val payResults = if (shouldConfirm && !params.isSecure) {
                payResultItem
            } else {
                delegatePaymentFlow(params, tokenInfo, payResultItem)
            }
            payResults
        }.also {
            TraceLogger.end("PIPOCashierAgentBridgeImpl@ef2c.handlePaymentInfoStringResult\$1\$bridgedResult\$1")
        }
    }

    // A non-null errorMsg decides the branch, whatever other fields the outcome carries.
    val errorMsg = bridgedResult.errorMsg
    if (errorMsg != null) {
        callback.invoke(CheckoutStatus.EXCEPTION_ERROR, null, errorMsg)
    } else {
        val result = CheckoutRequest(
            paymentMethodToken = bridgedResult.paymentMethodToken,
            paymentChannel = bridgedResult.paymentChannel,
            riskInfo = bridgedResult.riskInfo,
            paymentMethodId = bridgedResult.paymentMethodId,
            instrumentId = bridgedResult.instrumentId,
        )
        callback.invoke(CheckoutStatus.SUCCESS, result, null)
    }
    TraceLogger.end("PIPOCashierAgentBridgeImpl@ef2c.handlePaymentInfoStringResult\$1")
}
