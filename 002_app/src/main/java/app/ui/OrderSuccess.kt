/*
 * Immutable success event holding order, product, quantity and optional user id, printed
 * compactly.
 */
package app.ui

data class OrderSuccess(
    val orderId: String,
    val productId: String,
    val quantity: Int,
    val userId: String?
) : OrderEvent() {

    override fun toString(): String =
        "Success(orderId=$orderId, productId=$productId, quantity=$quantity, userId=$userId)"
}
