/*
 * Starts a topic feed chunk load for its parent repository. It records the cache key as requested,
 * resets the parent's shared LoadStatusHolder to INIT and cancels any previous job. It then
 * delegates to loadChunk with a TopicResponseMerger that receives the result and the caller's
 * callback. Retries are turned off and no page stats are supplied.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.api.ExploreTopicFeedRequestOverride
import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse

class TopicFeedChunkProcessor(
    val parent: ExploreTopicFeedRepository
) : ChunkProcessor<ExploreTopicAwemeListResponse, ExploreTopicFeedRequestOverride> {

    var lastResponse: ExploreTopicAwemeListResponse? = null

    override suspend fun processRequest(
        refreshParams: ExploreTopicRefreshMode,
        cacheKey: Long,
        topicKey: String,
        pageName: String?,
        override: ExploreTopicFeedRequestOverride?,
        beforeLoad: (() -> Unit)?,
        scope: RequestScope?,
        callback: ((ExploreTopicAwemeListResponse?) -> Unit)?
    ): ExploreTopicAwemeListResponse? {
        // The key is recorded before loading, so a later fetchTopicFeed for the same key returns
        // early even if this load fails.
        parent.requestedIds.add(cacheKey)
        val feedState = parent.feedState
        ExploreLogger.trackOperation("explore_topic_feed_chunk_process_request") { "init" }
        feedState.state.set(LoadStatus.INIT)
        // The earlier job is cancelled before the new load so two loads never share the holder.
        feedState.job?.cancel()
        feedState.loadJob = null
        feedState.job = null
        // True unless the gate is on and the mode is LOAD_MORE, e.g. LOAD_MORE with the gate off
        // still disables load more.
        val isLoadMoreDisabled = !LoadMoreFeatureGate.isEnabled() || refreshParams != ExploreTopicRefreshMode.LOAD_MORE
        // Only SERVER_UG maps to PREFETCH; every other mode is FALLBACK.
        val source = if (refreshParams == ExploreTopicRefreshMode.SERVER_UG) TopicFeedSource.PREFETCH else TopicFeedSource.FALLBACK
        return parent.feedState.loadChunk(
            refreshParams = refreshParams,
            cacheKey = cacheKey,
            topicKey = topicKey,
            override = override,
            beforeLoad = beforeLoad,
            scope = scope,
            feedPageStats = { null },
            loadResult = TopicResponseMerger(parent, this, isLoadMoreDisabled, pageName, cacheKey, source, callback),
            shouldRetry = { false }
        )
    }
}
