package app.ui

/** 汇率信息（用于多币种展示）。 */
data class FxConversionRate(
    val rate: Long,
    val rateDecimalPosition: Int,
    val toCurrency: String,
    val toCurrencyShowForm: String,
    val postConversionPrecision: Int
)
