/*
 * Flat, all-nullable pendant style, with the light and dark background and border colors kept as
 * separate strings.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

data class TagPendantStyleConfig(
    val richText: ECRichText?,
    val bgColor: String?,
    val bgColorDark: String?,
    val borderColor: String?,
    val borderColorDark: String?,
    val borderWidth: Int?,
    val cornerRadius: Int?,
    val cornerPosition: List<Int>?,
    val padding: List<Int>?,
    val anchorX: Int?,
    val anchorY: Int?,
    val offsetX: Int?,
    val offsetY: Int?,
)
