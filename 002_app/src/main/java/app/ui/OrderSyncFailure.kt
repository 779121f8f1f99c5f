/*
 * CheckoutResult payload describing a failed order sync; errorCode defaults to
 * PREPARE_ORDER_SYNC_FAILED, and the common parameters may be null.
 */
package app.ui

data class OrderSyncFailure(
    val source: String,
    val errorCode: String = "PREPARE_ORDER_SYNC_FAILED",
    val errorMessage: String,
    val placeOrderSessionId: String,
    val checkoutId: String,
    val isOneStepCheckout: Int,
    val ecpSource: String,
    val ecpCommonParams: EcpCheckoutCommonParams?,
    val checkoutType: String
) : CheckoutResult()
