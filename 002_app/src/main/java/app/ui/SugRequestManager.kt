/*
 * Runs suggestion requests for a typed keyword. fetchSug first serves a cached response when one
 * is valid; otherwise it builds a numbered task and hands it to enqueueRequest. enqueueRequest
 * keeps a bounded waiting queue, and dispatchWaiting submits tasks to AsyncTasks up to a parallel
 * limit. executeRequest makes the blocking network call, cancels tasks issued before it, and
 * passes the result to showResponse, which caches it and forwards it to the reporter.
 * pendingRequests holds every issued task in issue order so older requests can be cancelled once a
 * newer one answers, and onDestroy cancels all of them.
 */
package app.ui

import X._03W0
import X._059h
import Y.ACallableS254S0200000_35_I1
import android.text.TextUtils
import android.view.View
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.ab.EcSearchSugRequestCancelQueueConfig
import com.ss.android.ugc.aweme.config.EcSearchSugOptimizeConfig
import com.ss.android.ugc.aweme.ecommerce.search.sug.repo.EcSearchSugResponse
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.inter.ISearchMiddleForECService
import com.ss.android.ugc.aweme.search.model.SearchSugEntity
import java.util.ArrayDeque
import java.util.Deque
import java.util.LinkedList
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONException

/**
 * sug request manager：缓存 / 并发 / dispatch / response show。
 */
class SugRequestManager(
    val hostView: View,
    val hostActivity: HostActivity?,
    val sugCallback: _03W0,
    reporter: SugReporter
) : SugRequestController {

    /**
     * fetchSug increments this once per network request and passes it into each SugRequestTask, so
     * later tasks get larger sequence numbers.
     */
    var requestSeq: Long = 0
    val reporter: SugResponseCallback = reporter
    /**
     * Maps each keyword to its last response and is used when the base word cache is off;
     * showResponse stamps cacheTime on every entry it writes.
     */
    val responseCache = ConcurrentHashMap<String, EcSearchSugResponse>()
    val enableBaseWordCache = (SugOptimizeSettings.config.value as EcSearchSugOptimizeConfig).enableSugCacheBaseWord
    /**
     * Both limits are forced to at least 1. With a queue size of 0, the size >= limit test in
     * trimWaitingQueue would stay true on an empty queue and loop forever.
     */
    val maxParallelCount = (SugCancelQueueSettings.config.value as EcSearchSugRequestCancelQueueConfig).maxParallelCount.coerceAtLeast(1)
    val maxQueueSize = (SugCancelQueueSettings.config.value as EcSearchSugRequestCancelQueueConfig).maxQueueSize.coerceAtLeast(1)
    /**
     * Holds every issued task, oldest first. It is guarded by its own monitor and drained by
     * executeRequest when a later request completes.
     */
    val pendingRequests: Deque<SugRequestTask> = LinkedList()
    /**
     * Holds tasks that have not started yet; access is guarded by synchronizing on this deque.
     */
    val waitingRequests = ArrayDeque<SugRequestTask>()
    /**
     * Counts the tasks submitted by dispatchWaiting; dispatch stops while this is at
     * maxParallelCount.
     */
    val runningCount = AtomicInteger(0)

    override fun clearCacheAndState() {
        // With expiry enabled, fetchSug sweeps out stale entries itself, so the cache is kept
        // here.
        if (SugCacheExpirySetting.isEnabled().not()) {
            responseCache.clear()
        }
        if (enableBaseWordCache) {
            SugBaseWordCache.clear()
        }
        SugLatencyTracker.requestStartTime = 0L
        SugLatencyTracker.responseEndTime = 0L
    }

    override fun onDestroy() {
        // Each pending task is flagged and its future interrupted, so an executeRequest blocked in
        // future.get() ends with a CancellationException instead of showing a result.
        synchronized(pendingRequests) {
            pendingRequests.forEach {
                it.isCancelled = true
                it.future?.cancel(true)
            }
            pendingRequests.clear()
            waitingRequests.clear()
        }
    }

    /**
     * enqueueRequest calls this while holding the waitingRequests lock. It drops the oldest
     * waiting tasks until one slot is free. For example, with maxQueueSize 3 and three tasks
     * waiting, one is dropped, leaving two before the new task is appended. Dropped tasks are also
     * removed from pendingRequests, and the return value says whether anything was dropped.
     */
    fun trimWaitingQueue(): Boolean {
        var replaced = false
        while (waitingRequests.size >= maxQueueSize) {
            waitingRequests.pollFirst()?.let {
                replaced = true
                it.isCancelled = true
                it.future?.cancel(true)
                synchronized(pendingRequests) { pendingRequests.remove(it) }
            }
        }
        return replaced
    }

    /**
     * Tasks flagged as cancelled are thrown away without counting against the parallel limit.
     */
    fun dispatchWaiting() {
        synchronized(waitingRequests) {
            while (runningCount.get() < maxParallelCount) {
                val task = waitingRequests.pollFirst() ?: break
                if (task.isCancelled) continue
                task.history.dispatchTime = System.currentTimeMillis()
                runningCount.incrementAndGet()
                AsyncTasks.submit(
                    ACallableS254S0200000_35_I1(
                        this,
                        task,
                        5
                    )
                )
            }
        }
    }

    fun enqueueRequest(request: SugRequestTask) {
        synchronized(waitingRequests) {
            request.history.enqueueTime = System.currentTimeMillis()
            // Trimming happens before the append, so the queue never grows past maxQueueSize.
            request.history.hasDropped = trimWaitingQueue()
            waitingRequests.addLast(request)
        }
        // This runs after the lock is released; dispatchWaiting takes the same lock itself.
        dispatchWaiting()
    }

    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    fun executeRequest(request: SugRequestTask) {
        val params = request.params
        val showType = request.showType
        val searchService = ServiceManager.get()
            .getService(ISearchMiddleForECService::class.java)
        val keyword = params.keyword
        val enterMethod = params.enterMethod
        val fragment = FragmentResolver.findFragment(hostView)
        val searchImmutableData = SearchModelUtils.getSearchImmutableData(
            fragment,
            hostActivity
        )

        val enterFrom = searchImmutableData?.searchCommonModel?.enterFrom.orEmpty()
        val firstRequest = SugSessionState.isFirstRequest
        // The first-request flag is used up here, so only one request per session sends
        // resultState 1; later requests send null.
        SugSessionState.isFirstRequest = false

        val resultState = firstRequest.takeIf { it }?.let { 1 }

        reporter.onRequestStart(keyword)
        // Cancellation is checked before any network work, so a task cancelled while waiting sends
        // nothing.
        if (request.isCancelled) throw CancellationException()

        val existing = SugPrefetchStates.stateMap.get(keyword) ?: SugPrefetchStateDefaults.EMPTY
        // True when a prefetch entry exists for this keyword; its request time, response time and
        // response are filled in around the call.
        val isMatchCache = existing != SugPrefetchStateDefaults.EMPTY

        if (isMatchCache) {
            existing.requestTime = System.currentTimeMillis()
        }

        SearchMiddleServiceHelper.bind(searchService, hostActivity)

        // 真正的网络请求获取。
        val future = SugRequestSender.requestSug(
            SugRequestParams(
                keyword,
                enterMethod,
                params.productSearchKewordWords,
                ProductSearchKeywords.provider.getInstance().getKeywords(),
                params.rqId,
                SugRequestContext.getRoomId(),
                params.isFullScreen,
                request.tag,
                enterFrom,
                0,
                SugSessionState.sessionTimestamp,
                params.middleHotFrom ?: "",
                params.middleHotTotalPlayTime ?: "",
                params.middleHotBackFromSearch ?: "",
                params.middleHotLastSuggestWords ?: "",
                params.middleHotLastSearchSource,
                params.middleHotLastGroupId,
                params.isPersonaliseAd,
                resultState
            )
        )
        SugRequestContext.lastKeyword = keyword
        // The future is stored on the task so that onDestroy and later completions can stop this
        // call through future.cancel(true).
        request.future = future
        val result = future.get()

        // Checked again because the task may be cancelled after the future completes but before
        // this point.
        if (request.isCancelled) throw CancellationException()

        request.history.responseTime = System.currentTimeMillis()
        result.requestKeyword = keyword
        result.requestTrace = request.history

        if (isMatchCache) {
            existing.apply {
                responseTime = System.currentTimeMillis()
                response = result
            }
        }

        // Pops tasks from the front up to and including this one, cancelling those with smaller
        // ids. For example, with pending ids 3, 4, 5, 6 and task 5 finishing, 3 and 4 are
        // cancelled, 5 is removed and 6 stays. If this task is no longer in the deque, the loop
        // empties it.
        synchronized(pendingRequests) {
            while (pendingRequests.isNotEmpty()) {
                val pre = pendingRequests.pollFirst()
                if (pre.requestId < request.requestId) {
                    pre.isCancelled = true
                    pre.future?.cancel(true)
                }
                if (pre.requestId == request.requestId) break
            }
        }

        if (SugDebugRecorder.isEnabled()) {
            SugDebugRecorder.records.add(SugDebugRecord(keyword, result))
        }
        showResponse(result, false, "sug_show_success", showType)
    }

    /**
     * Removes every cached response that lists a removable suggestion with the same content as the
     * entity, so a deleted suggestion is not shown again from cache.
     */
    override fun evictMatchingEntries(entity: SearchSugEntity) {
        val iterator = responseCache.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            for (s in entry.value.sugList) {
                if (s.isRemovable() && s.content == entity.content) {
                    iterator.remove()
                    break
                }
            }
        }
        // The base word cache has no per-entry check, so it is cleared as a whole.
        if ((SugOptimizeSettings.config.value as EcSearchSugOptimizeConfig).enableSugCacheBaseWord) SugBaseWordCache.clear()
    }

    /**
     * The cache lookup depends on the mode. The base word cache is tried first, then the
     * time-expiring responseCache; otherwise responseCache is cleared as a whole once the session
     * is more than 30 s old.
     */
    override fun fetchSug(params: SugRequestParams, isOfflineMode: Boolean, showMode: Long) {
        val cache: EcSearchSugResponse?
        if (enableBaseWordCache) {
            cache = SugBaseWordCache.get(params.keyword)
        } else if (SugCacheExpirySetting.isEnabled()) {
            val query = params.keyword
            val prefix = query
            if (responseCache.isEmpty()) {
                cache = null
            } else {
                // A missing entry counts as expired because its time defaults to 0. For example,
                // an entry cached at 10,000 ms and read at 45,000 ms gives 35,000 > 30,000, so it
                // is expired.
                val cur = responseCache[prefix]
                // 缓存写入超过 30s 视为过期
                val isExpired = System.currentTimeMillis() - (cur?.cacheTime ?: 0L) > 30000L

                // Sweeps out every entry older than 30 s, not only the one for this keyword.
                val cursor = responseCache.entries.iterator()
                while (cursor.hasNext()) {
                    val s = cursor.next()
                    if (System.currentTimeMillis() - (s.value.cacheTime ?: 0L) > 30000L) {
                        cursor.remove()
                    }
                }
                cache = if (isExpired) null else cur
            }
        } else {
            if (responseCache.isNotEmpty() && !TextUtils.isEmpty(SugSessionState.sessionTimestamp)) {
                val currentTime = System.currentTimeMillis()
                // sessionTimestamp is the millisecond string written below when a session starts,
                // so the cache is cleared 30 s after the session's first request.
                if (currentTime - CastLongProtector.parseLong(SugSessionState.sessionTimestamp) > 30000L) {
                    responseCache.clear()
                }
            }
            cache = responseCache[params.keyword]
        }
        // A lastSearchSource of 1 skips every cache, including the offline one below, and always
        // goes to the network.
        if (cache != null && params.middleHotLastSearchSource != 1) {
            showResponse(cache, true, "sug_show_success_cache", showMode)
            return
        }
        SugLatencyTracker.markRequest(params.keyword)

        // An empty keyword sends no request, although its latency mark above is still recorded.
        if (params.keyword.isNotEmpty()) {
            // The first non-empty keyword of a session starts the session, and executeRequest
            // reports it once as resultState 1.
            if (SugSessionState.sessionTimestamp.isEmpty()) {
                SugSessionState.sessionTimestamp = System.currentTimeMillis().toString()
                SugSessionState.isFirstRequest = true
            }
            requestSeq += 1
            val request = SugRequestTask(
                requestSeq,
                SugTagProvider.instance.nextTag(),
                params,
                showMode,
                SugRequestTrace(maxParallelCount, maxQueueSize)
            )
            synchronized(pendingRequests) {
                pendingRequests.addLast(request)
            }
            enqueueRequest(request)
        }

        val s = params.keyword
        if (StringUtils2.isValid(s)) {
            // The offline cache is shown alongside the network request that is already queued. In
            // offline mode, scene types 1 and 2 use it; otherwise only type 2 does.
            if (params.middleHotLastSearchSource != 1) {
                if (isOfflineMode) {
                    if (OfflineSugCacheSettings.getConfig().cacheSceneType == 1 || OfflineSugCacheSettings.getConfig().cacheSceneType == 2) {
                        System.currentTimeMillis()
                        OfflineSugCache.load(s)?.let {
                            showResponse(
                                it,
                                true,
                                "sug_show_success_offline_cache",
                                showMode
                            )
                            return
                        }
                    }
                } else {
                    if (OfflineSugCacheSettings.getConfig().cacheSceneType == 2) {
                        System.currentTimeMillis()
                        OfflineSugCache.load(s)?.let {
                            showResponse(
                                it,
                                true,
                                "sug_show_success_offline_cache",
                                showMode
                            )
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Every shown response is written back to the cache, including ones that came from a cache.
     * With expiry enabled, a cache hit therefore resets cacheTime and keeps the entry alive for
     * another 30 s.
     */
    fun showResponse(
        result: EcSearchSugResponse,
        lastCache: Boolean,
        logMsg: String,
        showType: Long
    ) {
        // The log payload is stored under the response's requestId.
        LogPbStore.instance.putLogPb(
            result.requestId,
            result.logPb
        )

        if (enableBaseWordCache) {
            result.requestKeyword?.let {
                val nowTime = System.currentTimeMillis().toLong()
                val fetchMethod = SugSessionState.sessionTimestamp
                (SugBaseWordCache.store.value as SugLruCache).put(
                    it,
                    _059h(result, nowTime, fetchMethod)
                )
            }
        } else {
            result.cacheTime = System.currentTimeMillis()
            responseCache[result.requestKeyword] = result
        }
        SugLatencyTracker.markResponse(result.requestKeyword)

        reporter.onResponse(result, lastCache, logMsg, showType)
    }
}
