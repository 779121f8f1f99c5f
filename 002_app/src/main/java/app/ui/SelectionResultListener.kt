/*
 * Handles the selection result event for one pay request. Events without a payload, or for another
 * pay_request_id, are ignored and the listener stays registered. The first matching event ends the
 * flow: the listener unregisters itself and the bridge's bind-refresh listener, and clears the
 * bridge's callback. It then maps the result field to a CashierResult. SUCCESS needs both a
 * selection handle and parsable method info; it stores the handle and ids on the bridge and
 * reports a SelectedPaymentInstrument. CANCEL is passed through. Every other value, including a
 * missing one, is reported as FAIL.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.agentbridge.SelectionPaymentMethodInfo
import kotlin.jvm.functions.Function1
import kotlin.text.b0

/**
 * Waits for the payment method selection result of one pay request and reports it to [callback].
 */
class SelectionResultListener(
    /** Pay request this listener belongs to; results of other requests are ignored. */
    private val payRequestId: String,

    private val bridge: PIPOCashierAgentBridgeImpl,

    /** Receives the SUCCESS / CANCEL / FAIL result. */
    private val callback: Function1<CashierResult, Unit>,
) : BattleStateListener {

    override fun onEvent(event: JsEvent) {
        val payload = event.payload ?: return
        if (payload.getString("pay_request_id") != payRequestId) {
            // event belongs to another pay request
            return
        }

        // The result ends the selection flow: stop listening for it and for bind refreshes.
        EventBus5.unregister("pipo_cashier_selection_result", this)
        // Clearing these before the result is read means a FAIL or unknown result also ends
        // listening, and a later event for the same request gets no response.
        bridge.callback = null
        bridge.eventListener?.let { refreshListener ->
            EventBus5.unregister("pipo_cashier_bind_refresh", refreshListener)
        }
        bridge.eventListener = null

        // A null or unrecognised result falls through to the else branch and is reported as FAIL.
        val result = payload.getString("result")
        when (result) {
            "SUCCESS" -> {
                // The handle is kept only when b0.LJJJJIZL returns false for it; otherwise it
                // becomes null.
                val selectionHandle = payload.getString("selection_handle")
                    .takeIf { value -> !b0.LJJJJIZL(value) }
                val selectedPaymentMethodInfoStr =
                    payload.getString("selected_payment_method_info")
                val selectedPaymentMethodInfo =
                    if (selectedPaymentMethodInfoStr != null && !b0.LJJJJIZL(selectedPaymentMethodInfoStr)) {
                        // Parse exceptions become null instead of escaping onEvent, so bad JSON
                        // leads to the selected instrument is missing FAIL.
                        try {
                            JsonParser2.getGson().fromJson(
                                selectedPaymentMethodInfoStr,
                                SelectionPaymentMethodInfo::class.java,
                            )
                        } catch (t: Throwable) {
                            null
                        }
                    } else {
                        null
                    }

                // Both values are required. For example, a valid handle with malformed method info
                // JSON still reports FAIL.
                if (selectionHandle != null && selectedPaymentMethodInfo != null) {
                    val paymentMethodId = selectedPaymentMethodInfo.paymentMethodId
                    val paymentMethodToken = selectedPaymentMethodInfo.paymentMethodToken
                    // When paymentInstrumentKey returns null, the instrument key is an empty
                    // string.
                    val instrumentKey = paymentInstrumentKey(paymentMethodId, paymentMethodToken) ?: ""
                    // These fields are written before the callback runs, so code called from the
                    // callback can read them on the bridge.
                    bridge.confirmedHandle = selectionHandle
                    bridge.paymentMethodType = paymentMethodId
                    bridge.paymentMethodId = paymentMethodToken
                    // Only the Google Pay method id maps to GOOGLEPAY; every other id, including
                    // null, maps to CCDC.
                    val paymentChannel = if (paymentMethodId == "pm_pi_ptw_googlepay_c_d") {
                        CashierStatus.GOOGLEPAY
                    } else {
                        CashierStatus.CCDC
                    }
                    // The display name is resolved but not passed on
                    val displayName = selectedPaymentMethodInfo.displayRawName?.takeUnless { value ->
                        b0.LJJJJIZL(value)
                    } ?: selectedPaymentMethodInfo.displayName?.takeUnless { value ->
                        b0.LJJJJIZL(value)
                    } ?: selectedPaymentMethodInfo.maskedIdentity?.takeUnless { value ->
                        b0.LJJJJIZL(value)
                    }
                    // cardOrganization is preferred over cardBrand. Without bankCardDetailV2, both
                    // this value and lastFour are null.
                    val cardOrganization = selectedPaymentMethodInfo.bankCardDetailV2?.cardOrganization
                        ?.takeUnless { value -> b0.LJJJJIZL(value) }
                        ?: selectedPaymentMethodInfo.bankCardDetailV2?.cardBrand
                            ?.takeUnless { value -> b0.LJJJJIZL(value) }
                    val lastFour = selectedPaymentMethodInfo.bankCardDetailV2?.lastFour
                        ?.takeUnless { value -> b0.LJJJJIZL(value) }
                    val payResult = CashierResult(
                        code = CashierResultCode.SUCCESS,
                        data = SelectedPaymentInstrument(
                            instrumentKey,
                            paymentChannel,
                            cardOrganization,
                            lastFour,
                        ),
                    )
                    callback.invoke(payResult)
                } else {
                    callback.invoke(
                        CashierResult(
                            code = CashierResultCode.FAIL,
                            message = "selected instrument is missing",
                        ),
                    )
                }
            }

            "CANCEL" -> {
                callback.invoke(CashierResult(code = CashierResultCode.CANCEL))
            }

            else -> {
                // A missing error_msg, or one for which b0.LJJJJIZL returns true, is replaced by
                // the default failure message.
                val errorMsg = payload.getString("error_msg")
                callback.invoke(
                    CashierResult(
                        code = CashierResultCode.FAIL,
                        message = if (errorMsg == null || b0.LJJJJIZL(errorMsg)) {
                            "selection page failed"
                        } else {
                            errorMsg
                        },
                    ),
                )
            }
        }
    }
}
