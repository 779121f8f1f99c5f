/*
 * A DiffableItem3 with an extra id that diffing ignores; index becomes sortKey.
 */
package app.ui

class PlayDiffItem(
  itemId: Long,
  title: String,
  detail: String,
  index: Long,
  isSelected: Boolean,
  action: () -> Unit,
  val extraId: Long
) : DiffableItem3(itemId, title, detail, index, isSelected, action)
