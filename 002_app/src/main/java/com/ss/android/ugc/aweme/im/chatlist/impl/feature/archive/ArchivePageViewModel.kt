/*
 * Keeps the archive page's list: notice archive items and chat list items are stored apart, merged
 * into one ordered list, and published as chatItemList in ArchivePageState. setNoticeArchiveItems
 * stores the notice list and starts the merge, which does nothing until items is also set.
 * updateFilter republishes the last merged list with a new list mode.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive

import app.fn.ChatItemComparator
import app.fn.SortKeyComparator
import app.ui.ArchivePageState
import app.ui.BaseChatListItem
import app.ui.ChatListEngineHolder
import app.ui.ChatListEntrance
import app.ui.ChatListItemWithExtra
import app.ui.ChatListMapper
import app.ui.ChatListRepositoryWithConfig
import app.ui.ListItem2
import app.ui.ListMode
import app.ui.StringBuilderUtils
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector

class ArchivePageViewModel : AssemViewModel<ArchivePageState>() {

    var noticeArchiveItems: List<ListItem2>? = null

    var chatList: ChatListRepositoryWithConfig? = null

    var items: List<BaseChatListItem>? = null

    val comparator = ChatItemComparator(SortKeyComparator())

    @Volatile
    var isRefreshing = false

    var pendingRefresh = false

    override fun defaultState() = ArchivePageState()

    override fun onCleared() {
        super.onCleared()
        // Removes the repository config stored by the page assem from the shared engine holder.
        chatList?.config?.let {
            ChatListEngineHolder.get().removeConfig(it)
        }
    }

    fun updateFilter(c7g: ListMode) {
        // Cleared even when the mode is unchanged and nothing is published.
        pendingRefresh = false
        if (state.listMode == c7g) return
        setState {
            copy(chatItemList = mergedItems, listMode = c7g)
        }
    }

    var mergedItems: List<ListItem2> = emptyList()

    /**
     * Merges the notice archive items and the chat list items; both lists are already ordered by [comparator].
     */
    fun mergeSortedItems() {
        // Returns without a state change while either list is still null.
        val items = this.items ?: return
        val noticeArchiveItems = this.noticeArchiveItems ?: return

        val result = ArrayList<ListItem2>()
        var i = 0
        var j = 0

        while (i < noticeArchiveItems.size && j < items.size) {
            // Ties favor the notice item: compare(N1, C1) = 0 yields [N1, C1].
            if (comparator.compare(ListProtector.get(noticeArchiveItems, i), ListProtector.get(items, j)) >= 0) {
                result.add(ListProtector.get(noticeArchiveItems, i))
                i++
            } else {
                result.add(ListProtector.get(items, j))
                j++
            }
        }

        // Only one tail can remain, and it is appended unchanged because it is already ordered.
        if (i < noticeArchiveItems.size) {
            result.addAll(noticeArchiveItems.subList(i, noticeArchiveItems.size))
        }

        if (j < items.size) {
            result.addAll(items.subList(j, items.size))
        }

        mergedItems = result
        setState { copy(chatItemList = mergedItems) }
    }

    fun setNoticeArchiveItems(list: List<ListItem2>) {
        // Non-selectable entrances are swapped for a copy built with all flags false; if that copy
        // is not a ListItem2, the original stays.
        val newItems = list.map { item ->
            if (item is ChatListEntrance && !item.enableSelect) {
                item.copyData(false, false, false, false, false, null) as? ListItem2 ?: item
            } else {
                item
            }
        }
        noticeArchiveItems = newItems
        // The builder from obtain is handed back through release once the count is appended.
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("set noticeArchiveItems: ").append(newItems.size))
        mergeSortedItems()
    }

    companion object {
        @JvmStatic
        fun ArchivePageViewModel.getSelectedConversationIds(): List<ChatListItemWithExtra> {
            val allItems = state.chatItemList

            val selectedConversations = allItems?.mapNotNull { viewItem ->
                if (viewItem is ChatListEntrance && viewItem.isSelected() && viewItem is BaseChatListItem) {
                    ChatListMapper.unwrapConversation(viewItem)
                } else {
                    null
                }
            } ?: emptyList()

            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("getSelectedConversationId, all item size=")
                    .append(allItems?.size).append(", selected size=")
                    .append(selectedConversations.size)
            )
            return selectedConversations
        }
    }
}
