/*
 * Holds the padding, stroke, corner, background, font, text color and dot drawable values for a
 * disclaimer bubble; a null color attribute means that color is not set.
 */
package app.ui

private data class DisclaimerMetrics(
    val bubblePaddingStartDp: Int,
    val bubblePaddingEndDp: Int,
    val bubbleDrawType: Int,
    val bubbleStrokeColorAttr: Int?,
    val bubbleStrokeWidthDp: Float,
    val bubbleCornerRadiusDp: Float,
    val bubbleBackgroundColorAttr: Int?,
    val titleFont: Int,
    val contentFont: Int,
    val contentTextColorAttr: Int,
    val dotDrawableRes: Int,
)
