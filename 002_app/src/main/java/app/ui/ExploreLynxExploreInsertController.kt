/*
 * Prefetches explore feed content for an interest id when a UG card is shown, and exposes one
 * Deferred per id so that other code can wait for the result. onExploreUgCardShow takes either the
 * pin topic path or the main feed path. It records the interest set, runs the request on a
 * background scope, writes non-empty results to ExploreMetadataCache, and completes the job. The
 * concurrent maps share per-id state: in-flight jobs, the last requested set, the set recorded
 * after a run and the set whose response was cached. isPending and awaitPrefetchJob only see work
 * after onExploreUgCardShow has registered a job.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.aweme.explore.api.ExploreFeedRequestOverride
import com.ss.android.ugc.aweme.explore.api.ExploreTopicFeedRequestOverride
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.data.ExploreMetadataCache
import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object ExploreLynxExploreInsertController {

    /**
     * SupervisorJob keeps one failed prefetch from cancelling the other prefetches launched on
     * this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * The entry is removed only after a non-empty response, so it stays after an empty result or
     * an exception.
     */
    val pendingRequests = ConcurrentHashMap<Long, TopicRequest>()
    /**
     * Holds main feed jobs, while pinPendingJobs holds pin jobs; finish removes an entry only if
     * it still maps to the same job.
     */
    val prefetchJobs = ConcurrentHashMap<Long, Deferred<Unit>>()
    val pinPendingJobs = ConcurrentHashMap<Long, Deferred<Unit>>()

    /**
     * Last interest set requested per id; together with isPending it drops duplicate shows while a
     * job is in flight.
     */
    private val requestedInterests = ConcurrentHashMap<Long, Set<String>>()
    /**
     * When topic0VVOptConfig is enabled, only successful runs are recorded here; otherwise every
     * finished run is. A matching set blocks any new request for that id.
     */
    private val failedInterests = ConcurrentHashMap<Long, Set<String>>()
    /**
     * The interest set whose topic response was written to the cache; prefetchPinTopicFeed
     * compares against it to reuse or evict that response.
     */
    private val cachedInterests = ConcurrentHashMap<Long, Set<String>>()

    suspend fun awaitPrefetchJob(interestId: Long) {
        if (!ExploreFeatureGate.isEnabled()) return
        // The main feed job is preferred over the pin job; if neither is registered, this returns
        // at once.
        val job = prefetchJobs[interestId] ?: pinPendingJobs[interestId] ?: return
        kotlinx.coroutines.withContext(Dispatchers.IO) {
            job.await()
        }
    }

    fun isPending(interestId: Long): Boolean {
        return prefetchJobs.containsKey(interestId) ||
            pinPendingJobs.containsKey(interestId)
    }

    fun onExploreUgCardShow(interests: List<String>, interestId: Long, isPin: Boolean, preDefaultAwemeId: String) {
        if (!ExploreFeatureGate.isEnabled()) return
        val requestInterests = interests.toSet()
        val targetJobs = if (isPin) pinPendingJobs else prefetchJobs
        // interestId 相同且 interests 完全相同且 job 未结束时，直接返回，避免重复发起同一请求。
        if (isPending(interestId) && requestedInterests[interestId] == requestInterests) return
        // Sets ignore order and duplicates. For example, if id 7 was recorded with {"a","b"}, a
        // show with ["b","a","a"] gives the same set and returns without a request.
        if (failedInterests[interestId] == requestInterests) return
        val topicRequest = TopicRequest(interests)
        pendingRequests[interestId] = topicRequest
        requestedInterests[interestId] = requestInterests

        // The job is registered before launch so that callers see it as pending right away.
        val job = CompletableDeferred<Unit>()
        targetJobs[interestId] = job

        scope.launch {
            // The done flag makes finish idempotent: the pin path may call it early through
            // rollback, and finally calls it again. remove(key, value) leaves a newer job for the
            // same id in place.
            val finish = object : () -> Unit {
                private var done = false
                override fun invoke() {
                    if (done) return
                    done = true
                    job.complete(Unit)
                    targetJobs.remove(interestId, job)
                }
            }
            // Without a rollback, the job completes only in finally, after the whole request and
            // caching are done.
            val rollback = if (isPin && ExploreConfig.isEnabled()) {
                { finish() }
            } else {
                null
            }
            var topBannerPrefetchSuccess = false
            try {
                val response = if (isPin) {
                    prefetchPinTopicFeed(interestId, preDefaultAwemeId, topicRequest, requestInterests, rollback)
                } else {
                    val mainFeedList = prefetchMainFeed(interests, interestId)
                    if (!mainFeedList.items.isNullOrEmpty()) {
                        // pendingTimestamp is set only when the main feed returned items, and
                        // before the topic response is cached.
                        ExploreMetadataCache.pendingTimestamp = interestId
                        if (ExploreFeatureGate.isEnabled()) {
                            ExploreMetadataCache.memoryList = mainFeedList
                            ExploreMetadataCache.cacheAwemeList(interestId, mainFeedList)
                        }
                    }
                    toTopicResponse(mainFeedList)
                }

                // Empty items count as failure: nothing is cached and topBannerPrefetchSuccess
                // stays false.
                if (!response.items.isNullOrEmpty()) {
                    if (ExploreFeatureGate.isEnabled()) {
                        ExploreMetadataCache.cacheTopicResponse(interestId, response, ExploreTopicFetchType.PREFETCH)
                        cachedInterests[interestId] = requestInterests
                    }
                    topBannerPrefetchSuccess = true
                    pendingRequests.remove(interestId)
                } else {
                    Log.d(
                        "ExploreLynxExploreInsertController",
                        "prefetch empty items, treat as failure for retry interestId=$interestId"
                    )
                }
            } catch (throwable: Throwable) {
                // Catching Throwable also swallows CancellationException, so a cancelled run still
                // reaches finally.
                Log.d(
                    "ExploreLynxExploreInsertController",
                    "prefetch failed interest=$interestId ${throwable.message}"
                )
            } finally {
                if (ExploreConfig.topic0VVOptConfig.value.isEnable) {
                    if (topBannerPrefetchSuccess) {
                        failedInterests[interestId] = requestInterests
                    }
                } else {
                    failedInterests[interestId] = requestInterests
                }
                finish()
            }
        }
    }

    /**
     * 主 tab 预取：通过 ExploreFeedListRepository 请求，不在此处写入 ExploreMetadataCache。
     */
    suspend fun prefetchMainFeed(
        interests: List<String>,
        interestId: Long?
    ): ExploreAwemeList {
        // A null id yields an empty list without any request.
        if (interestId == null) return ExploreAwemeList()
        val override = ExploreFeedRequestOverride(
            feedRequestFrom = 19,
            interests = interests,
            interestId = interestId
        )
        // Suspends until the repository invokes the callback, and a null response becomes an empty
        // list; if the callback never runs, this waits until cancelled.
        return suspendCancellableCoroutine { continuation ->
            val result: ((ExploreAwemeList?) -> Unit)? = { response: ExploreAwemeList? ->
                continuation.resume(response ?: ExploreAwemeList())
            }
            // The fresh scope is not tied to the caller, so cancelling this coroutine does not
            // cancel the repository call.
            CoroutineScope(Dispatchers.IO).launch {
                ExploreFeedListRepository.requestMainRecyclerDataPrefetchV3(
                    override,
                    result
                )
            }
        }
    }

    /** ExploreAwemeList → ExploreTopicAwemeListResponse */
    private fun toTopicResponse(list: ExploreAwemeList): ExploreTopicAwemeListResponse {
        return ExploreTopicAwemeListResponse().apply {
            // Posts with a null aweme are dropped, and null items stay null.
            items = list.items?.mapNotNull { post -> post.aweme }?.let { ArrayList(it) }
            hasMore = list.hasMore
            logPb = list.logPb
            requestId = list.requestId
            topBanner = list.topBanner
        }
    }

    /**
     * 专题页预取：如果内存中已有相同兴趣内容的缓存，跳过本次请求，直接复用已预取的数据。
     */
    suspend fun prefetchPinTopicFeed(
        interestId: Long,
        preDefaultAwemeId: String,
        topicRequest: TopicRequest,
        requestInterests: Set<String>,
        onFailure: (() -> Unit)?
    ): ExploreTopicAwemeListResponse {
        // Example: if cachedInterests[5] is {"x"} and the request is {"y"}, the cached entry is
        // evicted and a new request is made.
        val hasSameInterestCache = cachedInterests[interestId] == requestInterests
        val existingCache = ExploreMetadataCache.getTopicResponse(interestId)
        if (existingCache != null) {
            if (!existingCache.items.isNullOrEmpty()) {
                if (hasSameInterestCache) {
                    // On a cache hit, onFailure completes the job early and the cached response is
                    // returned without a request.
                    onFailure?.invoke()
                    return existingCache
                }
            }
            // 兴趣相同时不清除，允许覆盖；兴趣不同时清除旧缓存
            if (!hasSameInterestCache) {
                ExploreMetadataCache.prefetchTopicResponses.remove(interestId)
                cachedInterests.remove(interestId)
            }
        }
        // The listener writes into this holder, and the value is read right after requestTopic
        // returns, so only a listener call made by then is seen.
        val result = Ref.ObjectRef<ExploreTopicAwemeListResponse>().apply {
            element = ExploreTopicAwemeListResponse()
        }
        val requestResult: ((ExploreTopicAwemeListResponse?) -> Unit)? = { response: ExploreTopicAwemeListResponse? ->
            result.element = response ?: ExploreTopicAwemeListResponse()
        }
        val repository = app.ui.ExploreTopicFeedRepository(app.ui.LoadStatusHolder())
        repository.requestTopic(
            topicId = interestId,
            preDefaultAwemeId = preDefaultAwemeId,
            topicFrom = "topic_popup_page",
            source = ExploreTopicRequestSource.SERVER_UG,
            topicRequest = ExploreTopicFeedRequestOverride(topicRequest.interests),
            errorCallback = onFailure,
            listener = requestResult
        )
        return if (!result.element.items.isNullOrEmpty()) {
            result.element
        } else {
            // If the listener gave no items, the code falls back to whatever is cached for this
            // id, and otherwise to the empty response.
            ExploreMetadataCache.getTopicResponse(interestId) ?: result.element
        }
    }

}
