package app.ui

/**
 * Emitted when an SKU change begins or ends loading for a specific line item.
 */
data class CartSkuChangeLoading(
    val lineItemId: String,
    val loading: Boolean,
) : CartEffect
