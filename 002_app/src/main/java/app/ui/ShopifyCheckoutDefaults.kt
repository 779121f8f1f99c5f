/*
 * Default card instrument, shipping fulfillment and payment handler values for Shopify checkout.
 * Calling the constructor with no arguments gives the same values as DEFAULT, and copy can replace
 * single fields.
 */
package app.ui

data class ShopifyCheckoutDefaults(
    val instrumentId: String = "instrument_1",
    val instrumentType: String = "card",
    val fulfillmentMethodType: String = "shipping",
    val defaultHandlerId: String = "shopify.card",
    val defaultCredentialType: String = "shopify_token"
) {
    companion object {
        /**
         * The values are written out again here, so changing a constructor default does not change
         * DEFAULT unless it is edited here too.
         */
        val DEFAULT = ShopifyCheckoutDefaults(
            instrumentId = "instrument_1",
            instrumentType = "card",
            fulfillmentMethodType = "shipping",
            defaultHandlerId = "shopify.card",
            defaultCredentialType = "shopify_token"
        )
    }
}
