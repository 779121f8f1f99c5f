/*
 * List item base comparing contents by equality, with no change payload.
 */
package app.ui

abstract class BaseDiffItem2 : ListItem2 {
    override fun areContentsTheSame(other: ListItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }
}
