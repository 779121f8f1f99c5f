/*
 * Holds a SKU's stock-out state and message, both null by default.
 */
package app.ui

data class StockInfo(
    val skuStockState: StockOutState? = null,
    val noStockMsg: String? = null
)
