/*
 * Holds the outcome of a successful payment, with paymentStatus fixed at "1". Equality, hashing
 * and text form cover every property, including that constant.
 */
package app.ui

/**
 * The eight constructor values plus paymentStatus make nine properties, and all nine are used by
 * equals, hashCode and toString.
 */
class PaymentResultSuccess(
    val paymentDurationMs: Long,
    val orderId: String,
    val orderAmount: String,
    val paymentMethod: String,
    val placeOrderSessionId: String,
    val isOneStepCheckout: Int,
    val checkoutId: String,
    val checkoutType: String
) : CheckoutResult3() {
    /**
     * This value is fixed and is not a constructor parameter, so every success reports "1", which
     * sets it apart from the "0" in PaymentResultFailure.
     */
    val paymentStatus: String = "1"

    /**
     * Checks all nine properties, in an order that starts with orderId, and returns false at the
     * first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentResultSuccess) return false
        if (orderId != other.orderId) return false
        if (orderAmount != other.orderAmount) return false
        if (paymentMethod != other.paymentMethod) return false
        if (paymentStatus != other.paymentStatus) return false
        if (paymentDurationMs != other.paymentDurationMs) return false
        if (placeOrderSessionId != other.placeOrderSessionId) return false
        if (checkoutId != other.checkoutId) return false
        if (checkoutType != other.checkoutType) return false
        if (isOneStepCheckout != other.isOneStepCheckout) return false
        return true
    }

    /**
     * The hash starts from orderId and follows the same order as equals. paymentDurationMs is
     * folded in through its Long hashCode, and overflow wraps around.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + orderAmount.hashCode()
        result = 31 * result + paymentMethod.hashCode()
        result = 31 * result + paymentStatus.hashCode()
        result = 31 * result + paymentDurationMs.hashCode()
        result = 31 * result + placeOrderSessionId.hashCode()
        result = 31 * result + checkoutId.hashCode()
        result = 31 * result + checkoutType.hashCode()
        result = 31 * result + isOneStepCheckout
        return result
    }

    /**
     * Reports the properties in the order that equals checks them, not in constructor order.
     */
    override fun toString(): String {
        return "PaymentResultSuccess(orderId=$orderId, orderAmount=$orderAmount, paymentMethod=$paymentMethod, paymentStatus=$paymentStatus, paymentDurationMs=$paymentDurationMs, placeOrderSessionId=$placeOrderSessionId, checkoutId=$checkoutId, checkoutType=$checkoutType, isOneStepCheckout=$isOneStepCheckout)"
    }
}
