/*
 * Passes topic-feed responses to the view model, but only when the load status reads
 * CHUNK_COMPLETE or COMPLETE. It first joins any pending throttled writer, then handles the
 * response with the stored refresh params, then calls LIZ(null) on the throttled signal and clears
 * it.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse
import com.ss.android.ugc.aweme.explore.vm.ExploreTopicGeneralFeedListViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ChunkCollector(
    private val viewModel: ExploreTopicGeneralFeedListViewModel,
    private val refreshParams: ExploreTopicRefreshParams,
) : FlowCollector<ExploreTopicAwemeListResponse> {
    override suspend fun emit(value: ExploreTopicAwemeListResponse) {
        emitResponse(value)
    }

    private suspend fun emitResponse(response: ExploreTopicAwemeListResponse) {
        val chunkLoadStateThen1 =
            (viewModel.loadStatus.atomicInt.get() == TopicChunkLoadState.CHUNK_COMPLETE
                    || viewModel.loadStatus.atomicInt.get() == TopicChunkLoadState.COMPLETE)
        // Responses that arrive in any other state are dropped, and the throttled signal is left
        // untouched.
        if (!chunkLoadStateThen1) {
            return
        }

        // Joining first means the response is handled only after the pending writer job has
        // finished.
        viewModel.throttledWriter?.join()
        viewModel.handleResponse(response, refreshParams, null)

        viewModel.throttledSignal?.LIZ(null)
        viewModel.throttledSignal = null
    }
}
