/*
 * Collects the view model's load-status channel with one ChunkCollector built from the given
 * refresh params, so each response is handled as it arrives. Any Exception ends collection; it is
 * logged and reported, then the throttled signal gets LIZ(null) and is cleared, the same cleanup
 * ChunkCollector does after handling a response.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse
import com.ss.android.ugc.aweme.explore.vm.ExploreTopicGeneralFeedListViewModel
import kotlinx.coroutines.flow.Flow

internal class OnRefreshCoroutine(
    private val viewModel: ExploreTopicGeneralFeedListViewModel,
    private val refreshParams: ExploreTopicRefreshParams,
) {
    suspend fun run() {
        ExploreLogger.i("topic_general_list_vm") { "onRefresh" }
        try {
            val loadStatus = viewModel.loadStatus
            val chunkLoadChannel = loadStatus.channel
            val flow: Flow<ExploreTopicAwemeListResponse> = chunkLoadChannel
            // Suspends for as long as the channel keeps emitting; an exception thrown by the
            // collector also lands in the catch below.
            flow.collect(ChunkCollector(viewModel, refreshParams))
        } catch (e: Exception) {
            ExploreLogger.i("topic_general_list_vm") { "onRefresh error: $e" }
            ExploreErrorHandler.report(e)
            viewModel.throttledSignal?.LIZ(null)
            viewModel.throttledSignal = null
        }
    }
}
