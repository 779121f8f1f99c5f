/*
 * Serves search suggestions for a typed keyword, answering first from one of two in-memory caches
 * and otherwise launching an asynchronous request whose result is shown through the result view.
 * loadSuggestions picks the cache, numbers each new request and queues it, and may also show an
 * offline copy. doRequest runs the blocking call and checks for cancellation around it. When its
 * own answer arrives, it cancels older queued requests and hands the result to showResponse.
 * showResponse writes the response to whichever cache useSharedCache selects, so later calls for
 * the same keyword can hit it, then notifies the result view; clearCache, removeCachedEntries and
 * onDestroy empty the caches or cancel queued work.
 */
package app.ui

import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.ecommerce.search.sug.repo.EcSearchSugResponse
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.inter.ISearchMiddleForECService
import com.ss.android.ugc.aweme.search.model.SearchSugEntity
import java.util.Deque
import java.util.LinkedList
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import org.json.JSONException

class SugPresenterImpl(
    private val view: View,
    private val activity: HostActivity,
    private val tracker: SearchTracker,
    resultView: SugResultViewImpl
) : SugPresenter {

    /**
     * Held as the SugResultView interface type, so every callback goes through onRequestStart and
     * onResult.
     */
    private val resultView: SugResultView = resultView

    init {
        BPEAHandler(Looper.getMainLooper())
    }

    /**
     * Increases by one for each launched request, so a larger order always means a later request;
     * doRequest compares these orders to cancel older work.
     */
    private var requestOrderCounter: Long = 0L

    /**
     * Local cache keyed by keyword, used when useSharedCache is false; showResponse stamps each
     * response's dataChannel with its store time, and the 30-second expiry checks read that stamp.
     */
    private val responseCache: ConcurrentHashMap<String, EcSearchSugResponse> = ConcurrentHashMap()

    /**
     * Launched requests in launch order, oldest first; doRequest drains it to cancel earlier ones,
     * and onDestroy cancels whatever remains.
     */
    private val pendingTasks: Deque<SugRequestTask> =
        LinkedList<SugRequestTask>()

    /**
     * Read once from the lazily loaded optimize config, it fixes which cache both lookup and
     * storing use for this presenter's whole life.
     */
    private val useSharedCache: Boolean

    init {
        useSharedCache = SugOptimizeConfigHolder.optimizeConfig.value.enableSugCacheBaseWord
    }

    override fun loadSuggestions(wrapper: SugRequestParam, isForceRequest: Boolean, t0: Long) {
        // Three lookup modes are possible. The shared LRU cache is used when enabled. Otherwise
        // the local map is used, either with per-entry expiry when SearchSettings is enabled, or
        // cleared wholesale once the session is over 30 seconds old.
        val cachedResponse: EcSearchSugResponse? = when {
            useSharedCache -> SugResponseCache.getResponse(wrapper.keyword)
            SearchSettings.isEnabled() -> {
                if (responseCache.isEmpty()) {
                    null
                } else {
                    val response = responseCache[wrapper.keyword]
                    val now = System.currentTimeMillis()
                    // A missing response counts as stamped at 0 and so as expired. For a stored
                    // one, now 100000 and dataChannel 60000 give 40000 ms, over the 30000 limit,
                    // so it is treated as a miss.
                    val expired = now - (response?.dataChannel ?: 0L) > 30000L
                    // Drop every entry older than 30 seconds
                    val iterator = responseCache.entries.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        if (System.currentTimeMillis() - (entry.value.dataChannel ?: 0L) > 30000L) {
                            iterator.remove()
                        }
                    }
                    // expired was decided before the sweep, so the answer reflects the keyword's
                    // entry as it was at lookup time.
                    if (expired) null else response
                }
            }
            else -> {
                // Here age is measured from the session start rather than per entry: a session
                // that started 45000 ms ago empties the whole map, so the lookup below returns
                // null.
                if (responseCache.isNotEmpty() && !TextUtils.isEmpty(SugSessionState.sessionStartTime)) {
                    val elapsed = System.currentTimeMillis() - CastLongProtector.parseLong(SugSessionState.sessionStartTime)
                    if (elapsed > 30000L) {
                        responseCache.clear()
                    }
                }
                responseCache[wrapper.keyword]
            }
        }

        // requestType 1 skips both this cache and the offline copy below; any other type with a
        // hit shows it and launches no request.
        if (cachedResponse != null && wrapper.requestType != 1) {
            showResponse(cachedResponse, true, "sug_show_success_cache", t0)
            return
        }

        val key = wrapper.keyword
        // Tracing starts even for an empty keyword, although no request is then launched.
        SugTraceLogger.start(key)

        if (wrapper.keyword.isNotEmpty()) {
            // The first request of a session stamps the start time used by expiry and sent with
            // requests, and marks it so doRequest sends the first-request flag once.
            if (SugSessionState.sessionStartTime.isEmpty()) {
                SugSessionState.sessionStartTime = System.currentTimeMillis().toString()
                SugSessionState.firstRequest = true
            }

            // With two earlier requests, the new task gets order 3.
            requestOrderCounter += 1L
            val taskId = requestOrderCounter
            val taskControl = SugRequestTask()
            taskControl.requestOrder = taskId
            pendingTasks.addLast(taskControl)

            // The task is queued before the runnable is submitted, so a newer answer can find and
            // cancel it even before it starts.
            AsyncTasks.execute(SugRequestRunnable(this, wrapper, taskControl, t0))
        }

        // Separately from the live request, an offline copy may be shown while that answer is
        // pending.
        val keyword = wrapper.keyword
        if (SearchStringUtils.isNotEmpty(keyword) &&
            wrapper.requestType != 1
        ) {
            // Forced requests show an offline copy for scene types 1 and 2, normal ones only for
            // scene type 2.
            if (isForceRequest) {
                val sceneType = OfflineCacheConfig2.getConfig().cacheSceneType
                if (sceneType == 1 || sceneType == 2) {
                    System.currentTimeMillis()
                    val offlineData = OfflineCacheStore.getCachedResponse(keyword)
                    if (offlineData != null) {
                        showResponse(offlineData, true, "sug_show_success_offline_cache", t0)
                    }
                }
            } else {
                if (OfflineCacheConfig2.getConfig().cacheSceneType == 2) {
                    System.currentTimeMillis()
                    val offlineData = OfflineCacheStore.getCachedResponse(keyword)
                    if (offlineData != null) {
                        showResponse(offlineData, true, "sug_show_success_offline_cache", t0)
                    }
                }
            }
        }
    }

    /**
     * Checks cancellation before sending and again after the blocking futureTask.get(), throwing
     * CancellationException so a canceled task never shows its result; the future it waits on may
     * be canceled by a newer request or onDestroy.
     */
    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    fun doRequest(wrapper: SugRequestParam, taskControl: SugRequestTask, t0: Long) {
        val middleService = ServiceManager.get().getService(ISearchMiddleForECService::class.java)
        val keyword = wrapper.keyword
        val sugId = wrapper.sugId

        val immutableData = SearchModelUtils.getImmutableData(FragmentResolver.resolve(view), activity)
        val enterFromParam = immutableData?.searchCommonModel?.enterFrom ?: ""

        // firstFlag is 1 only on the first request after loadSuggestions started a session, and
        // the shared flag is cleared at once so just one request carries it.
        var firstFlag: Int? = null
        if (SugSessionState.firstRequest) {
            firstFlag = 1
        }

        SugSessionState.firstRequest = false
        resultView.onRequestStart(keyword)
        if (taskControl.canceled) {
            throw CancellationException()
        }
        // Timing and response are recorded only when the registry has an entry for this keyword;
        // the empty placeholder marks a miss.
        val cacheEntry = CacheEntryRegistry.cache[keyword] ?: EmptyCacheEntry.INSTANCE

        if (cacheEntry != EmptyCacheEntry.INSTANCE) {
            cacheEntry.requestStartTime = System.currentTimeMillis()
        }

        SearchServiceBinder.bind(middleService, activity)

        // currentCount is raised to at least maxCount before it is sent: with maxCount 5 and
        // currentCount 3, the request sends 5 and the counter then becomes 6.
        SugPresenter.currentCount =
            if (SugPresenter.maxCount > SugPresenter.currentCount) SugPresenter.maxCount else SugPresenter.currentCount

        val param = SugRequestParam(
            keyword,
            sugId,
            wrapper.source,
            UserInfoProvider.provider.userInfo.userId,
            wrapper.from,
            SugSessionContext.sessionId(),
            wrapper.sugSource,
            SugPresenter.currentCount,
            enterFromParam,
            0,
            SugSessionState.sessionStartTime,
            wrapper.extraParamA ?: "",
            wrapper.extraParamB ?: "",
            wrapper.extraParamC ?: "",
            wrapper.extraParamD ?: "",
            wrapper.requestType,
            wrapper.extraParamE,
            wrapper.extraParamF,
            firstFlag
        )

        val futureTask = SugRequestSender.requestSug(param)
        SugPresenter.currentCount += 1L
        SugSessionContext.lastKeyword = keyword
        // The future is stored before waiting so another request or onDestroy can cancel it while
        // this call is blocked in get.
        taskControl.future = futureTask

        val responseRaw = futureTask.get()
        if (taskControl.canceled) {
            throw CancellationException()
        }
        val response = responseRaw as EcSearchSugResponse

        // The response carries its keyword because showResponse uses it as the cache key.
        response.keyword = keyword
        if (cacheEntry != EmptyCacheEntry.INSTANCE) {
            cacheEntry.requestEndTime = System.currentTimeMillis()
        }

        if (cacheEntry != EmptyCacheEntry.INSTANCE) {
            cacheEntry.response = response
        }

        // Cancel the requests started before this one
        while (pendingTasks.isNotEmpty()) {
            val pending = pendingTasks.pollFirst()
            // Only earlier tasks are canceled: if this task has order 4, a queued task with order
            // 2 gives -2 and is canceled, while order 5 gives 1 and is not; the loop polls until
            // the deque is empty.
            val orderDelta = pending.requestOrder - taskControl.requestOrder
            if (orderDelta < 0L) {
                pending.canceled = true
                pending.future?.cancel(true)
            }
        }

        if (SugMemoryCache.isEnabled()) {
            val historyEntry = SugHistoryEntry(keyword, response)
            SugMemoryCache.history.add(historyEntry)
        }

        // A fresh network answer is shown with fromStore false, unlike the cache and offline
        // paths.
        showResponse(response, false, "sug_show_success", t0)
    }

    fun showResponse(
        response: EcSearchSugResponse,
        fromStore: Boolean,
        source: String,
        t0: Long
    ) {
        val logPb = response.logPb
        ImpressionTrackerHolder.track(response.requestId, logPb)

        // The shared path stores the response with its store time and session start, so
        // getResponse can reject entries from another session or past its age limit.
        if (useSharedCache) {
            val key = response.keyword
            if (key != null) {
                val now = System.currentTimeMillis()
                val session = SugSessionState.sessionStartTime
                val cache = SugResponseCache.cacheHolder.value
                val triple = Triple(response, now, session)
                cache.put(key, triple)
            }
        } else {
            // The local path reuses dataChannel as the store timestamp read by the expiry checks
            // in loadSuggestions.
            response.dataChannel = System.currentTimeMillis()
            responseCache[response.keyword] = response
        }

        val kw = response.keyword
        SugTraceLogger.finish(kw)
        // Cache, offline and network answers all end here, told apart by source.
        resultView.onResult(response, fromStore, source, t0)
    }

    /**
     * Evicts every locally cached keyword whose list holds a valid suggestion with the same
     * content. With the shared cache enabled, it empties that cache entirely rather than searching
     * it.
     */
    override fun removeCachedEntries(suggestion: SearchSugEntity) {
        val iterator1 = responseCache.entries.iterator()
        while (iterator1.hasNext()) {
            val entry = iterator1.next()
            val key = entry.key
            for (s in entry.value.sugList) {
                if (s.isValid && s.content == suggestion.content) {
                    // ConcurrentHashMap allows removal while iterating; break stops scanning an
                    // entry that is already gone.
                    responseCache.remove(key)
                    break
                }
            }
        }
        if (SugOptimizeConfigHolder.optimizeConfig.value.enableSugCacheBaseWord) {
            SugResponseCache.clearCache()
        }
    }

    override fun clearCache() {
        // With SearchSettings enabled the local map is kept, leaving expiry to the per-entry check
        // in loadSuggestions.
        if (!SearchSettings.isEnabled()) {
            responseCache.clear()
        }
        if (useSharedCache) {
            SugResponseCache.clearCache()
        }

        SugTraceLogger.startTime = 0L
        SugTraceLogger.finishTime = 0L
    }

    override fun onDestroy() {
        try {
            // Every queued task is flagged and its future canceled, including ones not yet
            // started; errors are logged rather than thrown.
            for (task in pendingTasks) {
                task.canceled = true
                task.future?.cancel(true)
            }
            pendingTasks.clear()
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
    }
}
