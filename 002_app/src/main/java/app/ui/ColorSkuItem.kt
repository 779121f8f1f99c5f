/*
 * Immutable model of one colour-style SKU value shown in the option list.
 */
package app.ui

data class ColorSkuItem(
    val name: String,
    val imageUrl: String,
    val isAvailable: Boolean,
    val variantId: String?,
    val variantPrice: String?
)
