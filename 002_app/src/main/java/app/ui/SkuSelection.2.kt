/*
 * The chosen SKU. Subscriptions fill tierId and developerDiscountRate; beans fill the token
 * fields.
 */
package app.ui

data class SkuSelection(
    val tierId: String?,
    val skuType: ProductType,
    val tokenType: String? = null,
    val tokenAmount: Int? = null,
    val developerDiscountRate: String? = null,
    val accessPassEndTime: Long? = null,
)
