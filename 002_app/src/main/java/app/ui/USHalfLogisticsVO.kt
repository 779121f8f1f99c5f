/*
 * Checkout logistics module with fixed group and item ids; areItemTheSame matches any other
 * instance, whatever its fields.
 */
package app.ui

data class USHalfLogisticsVO(
    val halfMainOrderInfoVO: HalfMainOrderInfo?,
    val aggregationOrderVO: AggregationOrderInfo?,
    val logisticsTitle: String?,
    val available: Boolean,
) : CheckoutModule() {
    override val groupId: String = "logistics_module"
    override val itemId: String = "logistics_item"

    override fun areItemTheSame(other: ListItem): Boolean = other is USHalfLogisticsVO
}
