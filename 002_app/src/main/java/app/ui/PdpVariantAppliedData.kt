/*
 * Variant id and price, either of which may be null, plus an availability flag.
 */
package app.ui

internal data class PdpVariantAppliedData(
    val variantId: String?,
    val variantPrice: String?,
    val isAvailable: Boolean,
)
