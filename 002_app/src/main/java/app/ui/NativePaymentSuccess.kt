/*
 * Immutable CheckoutResult payload for a completed native payment; paymentStatus defaults to "1"
 * unless a caller supplies one.
 */
package app.ui

data class NativePaymentSuccess(
    val orderId: String,
    val orderAmount: String,
    val paymentMethod: String,
    val paymentStatus: String = "1",
    val pageName: String,
    val placeOrderSessionId: String,
    val checkoutId: String,
    val checkoutType: String,
    val paymentDurationMs: String,
    val isOneStepCheckout: Int
) : CheckoutResult()
