/*
 * One line item's SKU and quantity, plus a deleted flag defaulting to false.
 */
package app.ui

internal data class LineTerminalState(
    val lineItemId: String,
    val skuId: String,
    val quantity: Int,
    val deleted: Boolean = false
)
