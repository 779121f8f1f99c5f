package app.ui

/**
 * 短剧支付事件
 *
 * @property createOrderParams 创建订单参数
 * @property iapTrackingData IAP 追踪数据
 * @property isOneTimePay 是否为一次性支付
 * @property purchaseOption 购买选项
 * @property mpParams MP 参数
 * @property mode 支付模式
 * @property payStageCallback 支付阶段回调
 */
data class PgcIapShortDramaPayEvent(
    val createOrderParams: Map<String, Any>,
    val iapTrackingData: Map<String, Any>,
    val isOneTimePay: Boolean,
    val purchaseOption: Map<String, Any>?,
    val mpParams: Map<String, Any>?,
    val mode: Int,
    val payStageCallback: PaymentCallback3?
)
