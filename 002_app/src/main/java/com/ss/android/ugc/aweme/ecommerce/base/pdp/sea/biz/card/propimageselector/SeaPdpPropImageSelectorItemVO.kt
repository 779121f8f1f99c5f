/*
 * Models one selectable property value: its id, image, validity flag (true by default), badge and
 * named actions. isSelected and showDivider are @Transient view state that the selector view
 * holder sets through copy.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.propimageselector

import app.ui.SerializedName
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

data class SeaPdpPropImageSelectorItemVO(
    @SerializedName("prop_value_id")
    val propValueId: String? = null,
    @SerializedName("image")
    val image: Image? = null,
    @SerializedName("valid")
    val valid: Boolean = true,
    @SerializedName("badge")
    val badge: Image? = null,
    @SerializedName("action")
    val action: Map<String, SeaPdpPropImageSelectorItemActionVO>? = null,
    @Transient
    val isSelected: Boolean = false,
    @Transient
    val showDivider: Boolean = false,
)
