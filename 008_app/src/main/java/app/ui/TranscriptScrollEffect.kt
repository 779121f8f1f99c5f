package app.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * Keeps the transcript at its bottom as content appends: animates to the last item when
 * the content signature changes, and jumps there when it is unchanged but the list
 * should stick to the bottom.
 */
internal suspend fun followTranscriptBottom(
    entries: List<*>,
    state: TranscriptState,
    streamingText: String,
    tracker: TranscriptScrollTracker,
    listState: LazyListState,
) {
    // Only counts, ids, length and status are hashed, so content edits that keep them equal count
    // as unchanged.
    val signature = arrayOf<Any?>(
        entries.size,
        state.surface?.id,
        state.surface?.payloads?.size ?: -1,
        streamingText.length,
        state.messages.size,
        state.status,
        state.taskCards.size,
        state.activeTask != null,
    ).contentHashCode()
    // For unchanged content, jump without animation, and only while stickToBottom holds.
    if (tracker.lastSignature == signature) {
        if (tracker.stickToBottom) {
            val count = listState.layoutInfo.totalItemsCount
            if (count > 0) listState.scrollToItem(count - 1, 0)
        }
        return
    }
    // Stored before scrolling, so a cancelled animation is not replayed for the same signature.
    tracker.lastSignature = signature
    val count = listState.layoutInfo.totalItemsCount
    // An empty list is skipped, since index count - 1 would be -1.
    if (count > 0) listState.animateScrollToItem(count - 1, 0)
}
