/*
 * Base behavior that compares both identity and contents through equals, which subclasses may
 * override.
 */
package app.ui

open class ContentItemBehavior : ListItem2 {
    override fun areItemTheSame(other: ListItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: ListItem2): Boolean {
        return other == this
    }
}
