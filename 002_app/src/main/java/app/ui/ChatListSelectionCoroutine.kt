package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Observes the visible chat list entries and reports each one whose id is not in the given set.
 *
 * Type: ChatListSelectionCoroutine
 * Location: com.tiktok.kmp.aichateditor.chatlist.ui.AIChatEditorChatListScreenKt$ChatListContent$3$1
 */
suspend fun ChatListSelectionCoroutine(
    listState: LazyListState,
    selectedId: Set<String>,
    items: List<ResultWrapper3>,
    onSelectedIdChange: (ResultWrapper3) -> Unit
) {
    // Emits only when the list of visible indices changes, so scrolling that changes nothing
    // visible triggers no callbacks.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo }
        .map { visibleItems -> visibleItems.map { it.index } }
        .distinctUntilChanged()
        .collect { indices ->
            indices.forEach { index ->
                val item = items.getOrNull(index) ?: return@forEach
                // Indices past the end of items are skipped, and items whose id is already
                // selected get no callback.
                if (item.id !in selectedId) {
                    onSelectedIdChange(item)
                }
            }
        }
}
