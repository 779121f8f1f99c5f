/*
 * Holds a delegated payment's result; every field has a default, so an empty or error-only outcome
 * can be built.
 */
package app.ui

data class DelegatePaymentOutcome(
    val paymentMethodToken: String = "",
    val methodType: PaymentChannel = PaymentChannel.CCDC,
    val billingAddress: BillingAddress2? = null,
    val paymentMethodId: String = "",
    val instrumentId: String = "",
    val fpToken: String = "",
    val fpSession: String = "",
    val errorMsg: String? = null,
)
