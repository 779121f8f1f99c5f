package app.ui

/**
 * checkout 点击上报参数
 * 用于 Cart/Checkout 点击按钮的埋点上报
 */
data class CartCheckoutClickTrackParams(
    val checkoutType: String,
    val checkoutDestination: String,
    val checkoutLineCount: Long?,
    val checkoutItemCount: Long?,
    val totalAmount: String?,
    val currency: String?,
    val url: String?,
    val shopId: String?,
    val shopName: String?,
    val spuId: String?,
    val acshopProductId: String?,
    val shopifyUpid: String?,
    val shopifyVariantId: String?,
    val trackNowTime: Long?,
    val productListJson: String?,
    val openLoopUcpParamsJson: String?,
    val cartPageInstanceId: String?
)
