/*
 * Removes the given cart line ids and item ids through the service from ShopServiceLocator in a
 * single call, tagged with the payment-success reason, and returns once that call completes.
 */
package app.ui

internal class CartCleanupJob(
    private val orderId: String,
    private val shop: CheckoutTracker,
    private val lineIds: List<String>,
    private val itemIds: List<String>,
) {

    suspend fun run() {
        // The outcome of the removal is checked but not acted upon.
        when (
            ShopServiceLocator.getService().removeItems(
                cartLineIds = lineIds,
                reason = CartRemoveReason.PAYMENT_SUCCESS,
                itemIds = itemIds,
            )
        ) {
            is Success<List<CartLoadError>, Unit> -> {}
            is Failure<List<CartLoadError>, Unit> -> {}
        }
    }
}
