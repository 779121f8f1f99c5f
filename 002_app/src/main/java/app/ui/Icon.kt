/*
 * StyledText piece naming an icon resource and an optional tint identifier.
 */
package app.ui

import online.lihon.tiktok.R

data class Icon(
    val tuxIconIdentifier: Int = R.raw.icon_color_verified_badge,
    val tuxTintColorIdentifier: Int? = null
) : StyledText
