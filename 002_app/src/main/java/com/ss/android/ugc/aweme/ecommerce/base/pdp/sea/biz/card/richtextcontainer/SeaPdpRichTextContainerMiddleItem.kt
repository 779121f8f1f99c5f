/*
 * Immutable middle item of a rich-text container, holding optional rich text, a top space and
 * string-keyed actions, all nullable and defaulting to null.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.richtextcontainer

import X._02u2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.vo.SeaPdpAction
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

data class SeaPdpRichTextContainerMiddleItem(@JvmField @field:_02u2(value = "rich_text") val richText: ECRichText? = null, @JvmField @field:_02u2(value = "top_space") val topSpace: Float? = null, @JvmField @field:_02u2(value = "action") val action: Map<String, SeaPdpAction>? = null)
