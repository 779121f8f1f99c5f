/*
 * CheckoutResult payload reporting a precondition outcome with its error details, core state and
 * payload status; every field must be supplied.
 */
package app.ui

data class PreconditionResult(
    val result: String,
    val errorCode: String,
    val errorMessage: String,
    val placeOrderSessionId: String,
    val checkoutId: String,
    val paymentDurationMs: String,
    val isOneStepCheckout: Int,
    val coreState: String,
    val payloadStatus: String,
    val payloadMessages: String
) : CheckoutResult()
