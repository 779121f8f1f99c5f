/*
 * Edits the featured gift panel state held by the panel's favorite view model. Adding moves a gift
 * from the candidate list into the favorite slots, removing moves it back, and moving reorders the
 * favorites. Each operation reads current state through getState_2, builds new lists from
 * copyToLinked and publishes them in one setState call. Add and remove also send tracking events
 * and call syncFavoriteList with the new favorites before the state changes; move only updates
 * state.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.business.dialog.v2.favorite.GiftFavoritePanelAssem
import com.bytedance.android.livesdk.gift.base.business.dialog.v2.favorite.GiftFavoriteViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.Collections
import java.util.LinkedList

/**
 * Every callback runs inside assem.favoriteViewModel2.run, so getState_2, setState and otherOffset
 * resolve against that view model.
 */
class FavoriteGiftController(val assem: GiftFavoritePanelAssem) : FavoriteGiftEvents {

    override fun addFavoriteGift(position: Int) {
        assem.favoriteViewModel2.run {
            // An out-of-range position is only logged here; the ListProtector.get calls below
            // still run with it.
            if (position >= getState_2().otherList.size) {
                LiveLogger.w("favoritegift", "EXCEED OTHER LIST BOUNDS, ERROR!")
            }
            LiveLogger.d(
                "favoritegift",
                "adding favorite gift from position $position: ${ListProtector.get(getState_2().otherList, position).name}"
            )
            val item = ListProtector.get(getState_2().otherList, position)
            val giftId = item.id
            // Position as shown in the list view: the list index minus otherOffset plus one, e.g.
            // index 5 with otherOffset 3 reports 3.
            val recyclerViewPos = position - otherOffset + 1
            val giftPrice = item.price
            // The click event is sent before the limit check, so it is recorded even when the add
            // is refused.
            val clickEvent = TrackEvents.create("edit_featured_area_candidate_gift_add")
            clickEvent.prepare()
            GiftPanelEventParams.fill(clickEvent)
            clickEvent.put(giftId, "gift_id")
            clickEvent.put(position, "actual_gift_position")
            clickEvent.put(recyclerViewPos, "gift_position")
            clickEvent.put(giftPrice, "gift_price")
            clickEvent.send()


            val favSize = getFavoriteSize()
            // With four or more favorites already counted, nothing is added and only the
            // favoriteMaxed state is updated.
            if (favSize >= 4) {
                setState { copy(favoriteMaxed = favoriteMaxed.action()) }
                return
            }
            val favoriteListNew = GiftFavoriteViewModel.copyToLinked(getState_2().favoriteList)
            val otherListNew = GiftFavoriteViewModel.copyToLinked(getState_2().otherList)
            val itemNew = ListProtector.get(getState_2().otherList, position).copy(type = FavoriteItemType.FAVORITE_ITEM)
            // Drops every candidate with the same id, so duplicates of the gift leave the
            // candidate list too.
            otherListNew.removeAll { it.id == itemNew.id }

            // Insert into the first empty favorite slot
            var foundAddedPosition: Int? = null
            // The labelled run lets the lambda stop the forEach at the first EMPTY_ITEM slot.
            run breaking@ {
                favoriteListNew.forEachIndexed { index, item ->
                    if (item.type == FavoriteItemType.EMPTY_ITEM) {
                        foundAddedPosition = index
                        return@breaking
                    }
                }
            }
            if (foundAddedPosition != null) {
                // Inserting at the empty slot's index pushes that slot and later entries one place
                // back; with no empty slot the gift is not placed in favorites.
                favoriteListNew.add(foundAddedPosition!!, itemNew)
            }

            // UPDATE MAX SIZE DETERMINED BY WHETHER DISABLED
            // or enabled based on new 4th position
            val newPosition = favoriteListNew.count {
                it.type == FavoriteItemType.FAVORITE_ITEM || it.type == FavoriteItemType.FAVORITE_DISABLED_ITEM
            }

            val id = itemNew.id
            val price = itemNew.price
            val successEvent = TrackEvents.create("edit_featured_area_candidate_gift_add_success")
            successEvent.prepare()
            GiftPanelEventParams.fill(successEvent)
            successEvent.put(id, "gift_id")
            successEvent.put(newPosition, "added_position")
            successEvent.put(price, "gift_price")
            successEvent.send()

            // Once four slots are filled, every remaining candidate is marked disabled so no more
            // can be picked.
            val isDisabled = newPosition >= 4
            val otherListUpdated = LinkedList(otherListNew.map { it.copy(isDisabled = isDisabled) })


            // Pushes the new favorite order out before the panel state is replaced.
            GiftFavoriteViewModel.syncFavoriteList(favoriteListNew)

            setState {
                copy(favoriteList = favoriteListNew, otherList = otherListUpdated)
            }
        }
    }

    override fun removeFavoriteGift(position: Int) {
        assem.favoriteViewModel2.run {
            // As in add, an out-of-range index is logged but the lookup still runs.
            if (position >= getState_2().favoriteList.size) {
                LiveLogger.w("favoritegift", "EXCEED FAV LIST BOUNDS, ERROR!")
            }

            LiveLogger.d(
                "favoritegift",
                "removing favorite gift from position $position: ${ListProtector.get(getState_2().favoriteList, position).name}"
            )
            val favoriteListNew = GiftFavoriteViewModel.copyToLinked(getState_2().favoriteList)
            val otherListNew = GiftFavoriteViewModel.copyToLinked(getState_2().otherList)

            val itemNew = ListProtector.get(getState_2().favoriteList, position).copy(type = FavoriteItemType.OTHER_ITEM)
            // Removes every favorite with this id, not just the entry at position.
            favoriteListNew.removeAll { it.id == itemNew.id }

            // Gifts flagged isAdded are not returned to the candidate list; others go in at index
            // 1, after the list's first entry.
            if (!itemNew.isAdded) {
                otherListNew.add(1, itemNew)
            }
            // With one fewer favorite the limit no longer applies, so all candidates are
            // re-enabled.
            val otherListUpdated = LinkedList(otherListNew.map { it.copy(isDisabled = false) })


            val id = itemNew.id
            val price = itemNew.price
            val deleteEvent = TrackEvents.create("edit_featured_area_gift_delete")
            deleteEvent.prepare()
            GiftPanelEventParams.fill(deleteEvent)
            deleteEvent.put(id, "gift_id")
            // The reported position is one-based.
            deleteEvent.put(position + 1, "gift_delete_position")
            deleteEvent.put(price, "gift_price")
            deleteEvent.send()


            GiftFavoriteViewModel.syncFavoriteList(favoriteListNew)
            setState { copy(favoriteList = favoriteListNew, otherList = otherListUpdated) }
        }
    }

    override fun moveFavoriteGift(startPosition: Int, endPosition: Int) {
        assem.favoriteViewModel2.run {
            val fromPosition = startPosition
            val toPosition = endPosition
            // Indices outside the favorite list end the move without any change.
            if (fromPosition < 0 || fromPosition > getState_2().favoriteList.size - 1) return
            if (toPosition < 0 || toPosition > getState_2().favoriteList.size - 1) return

            val items = GiftFavoriteViewModel.copyToLinked(getState_2().favoriteList)
            // Adjacent swaps shift the dragged item step by step: moving 1 to 3 in [A, B, C, D]
            // swaps (1,2) then (2,3), giving [A, C, D, B]; the other direction walks down the same
            // way.
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(items, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(items, i, i - 1)
                }
            }
            setState { copy(favoriteList = items) }
        }
    }
}
