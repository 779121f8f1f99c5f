/*
 * Runs one topic feed request per job id. fetchTopicFeed skips ids that are already requested or
 * cached and asks a TopicFeedChunkProcessor to process the request; the processor records the id
 * in requestedIds. The response then goes to the caller's callback. With ExploreConfig on, the
 * processor's callback completes a pending result that is awaited for up to 5000 ms; otherwise the
 * processor's return value is used directly. Every call that reaches the try block ends in
 * release, which marks the shared LoadStatusHolder COMPLETE and cancels its scope and job.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.api.ExploreTopicFeedRequestOverride
import com.ss.android.ugc.aweme.explore.data.ExploreMetadataCache
import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse
import com.ss.android.ugc.aweme.feed.model.explore.ExploreClientExtra
import com.ss.android.ugc.aweme.feed.model.setExploreClientExtra
import kotlinx.coroutines.cancel

class ExploreTopicFeedRepository(
    val feedState: LoadStatusHolder
) : Poolable {

    /**
     * Filled by the processor; this class never removes ids, so a job id is requested at most once
     * per instance.
     */
    val requestedIds = mutableSetOf<Long>()
    val requester = TopicFeedChunkProcessor(this)

    override fun release() {
        ExploreLogger.trackOperation("explore_topic_feed_chunk_process_request") { "complete" }
        feedState.state.set(LoadStatus.COMPLETE)
        feedState.loadJob = null
        feedState.scope.cancel(null)
        feedState.job?.cancel()
        feedState.job = null
    }

    override fun getOperator(): IntOperator = requester

    suspend fun fetchTopicFeed(
        jobId: Long?,
        content: String?,
        triggerId: String?,
        strategy: ExploreTopicRefreshMode,
        requestConfig: ExploreTopicFeedRequestOverride?,
        beforeLoad: (() -> Unit)?,
        callback: (ExploreTopicAwemeListResponse?) -> Unit
    ) {
        // These early returns come before the try block, so release is not called for skipped
        // requests.
        val key = jobId ?: return
        if (content == null) return
        if (requestedIds.contains(key)) return
        if (ExploreMetadataCache.isCached(key)) return
        try {
            if (ExploreConfig.isEnabled()) {
                val pending = PendingResults.create()
                val result = requester.processRequest(
                    refreshParams = strategy,
                    cacheKey = key,
                    topicKey = content,
                    pageName = triggerId,
                    override = requestConfig,
                    beforeLoad = null,
                    scope = null,
                    callback = { pending.complete(it) }
                )
                // beforeLoad is not passed to the processor; it runs only after processRequest has
                // returned.
                beforeLoad?.invoke()
                val awaited = TimeoutUtils.runWithTimeout(5000L) { pending.await() }
                // Fallback order: the awaited result, then the cached response for this key, then
                // the processor's return value.
                callback.invoke(awaited ?: ExploreMetadataCache.getCachedResponse(key) ?: result)
            } else {
                val result = requester.processRequest(
                    refreshParams = strategy,
                    cacheKey = key,
                    topicKey = content,
                    pageName = triggerId,
                    override = requestConfig,
                    beforeLoad = null,
                    scope = null,
                    callback = null
                )
                callback.invoke(result)
            }
        } catch (e: Throwable) {
            ExploreLogger.trace(TAG) { "fetchData failed: $e" }
            ErrorLogger.error(e)
        } finally {
            release()
        }
    }

    companion object {
        private const val TAG = "explore_topic_feed_list_repo"

        @JvmStatic
        fun sanitizeResponse(response: ExploreTopicAwemeListResponse?) {
            response?.items?.removeAll { it?.aid.isNullOrEmpty() }
            response?.items?.forEach { item ->
                item.setExploreClientExtra(ExploreClientExtra(0, null, false, false))
                if (item.video?.playAddr?.sourceId == null) {
                    item.video?.playAddr?.sourceId = item.aid
                }
            }
        }
    }
}
