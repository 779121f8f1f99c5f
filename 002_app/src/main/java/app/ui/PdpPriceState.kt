/*
 * Holds a product page's price display data, both as formatted strings and as nullable raw Double
 * values, with currency placement options.
 */
package app.ui

import java.io.Serializable

/**
 * Java serialization also needs DisplayMode to be Serializable at runtime.
 */
data class PdpPriceState(
    val price: String,
    val originalPrice: String?,
    val rawOriginalPrice: Double?,
    val discountRate: String?,
    val promotionText: String?,
    val shippingStrategy: String?,
    val currency: String?,
    val symbolPosition: Int,
    val showCurrencySpace: Boolean,
    val currencySymbol: String?,
    val isRange: Boolean,
    val rangeMinPrice: Double?,
    val rangeMaxPrice: Double?,
    val rawCurrentPrice: Double?,
    val displayMode: DisplayMode
) : Serializable
