/*
 * Turns parsed guess-word results into what the guess view shows, and reports impressions, clicks,
 * exposures and refresh cost for them. A request goes from requestIfNeeded through
 * GuessResponseParser into applyResponse, or into handleEmptyResult when parsing fails or no words
 * come back. applyResponse updates the shared SearchStats, fills the view's adapter, posts
 * one-shot exposure and split-line work, arms a DelayedTask and posts resultRunnable, which hands
 * the outcome to resultCallbacks. The word callbacks from GuessPrefetcher.Callback all read the
 * stored response and do nothing while it is null. The one-shot flags, the refresh flags and the
 * handler's pending tasks are shared by these paths, and they must run on the main looper the
 * handler is bound to.
 */
package app.ui

import android.os.Looper
import android.os.SystemClock
import android.view.View

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.discover.model.suggest.Word
import com.ss.android.ugc.aweme.search.pages.middlepage.core.guessnative.model.GuessNativeWord

import org.json.JSONArray

/**
 * The split line is driven by wordCountProvider and hideSplitLine, and the query text reaches the
 * parser through queryProvider.
 */
class GuessWordPresenter(
    val guessView: GuessWordView,
    val searchLogger: SearchLogger,
    paramsProvider: GuessParamsProvider,
    val queryProvider: () -> SearchQuery?,
    val onQueryChanged: (String?) -> Unit,
    val wordCountProvider: () -> Int,
    val hideSplitLine: Boolean,
    val splitLineProvider: () -> Int
) : GuessPrefetcher.Callback {

    companion object {
        /**
         * Delay after which exposureTimeoutFired turns true; it is armed at most once per
         * presenter.
         */
        private const val EXPOSURE_TIMEOUT_MS = 2000L
    }

    val paramsProvider: ParamsProvider = paramsProvider
    /**
     * Returns a new RequestParams4(0) on each call, and every request replaces requestParams with
     * it.
     */
    val requestParamsProvider: () -> RequestParams4 = { RequestParams4(0) }

    /**
     * Every delayed task here is posted to this main-looper handler, so each can be cancelled with
     * removeCallbacks.
     */
    val handler = BPEAHandler(Looper.getMainLooper())
    /**
     * Positions already sent by reportExposure; it is cleared only when a new non-null keyword
     * arrives, so each position is reported once per keyword.
     */
    val exposedPositions = HashMap<Int, Boolean>()
    /**
     * Filled by onWordImpressionLog and emptied entry by entry by onTouchCancel.
     */
    val keywordMap = HashMap<String?, String>()
    /**
     * Keeps growing across buildWordIdsJson calls and is trimmed from the front, so the oldest ids
     * go first.
     */
    val wordIds = ArrayList<String>()
    /**
     * Insertion order is kept, so pending ids are appended in the order they were added.
     */
    val pendingIds = LinkedHashSet<String>()

    var requestParams = RequestParams4(0)
    var params = SearchParams()
    var response: GuessWordResult? = null
    var enabled: Boolean = true
    var lastKeyword: String? = null
    /**
     * True while a refresh spinner is shown; each path that clears it also hides the spinner and
     * reports the refresh cost.
     */
    var refreshing: Boolean = false
    /**
     * Makes currentParams report searchFrom "1"; it is cleared when a response or an empty result
     * ends the load.
     */
    var refreshLoading: Boolean = false
    var firstLoaded: Boolean = false
    var exposureReported: Boolean = false
    var exposureEnabled: Boolean = false
    var exposureTimeoutFired: Boolean = false
    var exposureTimeoutTask: Runnable? = null
    var callbackReported: Boolean = false
    var requestStartTime: Long = 0L
    var clearTask: Runnable? = null
    var firstDelayedTask: DelayedTask? = null
    var cacheDelayedTask: DelayedTask? = null
    var currentRequestId: Long = 0L
    /**
     * Non-null once dispatchResult has run; later calls return at once, so the callbacks fire at
     * most once.
     */
    var lastCallbackResult: Pair<Boolean, Long?>? = null
    var callback: (() -> Unit)? = null

    val resultCallbacks = ArrayList<(Boolean, Long?) -> Unit>()
    /**
     * Dispatches with no request time and loggingEnabled false.
     */
    val resultRunnable = Runnable {
        dispatchResult(null, false)
    }

    /**
     * A copy, so params itself never changes; e.g. with refreshLoading true this gives searchFrom
     * "1" and refreshFlag true, otherwise "0" and false.
     */
    fun currentParams(): SearchParams = params.copy(
        searchFrom = if (refreshLoading) "1" else "0",
        refreshFlag = refreshLoading
    )

    /**
     * The start time is read and reset first, so a second call sees 0 and sends nothing; e.g.
     * start 1000 and now 1350 sends cost "350". Send failures are swallowed.
     */
    fun reportRefreshCost() {
        val start = requestStartTime
        requestStartTime = 0L
        if (start <= 0L) return
        val cost = SystemClock.elapsedRealtime() - start
        try {
            val event = ReportEventBuilder()
            event.params.putAll(mapOf("module" to "recom_search_refresh", "cost" to cost.toString()))
            event.send()
        } catch (e: Exception) {
        }
    }

    /**
     * exposureEnabled is set on every call, but the timeout is posted only when none is stored and
     * it has not fired yet.
     */
    fun scheduleExposureTimeout() {
        exposureEnabled = true
        if (exposureTimeoutFired || exposureTimeoutTask != null) return
        val timeout = Runnable { exposureTimeoutFired = true }
        exposureTimeoutTask = timeout
        ViewUtils.postDelayed(EXPOSURE_TIMEOUT_MS, handler, timeout)
    }

    /**
     * E.g. a word count of 3 with hideSplitLine false shows the line; a count of 0 hides it.
     */
    fun updateSplitLineVisibility() {
        try {
            val visible = wordCountProvider() > 0 && !hideSplitLine
            guessView.setTopSplitLineVisible(visible)
        } catch (e: Exception) {
        }
    }

    /**
     * The click's own timestamp is passed on as the request time.
     */
    override fun onWordClick(word: GuessNativeWord, position: Int, ts: Long, keyword: String?) {
        reportWordEvent(word, position, isImpression = false, keyword = keyword, tsOverride = ts)
    }

    /**
     * A zero override makes reportWordEvent use the current time.
     */
    override fun onWordImpression(word: GuessNativeWord, position: Int, keyword: String?) {
        reportWordEvent(word, position, isImpression = true, keyword = keyword, tsOverride = 0L)
    }

    /**
     * Records which event keyword was logged for this keyword, so a later touch cancel can report
     * it.
     */
    override fun onWordImpressionLog(word: GuessNativeWord, count: Int, keyword: String?) {
        val res = response ?: return
        try {
            val json = GuessEventHelper.wordJson(word, res, currentParams(), keyword)
            val key = json.optString("keyword")
            keywordMap[keyword] = key
            searchLogger.onWordImpression(json)
        } catch (e: Exception) {
        }
    }

    /**
     * The mapping is removed, so it is reported once; an unknown keyword reports an empty name.
     */
    override fun onTouchCancel(keyword: String?) {
        try {
            val name = keywordMap.remove(keyword)
            AwemeTrackHelper.applySearchFilter("cancel", name.orEmpty(), "touch_cancel")
        } catch (e: Exception) {
        }
    }

    /**
     * The draw launcher is tried first; when it declines, the result of openWordSearch is
     * returned, which is false if that throws.
     */
    override fun onWordLongPress(word: GuessNativeWord, position: Int, v: View): Boolean {
        val activity = ViewActivityLookup.hostOf(v)
        val keyword = response?.keyword
        if (GuessDrawLauncher.launch(
                activity,
                listOf(word),
                keyword,
                params.enterFrom,
                params.searchId,
                "long_press_word",
                position,
                requestParams.countImages
            )
        ) {
            return true
        }
        return openWordSearch(word, position, v)
    }

    /**
     * A parse exception is handled like an empty result; any parsed result, even null, goes to
     * applyResponse.
     */
    fun requestIfNeeded(queryValue: String?, loggingEnabled: Boolean) {
        // The same payload as the one already shown only ends the refresh state
        if (response != null && !queryValue.isNullOrEmpty() && queryValue == lastKeyword) {
            if (refreshing) {
                refreshing = false
                guessView.setRefreshLoading(false)
                reportRefreshCost()
            } else {
                refreshLoading = false
            }
            // Even the unchanged path restarts SearchStats with the stored total and keyword.
            response?.let { SearchStats.begin(it.total, it.keyword, loggingEnabled) }
            return
        }
        // The fresh config is stored before parsing, so handleEmptyResult and later events use it.
        val newConfig = requestParamsProvider()
        requestParams = newConfig
        val result = try {
            GuessResponseParser.parse(queryValue, newConfig, paramsProvider, queryProvider())
        } catch (e: Exception) {
            handleEmptyResult(requestParams, loggingEnabled)
            return
        }
        applyResponse(result, queryValue, newConfig, loggingEnabled)
    }

    /**
     * The parameters shadow the fields, hence the this@ qualifiers; a null or empty word list, or
     * any exception, ends in handleEmptyResult.
     */
    fun applyResponse(response: GuessWordResult?, lastKeyword: String?, config: RequestParams4, loggingEnabled: Boolean) {
        try {
            val words = response?.words ?: emptyList()
            if (response == null || words.isEmpty()) {
                handleEmptyResult(config, loggingEnabled)
                return
            }
            // Real content arrived, so the pending clear task is dropped.
            clearTask?.let { handler.removeCallbacks(it) }
            clearTask = null
            if (refreshing) {
                refreshing = false
                guessView.setRefreshLoading(false)
                reportRefreshCost()
            } else {
                refreshLoading = false
            }
            SearchStats.begin(response.total, response.keyword, loggingEnabled)
            // Must run before the new response is stored, because it compares against the previous
            // words.
            val changed = countChangedImages(words, config)
            val keyword = response.keyword
            val source = currentParams().searchFrom
            SearchStats.counter += 1L
            SearchStats.changedCount = if (changed < 0) 0 else changed
            SearchStats.keyword = keyword
            SearchStats.searchFrom = source
            SearchStats.events.clear()
            // The adapter gets this id, taken from the counter just incremented.
            currentRequestId = SearchStats.counter

            val oldKeyword = this@GuessWordPresenter.response?.keyword
            this@GuessWordPresenter.response = response
            this@GuessWordPresenter.lastKeyword = lastKeyword
            // A null keyword keeps the old exposures; a new non-null one resets them and the click
            // binding, so positions are reported again.
            if (response.keyword != null && response.keyword != oldKeyword) {
                exposedPositions.clear()
                ViewClickBinder.resetBinding(guessView.recyclerView)
            }
            val requestId = currentRequestId
            try {
                val shownWords = response.words ?: emptyList()
                guessView.setLoadingState(config, shownWords.isNotEmpty())
                if (shownWords.isNotEmpty()) {
                    // 8 and 0 are View.GONE and View.VISIBLE: the loading view hides and the
                    // content shows.
                    ViewUtils.setVisibility(8, guessView.loadingView)
                    ViewUtils.updateVisibility(guessView.contentView, 0)
                    guessView.adapter?.submitWords(shownWords, config, requestId, response.keyword)
                }
            } catch (e: Exception) {
            }

            // Only the first response does this; if MainThreadPoster refuses the post, the view's
            // own post queue is used. The timeout is armed only when logging is disabled.
            if (!exposureReported) {
                exposureReported = true
                val uptime = SystemClock.elapsedRealtime()
                MainThreadPoster.poster.prepare()
                if (!MainThreadPoster.post(Runnable { if (!loggingEnabled && uptime > 0L) scheduleExposureTimeout() })) {
                    HandlerHook.viewPost(guessView, Runnable { if (!loggingEnabled && uptime > 0L) scheduleExposureTimeout() })
                }
            }

            // Runs once, and only when logging is disabled, using the same post-then-fallback
            // order.
            if (!callbackReported && !loggingEnabled) {
                callbackReported = true
                MainThreadPoster.poster.prepare()
                if (!MainThreadPoster.post(Runnable { updateSplitLineVisibility() })) {
                    HandlerHook.viewPost(guessView, Runnable { updateSplitLineVisibility() })
                }
            }
            if (!firstLoaded) {
                firstLoaded = true
            }
            scheduleDelayedTask(response, config, loggingEnabled)
            // Removing first leaves at most one pending resultRunnable.
            handler.removeCallbacks(resultRunnable)
            ViewUtils.post(handler, resultRunnable)
        } catch (e: Exception) {
            handleEmptyResult(this.requestParams, loggingEnabled)
        }
    }

    /**
     * Counts words with a non-empty image URL that differs from the URL at the same index before;
     * e.g. old [a, b] and new [a, c, d] give 2.
     */
    fun countChangedImages(list: List<GuessNativeWord>, config: RequestParams4): Int {
        if (!config.countImages) return 0
        val current = response?.words
        return list.filterIndexed { index, word ->
            val url = word.imageUrl
            !url.isNullOrEmpty() && url != current?.getOrNull(index)?.imageUrl
        }.size
    }

    /**
     * Skipped when logging is enabled, total is 0 or less, or the response is completed. Both
     * earlier tasks are cancelled, so at most one is pending; the new one goes into the field that
     * matches the data source's ordinal (cacheMode 1 selects CACHE) and runs 1000 ms later.
     */
    fun scheduleDelayedTask(response: GuessWordResult, config: RequestParams4, loggingEnabled: Boolean) {
        if (loggingEnabled || response.total <= 0 || response.completed) return
        val task = DelayedTask(this, response, currentParams(), config, loggingEnabled)
        firstDelayedTask?.let { handler.removeCallbacks(it) }
        cacheDelayedTask?.let { handler.removeCallbacks(it) }
        firstDelayedTask = null
        cacheDelayedTask = null
        when ((if (response.cacheMode == 1) GuessDataSource.CACHE else GuessDataSource.NEW).ordinal) {
            0 -> firstDelayedTask = task
            1 -> cacheDelayedTask = task
            else -> throw NoWhenBranchMatchedException()
        }
        ViewUtils.postDelayed(1000L, handler, task)
    }

    fun dispatchResult(requestTime: Long?, loggingEnabled: Boolean) {
        if (lastCallbackResult != null) return
        lastCallbackResult = loggingEnabled to requestTime
        // The list is snapshotted and cleared before any callback runs.
        val callbacks = resultCallbacks.toList()
        resultCallbacks.clear()
        callbacks.forEach { it(loggingEnabled, requestTime) }
    }

    /**
     * With a response already shown, only the refresh state and stats are reset and that response
     * stays. Otherwise placeholders may be shown, and when logging is disabled the result is
     * dispatched and a 10-second clear task is armed, which applyResponse cancels.
     */
    fun handleEmptyResult(config: RequestParams4, loggingEnabled: Boolean) {
        if (refreshing) {
            refreshing = false
            refreshLoading = false
            guessView.setRefreshLoading(false)
            reportRefreshCost()
        }
        SearchStats.begin(0, null, loggingEnabled)
        if (response != null) return
        if (config.showPlaceholders) {
            try {
                guessView.setLoadingState(config, false)
                ViewUtils.setVisibility(8, guessView.loadingView)
                ViewUtils.updateVisibility(guessView.contentView, 0)
                // A negative maxWords gives no placeholders; e.g. maxWords 5 submits five empty
                // words with request id 0 and no keyword.
                var count = config.maxWords
                if (count < 0) {
                    count = 0
                }
                val placeholders = ArrayList<GuessNativeWord>(count)
                for (i in 0 until count) {
                    placeholders.add(GuessNativeWord())
                }
                guessView.adapter?.submitWords(placeholders, config, 0L, null)
            } catch (e: Exception) {
            }
        }
        if (!loggingEnabled) {
            dispatchResult(null, false)
            if (!firstLoaded) {
                firstLoaded = true
            }
            clearTask?.let { handler.removeCallbacks(it) }
            val clear = Runnable {
                clearTask = null
            }
            clearTask = clear
            ViewUtils.postDelayed(10000L, handler, clear)
        }
    }

    /**
     * Needs a stored response. searchLogger.onWordClick gets the word JSON for impressions as well
     * as clicks, and the position's exposure is reported before the word event is sent.
     */
    fun reportWordEvent(word: GuessNativeWord, position: Int, isImpression: Boolean, keyword: String?, tsOverride: Long) {
        val res = response ?: return
        try {
            val params = currentParams().copy(requestTime = if (tsOverride <= 0L) System.currentTimeMillis() else tsOverride)
            val wordJson = GuessEventHelper.wordJson(word, res, params, null)
            searchLogger.onWordClick(wordJson)
            reportExposure(position)
            val map = GuessEventHelper.wordParams(word, position, isImpression, res, params, requestParams, keyword)
            val event = WordEventBuilder()
            event.params.putAll(map)
            event.send()
        } catch (e: Exception) {
        }
    }

    /**
     * The session id falls back to "" when the session store throws or yields null; true means the
     * navigator was called without throwing.
     */
    fun openWordSearch(word: GuessNativeWord, position: Int, v: View): Boolean {
        return try {
            val res = response
            val currentParams = params
            val sessionId = runCatching {
                (SearchServiceManager.getInstance().sessionStore().getCurrent() as SearchInfo).sessionId
            }.getOrDefault("") ?: ""
            val launchParams = SearchLaunchParams().also {
                it.sessionId = sessionId
                it.keyword = res?.keyword ?: ""
                it.enterFrom = currentParams.enterFrom ?: ""
                it.requestId = res?.requestId
            }
            val w = Word().also {
                it.setWordPosition(position)
                it.setId(word.id)
                it.setWord(word.word)
            }
            val context = v.context
            GuessWordNavigator.open(
                v,
                context,
                launchParams,
                w,
                "recom_search",
                null,
                GuessWordSource.CS,
                null,
                word.params?.extraInfo?.penetrateInfo
            ) { }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * In group mode a non-blank group id replaces the word id, and blank ids are dropped. Response
     * ids are appended without a duplicate check, while pending ids are added only if absent. With
     * no ids left it returns "" instead of "[]".
     */
    fun buildWordIdsJson(config: RequestParams4): String {
        val response = this@GuessWordPresenter.response
        val isGroup = response?.groupMode == 1
        val ids = response?.words.orEmpty().mapNotNull {
            if (isGroup) {
                it.qrecVirtualWordGroupId?.takeIf { id -> id.isNotBlank() } ?: it.id
            } else it.id
        }.filter { it.isNotBlank() }
        wordIds.addAll(ids)
        if (config.includePending && pendingIds.isNotEmpty()) {
            for (id in pendingIds) {
                if (!wordIds.contains(id)) {
                    wordIds.add(id)
                }
            }
        }
        val maxWords = config.maxWords
        if (maxWords >= 0) {
            // Keep only the most recent maxWords * 3 ids
            val limit = maxWords * 3
            if (limit > 0) {
                while (wordIds.size > limit) {
                    ListProtector.remove(wordIds, 0)
                }
            }
        }
        if (wordIds.isEmpty()) return ""
        val array = JSONArray()
        for (id in wordIds) {
            array.put(id)
        }
        return array.toString()
    }

    /**
     * Skipped for positions already reported, out of range, or whose word is empty. The position
     * is marked before sending, so a failed send is not retried.
     */
    fun reportExposure(position: Int) {
        if (exposedPositions[position] == true) return
        val res = response ?: return
        val words = res.words
        if (position !in words.indices) return
        val word = ListProtector.get(words, position)
        if (word.word.isNullOrEmpty()) return
        exposedPositions[position] = true
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("exposure_model pos=").append(position).append(" word=")
                .append(word.word?.let { StringUtils.truncate(15, it) }).append(" impr=...")
                .append(res.keyword?.let { StringUtils.truncateTail(8, it) }).append(" exposureEnabled=")
                .append(exposureEnabled)
        )
        try {
            val map = GuessEventHelper.exposureParams(word, position, res, currentParams(), requestParams, true)
            val event = ExposureEventBuilder()
            event.params.putAll(map)
            event.send()
        } catch (e: Exception) {
        }
    }
}
