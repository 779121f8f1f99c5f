/*
 * List item base whose final diff checks use equals for both identity and content, and never give
 * a change payload.
 */
package app.ui

open class DiffableItem2 : ListItem2 {
    var isSelected = false
    var position = -1
    var groupPosition = -1
    var childPosition = -1
    val fixedPosition = -1

    final override fun areItemTheSame(other: ListItem2) = other == this

    final override fun areContentsTheSame(other: ListItem2) = other == this

    final override fun getChangePayload(other: ListItem2): Any? = null
}
