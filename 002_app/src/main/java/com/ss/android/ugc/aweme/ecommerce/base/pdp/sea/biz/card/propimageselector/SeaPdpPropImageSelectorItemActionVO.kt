/*
 * Describes one item action as a name and a free-form parameter map, both nullable.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.propimageselector

import app.ui.SerializedName

data class SeaPdpPropImageSelectorItemActionVO(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("params")
    val params: Map<String, Any>? = null,
)
