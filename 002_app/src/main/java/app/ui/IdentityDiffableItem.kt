/*
 * A base list item whose identity and content checks are both plain equality, with no change
 * payload; subclasses cannot override them.
 */
package app.ui

/**
 * 自定义ListItem2[ListItem2.[areContentsTheSame、areItemTheSame]]
 */
open class IdentityDiffableItem : ListItem2 {

    final override fun areItemTheSame(newItem: ListItem2): Boolean {
        return newItem == this
    }

    final override fun areContentsTheSame(newItem: ListItem2): Boolean {
        return newItem == this
    }

    final override fun getChangePayload(newItem: ListItem2): Any? {
        return null
    }
}
