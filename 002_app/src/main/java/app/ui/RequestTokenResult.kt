/*
 * Holds the outcome of a payment-token request, with success kept as an Int. Equality, hashing and
 * text form cover all eight constructor properties.
 */
package app.ui

/**
 * Unlike the payment result classes, this one has no fixed paymentStatus, so its properties are
 * exactly the constructor values.
 */
class RequestTokenResult(
    val errorCode: String,
    val errorMessage: String,
    val placeOrderSessionId: String,
    val success: Int,
    val duration: Long,
    val checkoutId: String,
    val paymentMethod: String,
    val isOneStepCheckout: Int
) : CheckoutResult3() {
    /**
     * Compares success and duration first, then the strings and the flag, and returns false at the
     * first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestTokenResult) return false
        if (success != other.success) return false
        if (duration != other.duration) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false
        if (placeOrderSessionId != other.placeOrderSessionId) return false
        if (checkoutId != other.checkoutId) return false
        if (isOneStepCheckout != other.isOneStepCheckout) return false
        if (paymentMethod != other.paymentMethod) return false
        return true
    }

    /**
     * The hash starts from the success Int itself. For example, with success = 1 and duration =
     * 0L, the second step gives 31 * 1 + 0 = 31, and each later property is folded in the same
     * way.
     */
    override fun hashCode(): Int {
        var result = success
        result = 31 * result + duration.hashCode()
        result = 31 * result + errorCode.hashCode()
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + placeOrderSessionId.hashCode()
        result = 31 * result + checkoutId.hashCode()
        result = 31 * result + isOneStepCheckout
        result = 31 * result + paymentMethod.hashCode()
        return result
    }

    /**
     * Lists the properties in the order that equals compares them.
     */
    override fun toString(): String {
        return "RequestTokenResult(success=$success, duration=$duration, errorCode=$errorCode, errorMessage=$errorMessage, placeOrderSessionId=$placeOrderSessionId, checkoutId=$checkoutId, isOneStepCheckout=$isOneStepCheckout, paymentMethod=$paymentMethod)"
    }
}
