/*
 * Applies the repository's first-page fetch to a view model: success replaces the thought state
 * and requests interaction info, failure marks it empty and posts an error event, and idle only
 * stops loading.
 */
package app.ui

import com.ss.android.ugc.aweme.social.thought.ui.aggregated.SocialThoughtAggregatedVM
import kotlinx.coroutines.flow.update

suspend fun SocialThoughtAggregatedVM.loadFirstPage(uid: String) {
    val result = ThoughtRepository.fetchFirstPage()
    initialLoadStarted = false
    // If the uid changed during the fetch, the result is discarded, whatever its kind.
    if (currentUid != uid) {
        thoughtsState.update { it.copy(isLoading = false) }
        return
    }
    when (result) {
        is Success -> {
            val items = result.items
            previousPage = result.nextPageToken
            thoughtsState.update { ThoughtUiState(items, result.hasMore, false, false) }
            fetchInteractionInfo(items)
        }
        is ThoughtPageFailure -> {
            thoughtsState.update { it.copy(isLoading = false, isEmpty = true) }
            eventChannel.post(ThoughtStateError)
        }
        ThoughtFeedUiEventIdle -> {
            thoughtsState.update { it.copy(isLoading = false) }
        }
    }
}
