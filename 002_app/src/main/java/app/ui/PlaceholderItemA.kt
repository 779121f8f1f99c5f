/*
 * Singleton list item equal only to itself, with no change payload.
 */
package app.ui

object PlaceholderItemA : ListItem2 {
    override fun getChangePayload(u: ListItem2): Any? = null
    override fun areItemTheSame(u: ListItem2): Boolean = u == this
    override fun areContentsTheSame(u: ListItem2): Boolean = u == this
}
