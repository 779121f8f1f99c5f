/*
 * Holds one text color per tag placement, chosen the same way as the background color.
 */
package app.ui

data class FcpStandardTagTextColor(
    val plain: Any? = null,
    val avatar: Any? = null,
    val bottom: Any? = null,
)
