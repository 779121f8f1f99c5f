/*
 * StyledText piece holding tag text plus text-color and background-color attribute identifiers.
 */
package app.ui

import online.lihon.tiktok.R

data class Tag(
    val content: String,
    val textColorTuxIdentifier: Int = R.attr.a2a,
    val backgroundTuxColorIdentifier: Int = R.attr.a0q
) : StyledText
