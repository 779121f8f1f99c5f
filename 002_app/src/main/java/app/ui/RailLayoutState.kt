/*
 * Holds one rail view with the pixel sizes used to place it.
 */
package app.ui

import android.view.View

data class RailLayoutState(
    val content: View,
    val railWidthPx: Int,
    val groupGapPx: Int,
    val edgeInsetPx: Int,
    val bottomMarginPx: Int = 0
)
