package app.ui

/** 当前选中钻石“档位”的价格信息（用于构造多币种展示内容）。 */
data class SelectedDiamondPrice(
    val priceAmountMicros: Long,
    val price: String?,
    val priceCurrencyCode: String?
)
