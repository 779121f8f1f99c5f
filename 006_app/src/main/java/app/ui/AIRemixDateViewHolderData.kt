/*
 * Date list row: any two count as the same item, and contents match only when both fields are
 * equal.
 */
package app.ui

/**
 * Date ViewHolder data
 */
data class AIRemixDateViewHolderData(
    val createdAt: Long, val formattedTimestamp: String?
) : ListItem2 {
    override fun areItemTheSame(other: ListItem2): Boolean {
        return other is AIRemixDateViewHolderData
    }

    override fun areContentsTheSame(other: ListItem2): Boolean {
        return other == this
    }
}
