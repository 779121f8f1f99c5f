/*
 * Bundles eight layout values; equality and hashing compare all eight, so it can serve as a key.
 */
package app.ui

data class ResolvedAroundLayoutKey(
    val token: String,
    val occurrence: Int,
    val offset: Int,
    val reservedWidthPx: Int,
    val reservedHeightPx: Int,
    val contentOnLeft: Boolean,
    val wrapEnabled: Boolean,
    val placeAfterText: Boolean
)
