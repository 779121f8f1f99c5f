/*
 * Billing address fields plus a display title and subtitle, each nullable and null by default, so
 * partial addresses fit.
 */
package app.ui

data class CashierBillingAddress(
    val country: String? = null,
    val state: String? = null,
    val city: String? = null,
    val streetAddress: String? = null,
    val postalCode: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val displayTitle: String? = null,
    val displaySubtitle: String? = null
)
