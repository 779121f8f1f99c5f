/*
 * Applies a new rank to one contact's head cell and recomputes its rank strategy through
 * RankCalculator from the contact's selection and pinned status. State is read via stateProvider
 * and written via stateUpdater only when a cell actually changed.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact

/**
 * Updates contact ranks in the state after rank calculation.
 */
class ContactRankUpdater(
    private val stateProvider: () -> ContactListState,
    private val stateUpdater: ((ContactListState) -> ContactListState) -> Unit
) : ContactRankListener {

    override fun onContactRankChanged(newRank: Int, contact: IMContact) {
        val currentState = stateProvider()
        val currentItems = currentState.items ?: return
        var changed = false

        val updatedItems = currentItems.map { item ->
            if (item is HeadCellItem && item.contact == contact && item.rank != newRank) {
                val rankStrategy = RankCalculator.calculate(
                    contact = item.contact,
                    isSelected = currentState.selectedContacts.contains(item.contact),
                    isTopPinned = item.pinned,
                    rank = newRank
                )
                changed = true

                item.copy(
                    rank = newRank, 
                    rankInfo = item.rankInfo.copy(rankStrategy = rankStrategy)
                )
            } else {
                item
            }
        }
        
        // Skipping the update when nothing matched avoids pushing an identical state; updatedItems
        // comes from the snapshot read at the start.
        if (changed) {
            stateUpdater { it.copy(items = updatedItems) }
        }
    }
}
