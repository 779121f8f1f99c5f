/*
 * Price texts for one product; original and discount texts may be null.
 */
package app.ui

public data class CheckoutProductPriceDisplayState(
    val currentPriceText: String?,
    val originalPriceText: String?,
    val discountText: String?,
)
