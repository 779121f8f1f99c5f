/*
 * Immutable data for one feature row: icon, text, and an optional phrase to paint with a gradient.
 */
package app.ui

import androidx.annotation.DrawableRes

data class FeatureItem2(
    @DrawableRes val iconRes: Int,
    val text: String,
    val useGradient: Boolean,
    val gradientText: String?
) {
    override fun toString(): String =
        "FeatureItem(iconRes=$iconRes, text=$text, useGradient=$useGradient, gradientText=$gradientText)"
}
