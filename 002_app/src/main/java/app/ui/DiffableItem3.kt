/*
 * Base list item for diffing: identity is itemId alone, and content equality adds title, detail
 * and selected.
 */
package app.ui

abstract class DiffableItem3(
  val itemId: Long,
  val title: String,
  val detail: String,
  val sortKey: Long,
  val selected: Boolean,
  val action: () -> Unit
) : ListItem2 {

  final override fun areItemTheSame(other: ListItem2): Boolean {
    return other is DiffableItem3 && itemId == other.itemId
  }

  /**
   * sortKey and action are not compared here.
   */
  final override fun areContentsTheSame(other: ListItem2): Boolean {
    return other is DiffableItem3 && itemId == other.itemId && title == other.title && selected == other.selected && detail == other.detail
  }

  /**
   * Always null, so no partial-change payload is offered.
   */
  final override fun getChangePayload(other: ListItem2): Any? {
    return null
  }
}
