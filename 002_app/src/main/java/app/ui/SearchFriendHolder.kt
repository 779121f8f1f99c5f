/*
 * Card setup for a search friend cell, labelled by the cell's toString.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.ffp.ui.search.SearchFriendCell

class SearchFriendHolder(cell: SearchFriendCell) : BaseCardConfig() {
  override var labelProvider: () -> String = { cell.toString() }
  override val cardListener: CardListener = SearchFriendCardListener(cell, 2)
}
