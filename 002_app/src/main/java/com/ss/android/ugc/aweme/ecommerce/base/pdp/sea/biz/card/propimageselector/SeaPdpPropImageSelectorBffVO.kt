/*
 * Carries a property selector card's data: the property id, one representative product item and
 * the selectable items, all nullable with null defaults.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.propimageselector

import app.ui.CardData2
import app.ui.SerializedName

data class SeaPdpPropImageSelectorBffVO(
    @SerializedName("prop_id")
    val propId: String? = null,
    //代表商品
    @SerializedName("product_item")
    val productItem: SeaPdpPropImageSelectorItemVO? = null,
    //选型item
    @SerializedName("items")
    val items: List<SeaPdpPropImageSelectorItemVO>? = null,
) : CardData2()
