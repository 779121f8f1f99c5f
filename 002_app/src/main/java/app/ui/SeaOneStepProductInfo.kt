/*
 * Holds the price data, promotion labels and waist banner shown for a product; every field
 * defaults to null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLabelVO
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaSkuPanelWaistBanner

data class SeaOneStepProductInfo (
    val priceData : PriceData? = null,
    val promotionLabelInfo: PromotionLabelVO? = null,
    val skuPanelWaistBanner: SeaSkuPanelWaistBanner? = null
)
