/*
 * Runs a refresh by sending a chunk handler to the shared chunk channel, logging the request's
 * start and end.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel

suspend fun ExploreFeedListViewModel.onRefresh() {
    ExploreLogger.log("explore_chunk_process_request") { "request start" }
    try {
        ExploreChunkLoader.chunkChannelRef.sendSuspend { chunk -> handleRefreshChunk(chunk) }
        ExploreLogger.log("explore_chunk_process_request") { "request end" }
    } catch (error: Throwable) {
        // On failure the refresh job is cancelled and cleared before the error is logged.
        this.refreshJob?.cancel(null)
        this.refreshJob = null
        ExploreLogger.log("explore_chunk_process_request") { "request failed: $error" }
        ErrorLogger.logError(error)
    }
}
