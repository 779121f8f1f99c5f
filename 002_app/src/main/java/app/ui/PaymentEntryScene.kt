package app.ui

/**
 * 支付入口的场景
 */
data class PaymentEntryScene(
    val source: String?,
    val entryMode: String?
)
