/*
 * Mock list item: any two MockMessageItem instances count as the same item, contents match only
 * when equal, and there is no change payload.
 */
package app.ui

class MockMessageItem : ListItem {
    override fun areContentsTheSame(other: ListItem): Boolean = other == this

    override fun areItemTheSame(other: ListItem): Boolean = other is MockMessageItem

    override fun getChangePayload(other: ListItem): Any? = null
}
