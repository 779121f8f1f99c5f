/*
 * Price keys, their product ids and their currency codes, passed to MarketplaceFetchCallback.
 */
package app.ui

internal data class SubscriptionMarketplacePricingInput(
    val productIds: List<String>,
    val keys: List<PriceKey>,
    val keyToCurrencyCode: Map<PriceKey, String>
)
