package app.ui

/**
 * 购物车确认结果上报参数。
 */
data class CartConfirmResultTrackParams(
    val isSuccess: Boolean,
    val pageName: String,
    val spuId: String?,
    val acshopProductId: String?,
    val shopId: String?,
    val shopifyUpid: String?,
    val shopifyVariantId: String?,
    val shopName: String?,
    val hasSelectedVariant: Boolean?,
    val productPrice: String?,
    val currency: String?,
    val quantity: Long?,
    val trackNowTime: Long?,
    val productListJson: String?,
    val openLoopUcpParamsJson: String?
)
