package app.ui

/**
 * IAP 支付错误事件，携带具体的支付结果。
 */
data class IapError(
    val iapResult: PaymentResult4,
    override val sourceScene: IapPipelineType
) : AbstractPanelEvent()
