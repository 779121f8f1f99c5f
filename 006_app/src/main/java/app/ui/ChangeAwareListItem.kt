/*
 * A list row identified by id. Its contents count as equal when id, state and both detail lists
 * match.
 */
package app.ui

class ChangeAwareListItem(
    val id: String,
    val detail: ItemList4<GameplayPresetDetail>,
    val secondDetail: ItemList4<GameplayPresetSummary>,
    val state: Int,
    val payload: ChatMessage2,
) : ListItem2 {
    override fun areItemTheSame(other: ListItem2): Boolean {
        return other is ChangeAwareListItem && other.id == id
    }

    override fun areContentsTheSame(other: ListItem2): Boolean {
        if (other !is ChangeAwareListItem) return false
        val a = other
        val b = this
        // The payload message is not compared, so changing only the payload does not make the row
        // rebind.
        return a.id == b.id && a.state == b.state && a.detail == b.detail && a.secondDetail == b.secondDetail
    }

    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }
}
