/*
 * List item compared by data-class equality, so equal mockData means the same item, and no change
 * payload is produced.
 */
package app.ui

data class CreatorSplitTitleItem(
    val mockData: ListItem2? = null,
): ListItem2 {
    override fun areItemTheSame(newItem: ListItem2) =
        newItem == this

    override fun areContentsTheSame(newItem: ListItem2): Boolean {
        return newItem == this
    }

    override fun getChangePayload(oldItem: ListItem2): Any? {
        return null
    }
}
