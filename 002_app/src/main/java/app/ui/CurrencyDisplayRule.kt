package app.ui

import java.util.Locale

/**
 * Pairs a symbol with its locale; symbolPosition is a raw Int.
 */
data class CurrencyDisplayRule(
    val symbol: String,
    val locale: Locale,
    /**
     * Where the currency symbol is placed in the formatted price.
     */
    val symbolPosition: Int,
    /**
     * Whether there should be a space between the number and the currency symbol.
     */
    val showCurrencySpace: Boolean
)
