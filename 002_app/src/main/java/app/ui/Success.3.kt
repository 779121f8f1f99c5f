/*
 * BuildCredentialResult success case; every field is nullable and defaults to null.
 */
package app.ui

internal data class Success(
    val token: String? = null,
    val methodType: String? = null,
    val billingAddress: BillingAddress? = null,
    val paymentMethodId: String? = null,
    val instrumentId: String? = null,
): BuildCredentialResult()
