/*
 * Holds the outcome of a failed payment, with paymentStatus fixed at "0". Equality, hashing and
 * text form cover every property, including paymentStatus.
 */
package app.ui

/**
 * The eleven constructor values plus paymentStatus make twelve properties, and all twelve take
 * part in equals, hashCode and toString.
 */
class PaymentResultFailure(
    val orderAmount: String,
    val isOneStepCheckout: Int,
    val paymentMethod: String,
    val errorCode: String,
    val errorMessage: String,
    val placeOrderSessionId: String,
    val checkoutId: String,
    val checkoutType: String,
    val payloadStatus: String,
    val payloadMessages: String,
    val paymentDurationMs: Long
) : CheckoutResult3() {
    /**
     * This value is fixed and is not a constructor parameter, so every instance carries "0".
     * Comparing it in equals therefore never separates two failures.
     */
    val paymentStatus: String = "0"

    /**
     * Properties are compared in a different order from the constructor, but all twelve are
     * checked, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final unless marked open, and this one is not, so this check only
        // passes for a PaymentResultFailure.
        if (other !is PaymentResultFailure) return false
        if (orderAmount != other.orderAmount) return false
        if (paymentMethod != other.paymentMethod) return false
        if (paymentStatus != other.paymentStatus) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false
        if (paymentDurationMs != other.paymentDurationMs) return false
        if (placeOrderSessionId != other.placeOrderSessionId) return false
        if (checkoutId != other.checkoutId) return false
        if (checkoutType != other.checkoutType) return false
        if (payloadStatus != other.payloadStatus) return false
        if (payloadMessages != other.payloadMessages) return false
        if (isOneStepCheckout != other.isOneStepCheckout) return false
        return true
    }

    /**
     * Builds the hash in the same property order that equals uses, so equal objects always give
     * equal hashes. Overflow in the multiply-by-31 steps wraps around silently.
     */
    override fun hashCode(): Int {
        var result = orderAmount.hashCode()
        result = 31 * result + paymentMethod.hashCode()
        result = 31 * result + paymentStatus.hashCode()
        result = 31 * result + errorCode.hashCode()
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + paymentDurationMs.hashCode()
        result = 31 * result + placeOrderSessionId.hashCode()
        result = 31 * result + checkoutId.hashCode()
        result = 31 * result + checkoutType.hashCode()
        result = 31 * result + payloadStatus.hashCode()
        result = 31 * result + payloadMessages.hashCode()
        // The Int flag is added as-is, so isOneStepCheckout values 0 and 1 change the final hash
        // by exactly 1.
        result = 31 * result + isOneStepCheckout
        return result
    }

    /**
     * Lists the properties in the order that equals compares them, not in constructor order.
     */
    override fun toString(): String {
        return "PaymentResultFailure(orderAmount=$orderAmount, paymentMethod=$paymentMethod, paymentStatus=$paymentStatus, errorCode=$errorCode, errorMessage=$errorMessage, paymentDurationMs=$paymentDurationMs, placeOrderSessionId=$placeOrderSessionId, checkoutId=$checkoutId, checkoutType=$checkoutType, payloadStatus=$payloadStatus, payloadMessages=$payloadMessages, isOneStepCheckout=$isOneStepCheckout)"
    }
}
