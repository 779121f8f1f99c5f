/*
 * Removes a user's entries from the skylight list when their highlights are cleared. Live items
 * match on the notice's user uid and follower items on the user uid. If a highlights item is among
 * the matches and no other highlights item remains, the divider is removed as well. Everything
 * runs in runCatching, so an exception stops the work silently and leaves already removed items
 * gone.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import com.ss.android.ugc.aweme.story.inbox.SkylightHighlightsDividerItem
import com.ss.android.ugc.aweme.story.inbox.SkylightHighlightsItem

class SkylightHighlightsCleaner(
    val viewModelProvider: SkylightContainer2
) : SkylightListener {

    override fun onHighlightsCleared(uid: String?, bizType: MuteType) {
        runCatching {
            val skylightVM: SkylightListViewModel = viewModelProvider.provideViewModel()

            // A null uid matches items whose uid is also null.
            val matchingItems = skylightVM.listGetAll()
                ?.toList()
                ?.filter { item ->
                    when (item) {
                        is LiveItem -> item.notice()?.user?.uid == uid
                        is FollowerItem -> item.user?.uid == uid
                        else -> false
                    }
                }
                .orEmpty()
                .toMutableList()

            if (matchingItems.size > 0) {
                for (item in matchingItems) {
                    // Only the first highlights item among the matches is checked, because of the
                    // break below.
                    if (item is SkylightHighlightsItem) {
                        val allItems = skylightVM.listGetAll().orEmpty()
                        val itemCount =
                            allItems.size
                        var highlightsItemCount = 0
                        // Counts from the end and stops at two, since only the case of exactly one
                        // matters. The count is taken before any removal, so one means the matched
                        // item is the last highlights item. Example: with divider and H1, where H1
                        // matches, the count is 1 and both go. With divider, H1 and H2 the count
                        // is 2 and only H1 goes.
                        for (idx in itemCount - 1 downTo 0) {
                            if (ListProtector.get(allItems, idx) is SkylightHighlightsItem) {
                                highlightsItemCount++
                                if (highlightsItemCount > 1) break
                            }
                        }
                        // The divider goes too when only one highlights item is left.
                        if (highlightsItemCount == 1) {
                            val dividerItem = skylightVM.listGetAll()
                                ?.find { it is SkylightHighlightsDividerItem }
                            dividerItem?.let { matchingItems.add(it) }
                        }
                        break
                    }
                }

                // Each item is taken out of the list first and then reported through
                // onItemRemoved.
                matchingItems.forEach {
                    skylightVM.listRemoveItem(it)
                    skylightVM.onItemRemoved(it)
                }
            }
            skylightVM
        }
    }

    /**
     * Restoring highlights does nothing here.
     */
    override fun onHighlightsRestored(uid: String?, bizType: MuteType) {}
}
