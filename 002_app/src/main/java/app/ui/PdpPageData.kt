package app.ui

import java.io.Serializable

// UI 模型 - PDP 数据层级
data class PdpPageData(
    val productId: String,
    val entrySpuImageUrls: List<String> = emptyList(),
    val shopHeader: ShopHeader?,
    val productMedia: ProductMedia?,
    val priceInfo: PriceInfo?,
    val titleRating: TitleRating?,
    val skuSelection: PdpSkuState?,
    val descriptionInfo: PdpDescriptionState?,
    val logisticsInfo: PdpLogisticsState?,
    val dealsInfo: PdpDealsState?,
    val reviewInfo: ReviewInfo?,
    val moreFromShop: ProductState = EmptyProductState,
    val bottomBar: PdpBottomBarState?
) : Serializable
