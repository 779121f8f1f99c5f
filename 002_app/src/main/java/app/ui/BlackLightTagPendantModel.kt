/*
 * Holds the optional style and placement values for one tag pendant: colors, rich text, corners,
 * border, padding, anchor and offset.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.CommonColor
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

/**
 * Every field defaults to null, so any subset may be given.
 */
data class BlackLightTagPendantModel(
    val bgColor: CommonColor? = null,
    val richText: ECRichText? = null,
    val cornerRadius: Int? = null,
    val cornerPosition: List<Int>? = null,
    val borderWidth: Int? = null,
    val borderColor: CommonColor? = null,
    val padding: List<Int>? = null,
    val anchorX: Int? = null,
    val anchorY: Int? = null,
    val offsetX: Int? = null,
    val offsetY: Int? = null,
)
