/*
 * Loads a page of thoughts for uid and merges it into the view model's list state. The page is
 * dropped if the view model's current uid no longer equals requestUid. Success stores the cursor,
 * merges the items, updates hasMore and requests interaction info for the merged list. Failure
 * sends ThoughtStateError on the event channel.
 */
package app.ui

import com.ss.android.ugc.aweme.social.thought.ui.aggregated.SocialThoughtAggregatedVM
import kotlinx.coroutines.flow.update

class LoadMoreCoroutine(
    private val uid: String,
    private val viewModel: SocialThoughtAggregatedVM,
    private val requestUid: String?
) {

    suspend fun run() {
        val result: ThoughtPageResult = ThoughtRepository.fetchPage(uid)
        // This is cleared before the uid check, so it resets even when the page is dropped.
        viewModel.initialLoadStarted = false
        // Drop the page if the user changed while it was loading.
        if (viewModel.currentUid != requestUid) {
            return
        }
        if (result is ThoughtPageSuccess) {
            viewModel.previousPage = result.cursor
            val list = ListUtils2.merge(
                viewModel.thoughtsState.value.items,
                result.items
            )
            viewModel.thoughtsState.update {
                it.copy(items = list, hasMore = result.hasMore)
            }
            viewModel.fetchInteractionInfo(list)
        } else if (result is ThoughtPageFailure) {
            viewModel.eventChannel.trySend(ThoughtStateError)
        } else if (result != ThoughtFeedUiEventIdle) {
            throw NoWhenBranchMatchedException()
        }
    }
}
