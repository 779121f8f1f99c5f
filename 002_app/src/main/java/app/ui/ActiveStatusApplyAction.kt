/*
 * Applies a fresh set of active-status items to the skylight list held by the view model. It does
 * nothing, replaces only the block of InboxFriendItem entries, or replaces the whole list with
 * waterMarkedItems. Which one depends on whether the items that are not InboxFriendItem still
 * match between the shown list and waterMarkedItems. Each change is applied to the list state at
 * once, or posted to the RecyclerView while it is computing layout.
 */
package app.ui

import X.ActiveStatusFlag
import X.InboxFriendItem
import X.ListState
import X.LogConfig
import X.Logger
import X.SkylightItem
import X.StringBuilderUtils
import Y.InplaceMutateRunnable
import Y.ListMutateRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel

/**
 * The receiver passed to invoke is ignored; all inputs come from the constructor.
 */
class ActiveStatusApplyAction(
    private val viewModel: SkylightListViewModel,
    private val waterMarkedItems: List<SkylightItem>,
    private val activeStatuses: List<InboxFriendItem>
) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        val state = viewModel.listView?.state ?: return
        // currentItems() must return an ArrayList, since any other type makes this cast throw.
        val list = state.currentItems() as ArrayList<*>
        // Both indexes are -1 when no InboxFriendItem is shown, and for [A, F1, F2, B] they are 1
        // and 2.
        val firstActiveIndex = list.indexOfFirst { it is InboxFriendItem }
        val lastActiveIndex = list.indexOfLast { it is InboxFriendItem }
        val existingOthers = list.filterNot { it is InboxFriendItem }
        // List equality compares element by element and in order, so reordered items count as a
        // change.
        val incomingOthers = waterMarkedItems.filterNot { it is InboxFriendItem }
        // With the flag's mode at 1, nothing active to add, none shown and the other items
        // unchanged, the list is left as it is.
        if (ActiveStatusFlag.mode.value.toInt() == 1 && activeStatuses.isEmpty() && firstActiveIndex == -1 && existingOthers == incomingOthers) {
            return
        }
        // Replacing from first to last treats the friend items as one contiguous block, so any
        // other item between them is replaced too. For first 1 and last 2, two items go and
        // activeStatuses is inserted at index 1.
        if (firstActiveIndex != -1 && lastActiveIndex != -1 && existingOthers == incomingOthers) {
            // An empty activeStatuses here keeps the friend items already shown.
            if (activeStatuses.isEmpty()) {
                return
            }
            // Only the active block changed: replace the range between the first and last active item
            val removeCount = lastActiveIndex - firstActiveIndex + 1
            val recyclerView = viewModel.listView
            if (recyclerView != null && recyclerView.isComputingLayout) {
                val reason: String = "activeStatus-inplace"
                LogConfig.level
                val sb = StringBuilderUtils.obtain()
                sb.append("safeMutateListAlways: defer during layout, reason=")
                sb.append(reason)
                sb.append(", vh=")
                sb.append(viewModel.viewHolder)
                Logger.info("SkylightListViewModel", StringBuilderUtils.release(sb))
                // The runnable carries the index and count computed now, not at the time it runs.
                HandlerHook.viewPost(recyclerView, InplaceMutateRunnable(viewModel, firstActiveIndex, removeCount, activeStatuses, 3))
            } else {
                val listState = viewModel.listView?.state
                if (listState != null) {
                    ListState.replaceRange(listState, firstActiveIndex, removeCount, activeStatuses)
                }
            }
            return
        }
        // Reached when no friend item is shown or the other items differ, so the whole list
        // becomes waterMarkedItems.
        val recyclerView = viewModel.listView
        if (recyclerView != null && recyclerView.isComputingLayout) {
            val reason: String = "activeStatus-inplace-fallbackWhole"
            LogConfig.level
            val sb = StringBuilderUtils.obtain()
            sb.append("safeMutateListAlways: defer during layout, reason=")
            sb.append(reason)
            sb.append(", vh=")
            sb.append(viewModel.viewHolder)
            Logger.info("SkylightListViewModel", StringBuilderUtils.release(sb))
            HandlerHook.viewPost(recyclerView, ListMutateRunnable(viewModel, waterMarkedItems, 82))
        } else {
            val listState = viewModel.listView?.state
            if (listState != null) {
                listState.replaceAllItems(waterMarkedItems, null)
            }
        }
    }
}
