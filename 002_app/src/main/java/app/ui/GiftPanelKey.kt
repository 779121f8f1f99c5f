/*
 * Data class, so equality and hashing cover all five properties.
 */
package app.ui

data class GiftPanelKey(
    val name: String,
    val id: Long,
    val version: Long,
    val stats: AnchorPanelState,
    val extra: GiftExtra
)
