package app.ui

/**
 * Price snapshot of a cart SKU.
 */
data class CartSkuPriceSnapshot(
    val price: Long?,
    val compareAtPrice: Long?,
)
