/*
 * A list item with no fields. It is not a data class, so both diff checks compare by reference and
 * give no payload.
 */
package app.ui

class IdentityDiffItem : ListItem {
    override fun areItemTheSame(diffItem: ListItem) = diffItem == this
    override fun areContentsTheSame(diffItem: ListItem) = diffItem == this
    override fun getChangePayload(diffItem: ListItem) = null
}
