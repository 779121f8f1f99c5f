/*
 * Immutable right-hand data of a rich-text container: padding values, layout and show-mode codes,
 * an arrow flag and color, a custom icon, rich text, actions and spacing.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.richtextcontainer

import X._02u2
import com.ss.android.ugc.aweme.ecommerce.base.common.model.CommonColor
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.vo.SeaPdpAction
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

/**
 * Every field is nullable with a null default, so readers must handle absence; each field carries
 * a _02u2 annotation naming a snake_case key such as show_arrow.
 */
data class SeaPdpRichTextContainerRightData(@JvmField @field:_02u2(value = "padding") val padding: List<Float>? = null, @JvmField @field:_02u2(value = "layout") val layout: Int? = null, @JvmField @field:_02u2(value = "show_arrow") val showArrow: Boolean? = null, @JvmField @field:_02u2(value = "arrow_color") val arrowColor: CommonColor? = null, @JvmField @field:_02u2(value = "custom_icon") val customIcon: Icon? = null, @JvmField @field:_02u2(value = "rich_text") val richText: ECRichText? = null, @JvmField @field:_02u2(value = "action") val action: Map<String, SeaPdpAction>? = null, @JvmField @field:_02u2(value = "space") val space: Int? = null, @JvmField @field:_02u2(value = "show_mode") val showMode: Int? = null)
