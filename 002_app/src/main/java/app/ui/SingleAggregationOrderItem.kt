/*
 * List item wrapping one optional AggregationOrderInfo under fixed group and item ids. Any two
 * instances count as the same item, and content equality and hash use only that info.
 */
package app.ui

class SingleAggregationOrderItem(
    val aggregationOrderVO: AggregationOrderInfo? = null,
) : BaseItem() {
    private val groupId: String = "shop_orders_new"
    private val itemId: String = "shop_orders_new_single_item"
    /**
     * Other instances always match; any other type is left to BaseItem's rule.
     */
    override fun areItemTheSame(next: ListItem2<*>): Boolean {
        if (next is SingleAggregationOrderItem) {
            return true
        }
        // Only reached for other types, since every SingleAggregationOrderItem has already
        // returned true above.
        return super.areItemTheSame(next)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleAggregationOrderItem) return false

        if (aggregationOrderVO != other.aggregationOrderVO) return false

        return true
    }

    override fun getGroupId(): String {
        return groupId
    }

    override fun getItemId(): String {
        return itemId
    }

    /**
     * The let block only copies the nullable info's hash into byModelClass, with null giving 0, so
     * equal infos give equal hashes.
     */
    override fun hashCode(): Int {
        var byModelClass: Int
        aggregationOrderVO.let {
            byModelClass = it?.hashCode() ?: 0
        }

        return byModelClass
    }

    /**
     * The label uses SingleAggregationOrderVO rather than the class name.
     */
    override fun toString(): String {
        return buildString {
            append("SingleAggregationOrderVO(aggregationOrderVO=").append(aggregationOrderVO)
            append(")")
        }
    }
}
