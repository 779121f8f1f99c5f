/*
 * Holds the immutable state of the SKC panel header: header images, price data, a hidden-price
 * tip, a promotion label and keyboard visibility.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.skc

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLabelVO
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import app.ui.JediState
import app.ui.PriceData

/**
 * Because every field has a default, the header widget can build the initial state with no
 * arguments.
 */
data class SeaPdpSkcPanelHeaderState(val headerImgList: List<Image>? = null,
                                     val seaPdpProductPriceData: PriceData? = null,
                                     val hidePriceTip: String? = null,
                                     val promotionDealVO: PromotionLabelVO? = null,
                                     val keyBoardVisibility: Boolean = false
) :
    JediState
