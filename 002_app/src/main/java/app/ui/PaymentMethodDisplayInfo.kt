/*
 * Display details of one payment method; every field is optional.
 */
package app.ui

data class PaymentMethodDisplayInfo(
    val paymentMethodId: String? = null,
    val paymentMethodToken: String? = null,
    val displayName: String? = null,
    val brand: String? = null,
    val lastDigits: String? = null
)
