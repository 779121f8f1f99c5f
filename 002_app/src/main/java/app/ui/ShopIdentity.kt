/*
 * Shop fields resolved from pass-through values, used to fill each cart-add payload.
 */
package app.ui

internal data class ShopIdentity(
    val externalShopId: String,
    val shopName: String,
    val shopDomain: String,
    val domainForDisplay: String,
    val shopLogoUrl: String?,
)
