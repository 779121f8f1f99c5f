/*
 * Carries a checkout status with an optional payment info string and an optional error message.
 */
package app.ui

data class PaymentInfo2(
    val result: CheckoutStatus2,
    val paymentInfoString: String? = null,
    val errorMsg: String? = null
) {
    override fun toString(): String =
        "PaymentInfo(result=$result, paymentInfoString=$paymentInfoString, errorMsg=$errorMsg)"
}
