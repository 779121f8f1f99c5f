package app.ui

/**
 * 不符合条件的结果，携带原因与原始数据
 */
data class Ineligible(
    val reason: IneligibleReason,
    val raw: ProductInfo3?
) : PanelEffect()
