/*
 * Holds the bubble and promotion values reported with order-submit tracking.
 */
package app.ui

data class PlaceOrderBubbleTrackInfo(
    val bubbleType: String?,
    val isPayBubble: Int,
    val promotionType: String?
)
