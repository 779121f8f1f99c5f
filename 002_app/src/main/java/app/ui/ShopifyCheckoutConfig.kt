package app.ui

/**
 * Plain value holder, with equality and copy coming from the data class.
 */
data class ShopifyCheckoutConfig(
    val merchantDomain: String,
    val variantIdList: List<String>,
    val currency: String,
    val agentProfileUrl: String,
    val fraudHeaders: Map<String, String>
)
