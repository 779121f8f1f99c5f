/*
 * CheckoutResult payload for a downgraded payment result that carries payload status and messages;
 * errorCode defaults to PAYLOAD_ESCALATION unless a caller supplies one.
 */
package app.ui

data class PaymentResultDowngrade(
    val errorCode: String = "PAYLOAD_ESCALATION",
    val errorMessage: String,
    val payloadStatus: String,
    val payloadMessages: String,
    val paymentMethod: String,
    val orderAmount: String,
    val placeOrderSessionId: String,
    val checkoutId: String,
    val paymentDurationMs: String,
    val isOneStepCheckout: Int
) : CheckoutResult()
