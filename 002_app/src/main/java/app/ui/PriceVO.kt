/*
 * Carries display data for one price line. Only label and subLabel must be passed. The other
 * fields default to null, except showDivider and strikethrough, which default to false but are
 * still nullable.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

data class PriceVO(
    val label: ButtonVisibilityInfo?,
    val subLabel: String?,
    val price: Price? = null,
    val priceValue: Int? = null,
    val priceStyle: Int? = null,
    val fontSize: Int? = null,
    val richText: ECRichText? = null,
    val subtitle: String? = null,
    val sortOrder: Int? = null,
    val showDivider: Boolean? = false,
    val tag: TagVO? = null,
    val strikethrough: Boolean? = false,
    val maxLines: Int? = null
)
