/*
 * Wraps a checkout data source and turns each create, update and complete response into a
 * UcpResult. Successes are parsed into a CheckoutSession, and failures become Failure2 holding the
 * parser's error result tagged with the matching CheckoutAction. Create and update results then
 * pass through forceEcpOverride, which reads a stored flag on every call; completion results do
 * not. Every data source call gets the same config. Update and complete also need a checkout id
 * and the previous session returned by an earlier call.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.UcpMessage

class CheckoutRepository(
    val id: Int,
    private var config: ShopifyCheckoutConfig,
    private val dataSource: CheckoutDataSource,
    private val parser: CheckoutSessionParser
) {
    suspend fun createCheckout(
        cart: CheckoutIntent,
        buyer: CheckoutStoredUserAddress
    ): UcpResult<CheckoutSession> {
        // The result is either CheckoutSuccess or CheckoutFailure, and the when handles both cases
        // without an else branch.
        val r = dataSource.createCheckout(config, cart, buyer)
        return when (r) {
            is CheckoutSuccess -> {
                val session = parser.parseCreated(r.data)
                // Applying the override here lets the debug flag turn a freshly created session
                // into an escalation case.
                Success2(forceEcpOverride(session))
            }
            is CheckoutFailure -> Failure2(parser.buildErrorResult(CheckoutAction.CREATE_CHECKOUT, r.exception))
        }
    }

    // Debug switch: marks a session that has a continue URL as needing escalation.
    private fun forceEcpOverride(session: CheckoutSession): CheckoutSession {
        // The comparison is exact and case-sensitive, and a missing key falls back to "false". So
        // a stored "TRUE" or "1" leaves the session unchanged.
        val overrideEnabled = KeyValueStore4.store.getString(
            "ucp_demo.checkout.force_fallback_ecp",
            "false"
        ) == "true"
        if (!overrideEnabled) return session

        val base = session.continueUrl
        // Only sessions with a non-blank continue URL are rewritten; null, empty or
        // whitespace-only URLs pass through as they are.
        if (base.isNullOrBlank()) return session

        val msg = UcpMessage("error", null, null, "[DEBUG] force ECP", "requires_buyer_input", null)

        val sb = StringBuilder()
        sb.append("forceEcp: override session -> requires_escalation continueUrl=")
        sb.append(session.continueUrl)

        // The debug message goes first, and null messages count as empty. For example, a session
        // with two messages comes back with three, starting with the debug one.
        val prepended = listOf(msg) + (session.messages ?: emptyList())

        // copy keeps every other field of the parsed session; only status and messages change.
        return session.copy(
            status = "requires_escalation",
            messages = prepended
        )
    }

    suspend fun updateCheckout(
        checkoutId: String,
        cart: CheckoutIntent,
        buyer: CheckoutStoredUserAddress,
        previousSession: CheckoutSession
    ): UcpResult<CheckoutSession> {
        val r = dataSource.updateCheckout(config, checkoutId, cart, buyer, previousSession)
        return when (r) {
            is CheckoutSuccess -> {
                val session = parser.parseUpdated(r.data)
                Success2(forceEcpOverride(session))
            }
            is CheckoutFailure -> Failure2(parser.buildErrorResult(CheckoutAction.UPDATE_CHECKOUT, r.exception))
        }
    }

    suspend fun completeCheckout(
        checkoutId: String,
        cart: CheckoutIntent,
        buyer: CheckoutStoredUserAddress,
        previousSession: CheckoutSession,
        paymentHandlerId: String,
        tokenCredentialType: String,
        billingAddress: BillingAddress2,
        vaultToken: String?,
        creditCardCredentialType: String
    ): UcpResult<CheckoutSession> {
        // vaultToken may be null and is passed on as it is, together with the payment handler and
        // credential types.
        val r = dataSource.completeCheckout(
            config = config,
            checkoutId = checkoutId,
            cart = cart,
            buyer = buyer,
            previousSession = previousSession,
            paymentHandlerId = paymentHandlerId,
            tokenCredentialType = tokenCredentialType,
            billingAddress = billingAddress,
            vaultToken = vaultToken,
            creditCardCredentialType = creditCardCredentialType
        )
        return when (r) {
            is CheckoutSuccess -> {
                // The completed result is returned without forceEcpOverride, so the debug flag
                // never changes a completed order.
                val order = parser.parseCompleted(r.data)
                Success2(order)
            }
            is CheckoutFailure -> Failure2(parser.buildErrorResult(CheckoutAction.COMPLETE_CHECKOUT, r.exception))
        }
    }
}
