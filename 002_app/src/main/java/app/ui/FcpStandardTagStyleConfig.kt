/*
 * Flat set of tag dimensions and already resolved Int colors, where null means unset. Unlike the
 * spec, it keeps no per-placement color choice.
 */
package app.ui

data class FcpStandardTagStyleConfig(
    val tagHeightDp: Int? = null,
    val tagTextSizeSp: String? = null,
    val tagPaddingStartDp: Int? = null,
    val tagPaddingEndDp: Int? = null,
    val tagMarginStartDp: Int? = null,
    val tagMarginEndDp: Int? = null,
    val tagCornerRadiusDp: Int? = null,
    val tagBackgroundColor: Int? = null,
    val tagTextColor: Int? = null,
)
