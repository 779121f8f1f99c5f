/*
 * List item carrying an optional title and a list of AggregationOrderInfo entries. For diffing,
 * any two AggregationOrderModule instances count as the same item, content sameness uses value
 * equals over both fields, and no change payload is ever produced.
 */
package app.ui

class AggregationOrderModule(
    val title: String?,
    val aggregationOrderVOList: List<AggregationOrderInfo>,
) : ListItem2<AggregationOrderModule> {
    override fun areContentsTheSame(next: AggregationOrderModule): Boolean {
        return next == this
    }

    /**
     * Returns true for every other AggregationOrderModule, whatever its title or list. Any other
     * type falls through to equals, which rejects it.
     */
    override fun areItemTheSame(next: ListItem2<*>): Boolean {
        if (next is AggregationOrderModule) {
            return true
        }
        return next == this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AggregationOrderModule) return false

        if (title != other.title) return false
        if (aggregationOrderVOList != other.aggregationOrderVOList) return false

        return true
    }

    /**
     * Null means no partial-update payload is offered when contents differ.
     */
    override fun getChangePayload(next: AggregationOrderModule): Any? {
        return null
    }

    /**
     * A null title hashes as 0 and the list hashes by element. For example, a null title with a
     * list hash of 5 gives 31*0+5 = 5.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + aggregationOrderVOList.hashCode()
        return result
    }

    /**
     * The label reads AggregationOrderModuleVO and aggregationOrderModuleTitle rather than the
     * class and field names.
     */
    override fun toString(): String {
        return buildString {
            append("AggregationOrderModuleVO(aggregationOrderModuleTitle=").append(title)
            append(", aggregationOrderVOList=").append(aggregationOrderVOList)
            append(")")
        }
    }
}
