/*
 * List item that carries an empty-state mode and is matched only by reference identity.
 */
package app.ui

class EmptyPageDiffItem(val mode: EmptyStateType) : ListItem {
    override fun areItemTheSame(other: ListItem): Boolean {
        // No equals override exists, so two items with the same mode still count as different
        // items.
        return other == this
    }

    override fun getChangePayload(other: ListItem): Any? {
        return null
    }

    override fun areContentsTheSame(other: ListItem): Boolean {
        return other == this
    }
}
