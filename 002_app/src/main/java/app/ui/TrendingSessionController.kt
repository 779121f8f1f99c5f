/*
 * Runs one search-panel session with a trending mode and a keyword mode, and keeps a per-region
 * trending cache in memoryStore. Every event enters through onEvent. State changes go through
 * dispatch, which publishes a new SessionState via setState to the logger and onStateChanged. Side
 * effects for the host go out through emitUiEffect. Trending loads pass from fetchTrending, which
 * bumps a per-region request token and launches the repository call in scope, to onTrendingResult,
 * which drops stale tokens and then caches rows, substitutes hot effects, or shows an error.
 * Keyword searches are guarded by keywordToken plus sessionId, and try-on results by
 * applyRequestId plus sessionId, so only the latest request of each kind reaches the UI.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Every lambda dependency is called again at each use, so region list, scene, need count, online
 * status and hot effects are read live rather than captured at construction; the defaults make an
 * empty environment that is always online.
 */
class TrendingSessionController(
    val repository: TrendingRepository,
    val defaultRegion: () -> String = { "" },
    val regionsProvider: () -> List<RegionOption> = { emptyList() },
    val regionKeyOf: (SourcePriority) -> String = { it.name },
    val debouncer: Debouncer = HandlerDebouncer(),
    val logger: SessionLogger = SessionLoggers.DEFAULT,
    val debounceMillis: Long = 300L,
    val scope: CoroutineScope = MainScope(),
    val hotEffectsProvider: () -> List<Effect> = { emptyList() },
    val effectFilter: (Effect) -> Boolean = { true },
    val sceneProvider: () -> Int = { 0 },
    val needCountProvider: () -> Int = { 0 },
    val isOnline: () -> Boolean = { true },
    val memoryStore: TrendingMemoryStore = TrendingMemoryStore(),
) {

    // Host callbacks; while null, effects and states are still logged but delivered nowhere.
    var onUiEffect: ((UiEffect) -> Unit)? = null
    var onStateChanged: ((SessionState) -> Unit)? = null

    // Once true, setState, emitUiEffect and onEvent all return early, so dispatch still builds a
    // copy but nothing is published.
    var released = false
    // True while the visible trending list came from hot effects rather than real rows; set from
    // the cache entry when showing memory and cleared when real rows, an empty list or an error
    // are shown.
    var showingHotFallback = false
    // Scene value recorded whenever content is shown; Enter compares it with sceneProvider() to
    // decide between reusing what is on screen and reloading, and a null value always forces a
    // reload.
    var lastScene: Int? = null
    // Keyword token of the silent search in flight, if any; the result handler compares it with
    // the finishing token so a silent search can show its fallback without emitting a result
    // effect.
    var silentKeywordToken: Int? = null
    // Query whose results or fallback were last shown; isKeywordSettled compares incoming queries
    // against it.
    var lastKeyword: String? = null

    // Starts with session id 0; a RANKING_SHOOT exit replaces it with a fresh state whose id is
    // one higher.
    var sessionState: SessionState = SessionStates.initial(0)

    // Keys of trending requests started as silent refreshes ("region:token").
    val silentRequests: MutableSet<String> = LinkedHashSet()

    // Fresh means the entry has items and is either a hot fallback, which counts as fresh at any
    // need count, or was stored with a count of at least needCount. With count 30 and need 50 it
    // is stale; with a 10-row hot fallback and need 50 it is fresh.
    fun isMemoryFresh(needCount: Int, region: String): Boolean {
        val entry = memoryStore.entries[region]
        return entry != null && entry.items.isNotEmpty() && (entry.isHotFallback || entry.count >= needCount)
    }

    // A key that is blank after trimming falls back to defaultRegion(), so a region mapped to "  "
    // uses the default key.
    fun regionKey(region: SourcePriority): String {
        val key = regionKeyOf(region).trim()
        return if (key.isEmpty()) defaultRegion() else key
    }

    // The filter runs at read time, so cached rows are filtered again with the current
    // effectFilter on every call; the 50-row cap applies after filtering, and a region with no
    // entry yields an empty list.
    fun filteredRows(region: String): List<TrendingItem> {
        val entry = memoryStore.get(region) ?: return emptyList()
        return entry.items.filter { effectFilter(it.effect) }.take(50)
    }

    // Logs before invoking the callback, so the log shows every effect delivered while not
    // released.
    fun emitUiEffect(effect: UiEffect) {
        if (released) return
        logger.log(UiEffectLog(effect))
        onUiEffect?.invoke(effect)
    }

    fun filterEffects(effects: List<Effect>): List<Effect> = effects.filter { effectFilter(it) }

    // Handles a finished trending request for one region; only the latest token for that region is
    // processed, and any older or wiped one is dropped after clearing its silent marker, leaving
    // the loading flag to the newer request.
    fun onTrendingResult(result: Result<List<TrendingItem>>, token: Int, needCount: Int, region: String) {
        val key = requestKey(token, region)
        val latestToken = memoryStore.requestTokens[region]
        if (latestToken == null || latestToken != token) {
            silentRequests.remove(key)
            return
        }
        // Set.remove returns whether the key was present, so this both reads and clears the silent
        // flag.
        val silent = silentRequests.remove(key)
        val state = sessionState
        // Results are always cached, but the UI is touched only when the session is active in
        // trending mode and still showing this region.
        val visible = state.active && state.mode == SearchMode.TRENDING && currentRegionKey() == region
        val rows = result.getOrNull() ?: emptyList()
        if (rows.isNotEmpty()) {
            // The entry is stored with needCount as its count, not with rows.size: asking for 50
            // and receiving 20 stores count 50, so the region counts as fresh for any need up to
            // 50.
            storeRows(needCount, region, rows, false)
            val filtered = filteredRows(region)
            // If effectFilter removes every row, control falls through to the hot fallback, which
            // then overwrites the entry just stored.
            if (filtered.isNotEmpty()) {
                if (visible) {
                    showingHotFallback = false
                    recordScene()
                    dispatch {
                        it.status = LoadStatus.IDLE
                        it.trendingContent = TrendingLoaded(filtered)
                    }
                    emitUiEffect(TrendingListEffect(filtered, false))
                }
                return
            }
        }
        // Reached on failure, on an empty reply, or when every row was filtered out; hot effects
        // are wrapped as rows with 0L as their second value.
        val fallback = fallbackEffects().map { TrendingItem(it, 0L) }.take(50)
        if (fallback.isNotEmpty()) {
            // Stored as a hot fallback so isMemoryFresh accepts it at any need count and
            // refreshHotFallback retries real data once online.
            storeRows(fallback.size, region, fallback, true)
            if (visible) {
                showingHotFallback = true
                recordScene()
                dispatch {
                    it.status = LoadStatus.IDLE
                    it.trendingContent = TrendingLoaded(fallback)
                }
                // A silent refresh still updates state, but emits no list effect and writes no log
                // line.
                if (!silent) {
                    emitUiEffect(TrendingListEffect(fallback, true))
                    EffectLog.log(
                        EffectLogTag.TOP_EFFECTS,
                        "hot fallback rows=${fallback.size} failed=${result.isFailure}",
                    )
                }
            }
            return
        }
        // No rows and no fallback: a null exception means the request succeeded with nothing
        // usable.
        val error = result.exceptionOrNull()
        // A non-silent empty success caches an empty entry, which isMemoryFresh reports as not
        // fresh, so the next Enter fetches again; a silent one leaves the previous entry in place.
        if (error == null) {
            if (silent) {
                memoryStore.finishRequest(token, region)
                dispatch { it.status = LoadStatus.IDLE }
                return
            }
            val empty = emptyList<TrendingItem>()
            storeRows(0, region, empty, false)
            if (visible) {
                showingHotFallback = false
                recordScene()
                dispatch {
                    it.status = LoadStatus.IDLE
                    it.trendingContent = TrendingLoaded(emptyList())
                }
                emitUiEffect(TrendingListEffect(empty, false))
            }
            return
        }
        // Failure with nothing to fall back on: a silent request only settles status, and a
        // non-silent one shows the error only if the region is visible.
        memoryStore.finishRequest(token, region)
        if (silent) {
            dispatch { it.status = LoadStatus.IDLE }
            return
        }
        if (!visible) return
        showingHotFallback = false
        // Uses toString when the exception has no message, so the error text is never null.
        val message = error.message ?: error.toString()
        dispatch {
            it.status = LoadStatus.IDLE
            it.trendingContent = TrendingError(message)
        }
        emitUiEffect(TrendingErrorEffect(message))
    }

    // Expanding also forces the panel to two-thirds height and emits an effect only for each part
    // that actually changed; if both already hold, nothing happens. Collapsing clears only the
    // flag and leaves the height as it is.
    fun setOptionsExpanded(expanded: Boolean) {
        val state = sessionState
        if (!state.active) return
        if (expanded) {
            val expand = !state.optionsExpanded
            val target = PanelHeight.TWO_THIRDS
            val resize = state.panelHeight != target
            if (!expand && !resize) return
            dispatch {
                it.optionsExpanded = true
                it.panelHeight = PanelHeight.TWO_THIRDS
            }
            if (expand) {
                emitUiEffect(OptionsExpandedEffect(true))
            }
            if (resize) {
                emitUiEffect(PanelHeightEffect(target))
            }
            return
        }
        if (!state.optionsExpanded) return
        dispatch { it.optionsExpanded = false }
        emitUiEffect(OptionsExpandedEffect(false))
    }

    // Clears both pending and applied effects and bumps applyRequestId, so any ApplyResultEvent
    // still in flight for the old id fails the id check and is ignored.
    fun cancelTryOn() {
        val state = sessionState
        if (!state.active) return
        val pending = state.pendingEffect
        val hadPending = pending != null
        val applied = state.appliedEffect
        val hadApplied = applied != null
        if (!hadPending && !hadApplied) return
        // The cancel effect reports the pending effect when there is one, otherwise the applied
        // one.
        val effect = pending ?: applied
        val previousApplyRequestId = state.applyRequestId
        dispatch {
            it.pendingEffect = null
            it.appliedEffect = null
            it.applyRequestId += 1
        }
        emitUiEffect(TryOnEffect(TryOnAction.CANCEL_TRY_ON, effect))
        logger.log(
            MessageLog(
                "ToggleTryOn clear try-on previousApplyRequestId=$previousApplyRequestId" +
                    " now=${sessionState.applyRequestId} hadPending=$hadPending hadApplied=$hadApplied",
            ),
        )
    }

    // True only when the same query already finished showing loaded or fallback keyword content
    // and the session is idle; QueryChangedEvent uses this to skip searching again.
    fun isKeywordSettled(query: String): Boolean {
        if (lastKeyword != query) return false
        val state = sessionState
        if (state.mode != SearchMode.KEYWORD) return false
        if (state.status != LoadStatus.IDLE) return false
        val content = state.keywordContent
        return content is KeywordLoaded || content is KeywordFallback
    }

    fun recordScene() {
        lastScene = sceneProvider()
    }

    // Marks the keyword as shown and returns to idle; a silent call stops there, so only
    // non-silent calls hand the fallback effects and message to the host.
    fun showKeywordFallback(startedAtMillis: Long, keyword: String, message: String?, silent: Boolean) {
        val effects = fallbackEffects()
        recordScene()
        lastKeyword = keyword
        dispatch { it.status = LoadStatus.IDLE }
        if (silent) return
        emitUiEffect(KeywordResultEffect(startedAtMillis, keyword, effects, message))
    }

    // The single place where sessionState is replaced; every dispatch ends here.
    fun setState(state: SessionState) {
        if (released) return
        sessionState = state
        logger.log(StateLog(state))
        onStateChanged?.invoke(sessionState)
    }

    // Repaints the current region from the cache; with no entry the list is shown empty and the
    // fallback flag is cleared.
    fun showTrendingFromMemory() {
        val region = currentRegionKey()
        val entry = memoryStore.get(region)
        val rows = filteredRows(region)
        showingHotFallback = entry != null && entry.isHotFallback
        recordScene()
        dispatch {
            it.status = LoadStatus.IDLE
            it.trendingContent = TrendingLoaded(rows)
        }
        emitUiEffect(TrendingListEffect(rows, showingHotFallback))
    }

    fun currentRegionKey(): String = regionKey(sessionState.region)

    // Reopens the panel with the kept query. forceReload, or kept content that is a KeywordError,
    // runs a visible search again; kept KeywordFallback content is retried silently when online;
    // other kept content is left as it is.
    fun reactivateKeyword(forceReload: Boolean) {
        val state = sessionState
        val query = state.query
        val content = state.keywordContent
        dispatch {
            it.active = true
            it.panelHeight = PanelHeight.TWO_THIRDS
            it.optionsExpanded = false
            if (forceReload) it.status = LoadStatus.LOADING
        }
        emitUiEffect(ShowPanelEffect)
        emitUiEffect(PanelHeightEffect(PanelHeight.TWO_THIRDS))
        emitUiEffect(OptionsExpandedEffect(false))
        logger.log(
            MessageLog(
                "Enter reactivates kept keyword session query=$query" +
                    " payload=${content::class.simpleName} forceReload=$forceReload",
            ),
        )
        if (!forceReload && content !is KeywordError) {
            if (content is KeywordFallback && isOnline()) {
                searchKeyword(query.trim(), true)
            }
            return
        }
        searchKeyword(query.trim(), false)
    }

    // A hot-fallback list in memory is refreshed silently once the network is back.
    fun refreshHotFallback() {
        // Only retries while online, and only when the current region holds a hot fallback; a real
        // or missing entry is left alone.
        if (!isOnline()) return
        val entry = memoryStore.get(currentRegionKey())
        if (entry != null && entry.isHotFallback) {
            fetchTrending(true)
            return
        }
    }

    // For hot fallbacks the count is the number of rows, otherwise the caller's count. Clearing
    // the loading flag and then notifying waiters lets an Enter that is waiting on a prefetch
    // repaint from this entry.
    fun storeRows(count: Int, region: String, rows: List<TrendingItem>, isHotFallback: Boolean) {
        val store = memoryStore
        store.entries[region] = TrendingEntry(rows, if (isHotFallback) rows.size else count, isHotFallback)
        store.loadingRegions.remove(region)
        store.notifyWaiters(region)
    }

    // Tries sources in order: the host's hot effects, the current region's real cached rows, any
    // other region's non-empty real entry, then rows currently shown. Each is passed through
    // effectFilter and capped at 50, and the result is empty only when all of them fail.
    fun fallbackEffects(): List<Effect> {
        val hot = filterEffects(hotEffectsProvider())
        if (hot.isNotEmpty()) {
            return hot.take(50)
        }
        var entry = memoryStore.get(currentRegionKey())
        if (entry == null || entry.items.isEmpty() || entry.isHotFallback) {
            entry = memoryStore.entries.values.firstOrNull { it.items.isNotEmpty() && !it.isHotFallback }
        }
        if (entry != null) {
            return filterEffects(entry.items.map { it.effect }).take(50)
        }
        val content = sessionState.trendingContent
        if (content is TrendingLoaded) {
            return filterEffects(content.rows.map { it.effect }).take(50)
        }
        return emptyList()
    }

    // Prefers the requested region if it is listed, and maps an unlisted PRIORITY to REGISTRATION
    // when that is listed. After that it tries the session's region, then the default, then the
    // first listed region. An empty list still returns the default.
    fun resolveRegion(requested: SourcePriority?, regions: List<RegionOption>): SourcePriority {
        if (requested != null) {
            if (regions.any { it.region == requested }) return requested
            if (requested == SourcePriority.PRIORITY && regions.any { it.region == SourcePriority.REGISTRATION }) {
                return SourcePriority.REGISTRATION
            }
        }
        val current = sessionState.region
        if (regions.any { it.region == current }) return current
        val fallback = SourcePriorityDefaults.DEFAULT
        if (regions.any { it.region == fallback }) return fallback
        return regions.firstOrNull()?.region ?: SourcePriorityDefaults.DEFAULT
    }

    // Single entry point for host events; every event is logged, and each branch checks the
    // session state it needs before acting.
    fun onEvent(event: SessionEvent) {
        if (released) return
        logger.log(EventLog(event))
        when (event) {
            is EnterEvent -> {
                val cameraEffectId = event.cameraEffectId
                val requested = event.region
                // Enter is ignored while a session is already active.
                if (sessionState.active) return
                // Drops any debounced keyword search left over from before.
                debouncer.cancel()
                if (!cameraEffectId.isNullOrEmpty()) {
                    logger.log(
                        MessageLog(
                            "C5 enter: camera effect id=$cameraEffectId; not search selection / not appliedEffect",
                        ),
                    )
                }
                // A blank kept query means trending mode; otherwise the kept keyword session is
                // reactivated.
                if (sessionState.query.trim().isEmpty()) {
                    val regions = regionsProvider()
                    val region = resolveRegion(requested, regions)
                    val regionKey = regionKey(region)
                    val needCount = needCountProvider()
                    val memoryFresh = isMemoryFresh(needCount, regionKey)
                    val scene = lastScene
                    val sameScene = scene != null && scene == sceneProvider()
                    val state = sessionState
                    // Reuse needs fresh memory, an unchanged scene, trending content already
                    // loaded and the same region; then the panel opens with nothing repainted.
                    val reuse = memoryFresh && sameScene && state.trendingContent is TrendingLoaded &&
                        state.region == region
                    dispatch {
                        it.active = true
                        it.mode = SearchMode.TRENDING
                        it.regions = regions
                        it.region = region
                        it.panelHeight = PanelHeight.TWO_THIRDS
                        it.optionsExpanded = false
                        // Status goes to LOADING only when memory is not fresh, so a cached list
                        // never flickers to loading.
                        if (!memoryFresh) it.status = LoadStatus.LOADING
                    }
                    if (!memoryFresh) {
                        showingHotFallback = false
                    }
                    emitUiEffect(ShowPanelEffect)
                    emitUiEffect(PanelHeightEffect(PanelHeight.TWO_THIRDS))
                    emitUiEffect(OptionsExpandedEffect(false))
                    if (reuse) {
                        recordScene()
                        logger.log(
                            MessageLog(
                                "Enter reuses in-memory trending without repaint count=" +
                                    "${memoryStore.get(regionKey)?.count ?: 0}",
                            ),
                        )
                        refreshHotFallback()
                        return
                    }
                    // Memory is fresh but the scene, region or loaded content differ, so the
                    // cached rows are filtered again and repainted.
                    if (isMemoryFresh(needCount, regionKey)) {
                        showTrendingFromMemory()
                        logger.log(
                            MessageLog(
                                "Enter refilters in-memory trending count=${memoryStore.get(regionKey)?.count ?: 0}",
                            ),
                        )
                        refreshHotFallback()
                        return
                    }
                    // A prefetch for this region is in flight, so a waiter is queued instead of a
                    // second request. The waiter repaints only if the region is still current when
                    // it runs.
                    if (memoryStore.loadingRegions.contains(regionKey)) {
                        dispatch { it.status = LoadStatus.LOADING }
                        emitUiEffect(ShowLoadingEffect)
                        logger.log(MessageLog("Enter waits on in-flight trending prefetch region=$regionKey"))
                        val store = memoryStore
                        val waiter: () -> Unit = {
                            if (currentRegionKey() == regionKey) showTrendingFromMemory()
                        }
                        // Checks again before queuing, so a load that finished in between is shown
                        // at once rather than waiting forever.
                        if (!store.loadingRegions.contains(regionKey)) {
                            waiter()
                            return
                        }
                        store.waiters.getOrPut(regionKey) { ArrayList() }.add(waiter)
                        return
                    }
                    fetchTrending(false)
                    return
                }
                // A keyword session whose scene changed, or was never recorded, reloads; an
                // unchanged scene keeps its content.
                val scene = lastScene
                if (scene == null || scene != sceneProvider()) {
                    reactivateKeyword(true)
                    return
                }
                reactivateKeyword(false)
            }
            is PrefetchEvent -> {
                val requested = event.region
                if (sessionState.active) return
                val regions = regionsProvider()
                val region = resolveRegion(requested, regions)
                val regionKey = regionKey(region)
                val needCount = needCountProvider()
                val memoryFresh = isMemoryFresh(needCount, regionKey)
                val loading = memoryStore.loadingRegions.contains(regionKey)
                if (!memoryFresh && !loading) {
                    dispatch {
                        it.region = region
                        it.regions = regions
                    }
                    logger.log(MessageLog("Prefetch trending region=$regionKey needCount=$needCount"))
                    fetchTrending(false)
                    return
                }
                logger.log(MessageLog("Prefetch skip region=$regionKey memory=$memoryFresh loading=$loading"))
            }
            // Retry works only from an idle trending error in an active session; retries in any
            // other state are ignored.
            RetryEvent -> {
                val state = sessionState
                if (state.active && state.mode == SearchMode.TRENDING && state.status == LoadStatus.IDLE &&
                    state.trendingContent is TrendingError
                ) {
                    fetchTrending(false)
                }
            }
            OpenOptionsEvent -> setOptionsExpanded(true)
            CloseOptionsEvent -> setOptionsExpanded(false)
            is QueryChangedEvent -> {
                val query = event.query
                if (!sessionState.active) return
                val trimmed = query.trim()
                if (trimmed.isNotEmpty() && isKeywordSettled(trimmed)) {
                    debouncer.cancel()
                    return
                }
                dispatch { it.query = query }
                debouncer.post(debounceMillis) { searchKeyword(query.trim(), false) }
            }
            is SelectEffectEvent -> {
                val effect = event.effect
                val mode = event.mode
                val position = event.position
                if (!sessionState.active) return
                val pending = sessionState.pendingEffect
                // Tapping the pending effect again cancels it. Bumping applyRequestId makes its
                // apply result stale, and the panel returns to two-thirds only if nothing is
                // applied.
                if (pending != null && pending.effectId == effect.effectId) {
                    val state = sessionState
                    val previousApplyRequestId = state.applyRequestId
                    val hadApplied = state.appliedEffect != null
                    dispatch {
                        it.pendingEffect = null
                        it.applyRequestId += 1
                        if (!hadApplied) it.panelHeight = PanelHeight.TWO_THIRDS
                    }
                    logger.log(
                        MessageLog(
                            "Pending re-tap cancels in-flight applyRequestId=$previousApplyRequestId" +
                                "; now=${sessionState.applyRequestId} hadApplied=$hadApplied",
                        ),
                    )
                    return
                }
                val stateBefore = sessionState
                val applied = stateBefore.appliedEffect
                // Tapping the applied effect while nothing is pending toggles try-on off.
                if (stateBefore.pendingEffect == null && applied != null && applied.effectId == effect.effectId) {
                    cancelTryOn()
                    return
                }
                val source = if (mode == SearchMode.KEYWORD) EffectSource.KEYWORD else EffectSource.TRENDING
                val state = sessionState
                val previousApplyRequestId = state.applyRequestId
                val hadPending = state.pendingEffect != null
                val targetHeight = PanelHeight.ONE_THIRD
                val shrink = state.panelHeight != targetHeight
                // A new selection replaces any pending one, latest wins, by bumping
                // applyRequestId; for example, pending at id 3 becomes id 4, and a result for 3 is
                // ignored. The panel shrinks to one third.
                dispatch {
                    it.pendingEffect = effect
                    it.pendingSource = source
                    it.applyRequestId += 1
                    it.panelHeight = PanelHeight.ONE_THIRD
                }
                val updated = sessionState
                val sessionId = updated.sessionId
                val applyRequestId = updated.applyRequestId
                if (hadPending) {
                    logger.log(
                        MessageLog(
                            "Latest-wins SelectEffect supersedes applyRequestId=$previousApplyRequestId \u2192 $applyRequestId",
                        ),
                    )
                }
                logger.log(
                    MessageLog(
                        "SelectEffect pendingApply only applyRequestId=$applyRequestId sessionId=$sessionId" +
                            " effect=${effect.effectId ?: ""}",
                    ),
                )
                if (shrink) {
                    emitUiEffect(PanelHeightEffect(targetHeight))
                }
                // The host is expected to apply the effect and answer with an ApplyResultEvent
                // that carries this applyRequestId and sessionId.
                emitUiEffect(ApplyEffectRequest(effect, applyRequestId, sessionId, position))
            }
            is ApplyResultEvent -> {
                val result = event.result
                val state = sessionState
                // Only a result for the active session and the latest request counts; anything
                // older, or one arriving after exit or cancel, falls through to the ignored log.
                if (state.active && state.sessionId == result.sessionId && state.applyRequestId == result.applyRequestId) {
                    when (val outcome = result.outcome) {
                        ApplySucceeded -> {
                            dispatch {
                                // Success promotes the pending effect to applied.
                                it.appliedEffect = it.pendingEffect
                                it.pendingEffect = null
                            }
                            logger.log(
                                MessageLog(
                                    "ApplyResult succeeded applyRequestId=${result.applyRequestId}" +
                                        " effect=${sessionState.appliedEffect?.effectId ?: "nil"}",
                                ),
                            )
                        }
                        is ApplyFailed -> {
                            // On failure any previously applied effect stays applied; the panel is
                            // restored to two-thirds only when nothing is applied.
                            val hadApplied = sessionState.appliedEffect != null
                            dispatch {
                                it.pendingEffect = null
                                if (!hadApplied) it.panelHeight = PanelHeight.TWO_THIRDS
                            }
                            if (!hadApplied) {
                                emitUiEffect(PanelHeightEffect(PanelHeight.TWO_THIRDS))
                            }
                            emitUiEffect(ApplyFailedEffect(outcome.message))
                            logger.log(
                                MessageLog(
                                    "ApplyResult failed applyRequestId=${result.applyRequestId}" +
                                        " hadApplied=$hadApplied message=${outcome.message}",
                                ),
                            )
                        }
                    }
                    return
                }
                logger.log(
                    MessageLog(
                        "ApplyResult ignored sessionId=${result.sessionId} applyRequestId=${result.applyRequestId}" +
                            " active=${sessionState.active}",
                    ),
                )
            }
            CancelTryOnEvent -> cancelTryOn()
            is ExitEvent -> {
                // Exit cancels the debounce in every case. RANKING_SHOOT wipes the whole session,
                // while other reasons only deactivate it.
                val reason = event.reason
                if (!sessionState.active) return
                debouncer.cancel()
                val state = sessionState
                val selected = state.appliedEffect
                val ignoredPendingId = state.pendingEffect?.effectId
                val cancelledApplyRequestId = state.applyRequestId
                if (reason == ExitReason.RANKING_SHOOT) {
                    // The new session id makes in-flight keyword searches and apply results fail
                    // their sessionId checks, and clearing requestTokens makes every in-flight
                    // trending result stale.
                    val nextSessionId = state.sessionId + 1
                    setState(SessionStates.initial(nextSessionId))
                    showingHotFallback = false
                    lastScene = null
                    lastKeyword = null
                    val store = memoryStore
                    store.entries.clear()
                    store.requestTokens.clear()
                    store.loadingRegions.clear()
                    // Waiters are collected and the map is cleared before they run, so each
                    // callback sees the already reset store and state; the region check inside
                    // each waiter decides whether it repaints.
                    val waiters = store.waiters.values.flatten()
                    store.waiters.clear()
                    for (waiter in waiters) {
                        waiter()
                    }
                    silentRequests.clear()
                    silentKeywordToken = null
                    emitUiEffect(ExitEffect(selected, reason))
                    logger.log(
                        MessageLog(
                            "Exit reason=$reason selectedEffect=${selected?.effectId ?: "nil"}" +
                                " ignoredPending=${ignoredPendingId ?: "nil"}" +
                                " cancelledApplyRequestId=$cancelledApplyRequestId" +
                                " sessionId\u2192$nextSessionId wiped",
                        ),
                    )
                    return
                }
                // Any other reason keeps query, content, applied effect and cache for the next
                // Enter, and bumps applyRequestId so a pending apply result is ignored.
                dispatch {
                    it.active = false
                    it.pendingEffect = null
                    it.applyRequestId += 1
                }
                emitUiEffect(ExitEffect(selected, reason))
                val keptQuery = sessionState.query
                logger.log(
                    MessageLog(
                        "Exit reason=$reason selectedEffect=${selected?.effectId ?: "nil"}" +
                            " ignoredPending=${ignoredPendingId ?: "nil"}" +
                            " cancelledApplyRequestId=$cancelledApplyRequestId" +
                            " sessionId\u2192${sessionState.sessionId}" +
                            " keptQuery=${if (keptQuery.isNotEmpty()) keptQuery else "nil"}",
                    ),
                )
            }
            is SelectRegionEvent -> {
                // Region changes apply only in active trending mode and only to regions in the
                // state's list; picking the current region does nothing.
                val region = event.region
                val state = sessionState
                if (state.active && state.mode == SearchMode.TRENDING) {
                    if (state.regions.none { it.region == region }) return
                    val previous = sessionState.region
                    if (region != previous) {
                        dispatch { it.region = region }
                        emitUiEffect(RegionChangedEffect(previous, region))
                        val regionKey = currentRegionKey()
                        // Same order as Enter: a fresh cache is shown, an in-flight load shows a
                        // spinner and is awaited, otherwise a fetch starts.
                        if (isMemoryFresh(needCountProvider(), regionKey)) {
                            showTrendingFromMemory()
                            return
                        }
                        if (memoryStore.loadingRegions.contains(regionKey)) {
                            dispatch { it.status = LoadStatus.LOADING }
                            emitUiEffect(ShowLoadingEffect)
                            return
                        }
                        fetchTrending(false)
                    }
                }
            }
            is PanelHeightEvent -> {
                // An unchanged height still re-emits the effect. Shrinking to one third while
                // options are open also collapses the options.
                val height = event.height
                val state = sessionState
                if (state.active) {
                    val changed = state.panelHeight != height
                    val collapse = height == PanelHeight.ONE_THIRD && state.optionsExpanded
                    if (!changed && !collapse) {
                        emitUiEffect(PanelHeightEffect(height))
                        return
                    }
                    dispatch {
                        it.panelHeight = height
                        if (collapse) it.optionsExpanded = false
                    }
                    if (collapse) {
                        emitUiEffect(OptionsExpandedEffect(false))
                    }
                    emitUiEffect(PanelHeightEffect(height))
                }
            }
            // The scene changed while open, so the content is redone for it: a keyword search if
            // there is a query, else the cached rows filtered again, else a new trending fetch.
            WhitelistSceneChangedEvent -> {
                val state = sessionState
                if (state.active) {
                    val query = state.query.trim()
                    val regionKey = currentRegionKey()
                    val needCount = needCountProvider()
                    logger.log(
                        MessageLog(
                            "WhitelistSceneChanged scene=${sceneProvider()}" +
                                " query=${if (query.isNotEmpty()) query else "nil"}" +
                                " needCount=$needCount memoryCount=${memoryStore.get(regionKey)?.count ?: 0}",
                        ),
                    )
                    if (query.isNotEmpty()) {
                        dispatch { it.status = LoadStatus.LOADING }
                        searchKeyword(query, false)
                        return
                    }
                    if (isMemoryFresh(needCount, regionKey)) {
                        showTrendingFromMemory()
                        return
                    }
                    dispatch { it.status = LoadStatus.LOADING }
                    showingHotFallback = false
                    fetchTrending(false)
                }
            }
        }
    }

    // Bumping keywordToken before every search makes any earlier in-flight search fail the token
    // check. Offline, a silent search just returns to idle, and a visible one shows the fallback
    // with a start time of 0.
    fun searchKeyword(query: String, silent: Boolean) {
        dispatch {
            it.mode = SearchMode.KEYWORD
            it.keywordToken += 1
        }
        val state = sessionState
        val keywordToken = state.keywordToken
        val sessionId = state.sessionId
        if (silent) {
            silentKeywordToken = keywordToken
        }
        if (!isOnline()) {
            if (silent) {
                silentKeywordToken = null
                dispatch { it.status = LoadStatus.IDLE }
                return
            }
            emitUiEffect(OfflineEffect)
            showKeywordFallback(0L, query, null, false)
            return
        }
        if (!silent) {
            emitUiEffect(KeywordLoadingEffect(query))
        }
        val startedAt = System.currentTimeMillis()
        scope.launch {
            val result = runCatching { repository.searchKeyword(query) }
            val current = sessionState
            // Drops results from a wiped session or a superseded search.
            if (current.sessionId != sessionId || current.keywordToken != keywordToken) return@launch
            // True only if this very search was started silently; a newer visible search has a
            // different token, so the flag cannot leak to it.
            val silentRequest = silentKeywordToken == keywordToken
            silentKeywordToken = null
            val effects = result.getOrNull()
            // A failure, null or empty reply shows the fallback and passes the error message along
            // if there is one.
            if (effects.isNullOrEmpty()) {
                showKeywordFallback(startedAt, query, result.exceptionOrNull()?.message, silentRequest)
                return@launch
            }
            lastKeyword = query
            dispatch {
                it.status = LoadStatus.IDLE
                it.keywordContent = KeywordLoaded(effects)
            }
        }
    }

    // A visible fetch is skipped when memory is fresh or a load for the region is already running,
    // while a silent refresh always proceeds. Tokens count up per region: no token gives 1, the
    // next fetch 2.
    fun fetchTrending(silentRefresh: Boolean) {
        val region = currentRegionKey()
        val needCount = needCountProvider()
        if (!silentRefresh && (isMemoryFresh(needCount, region) || memoryStore.loadingRegions.contains(region))) {
            return
        }
        dispatch { it.status = LoadStatus.LOADING }
        val store = memoryStore
        val token = (store.requestTokens[region] ?: 0) + 1
        store.requestTokens[region] = token
        store.loadingRegions.add(region)
        val entry = memoryStore.entries[region]
        var loadMore = false
        // Asks for more only when real rows are cached but too few; for example count 20 with need
        // 50 sets loadMore, while a hot fallback or empty entry never does.
        if (entry != null && !entry.isHotFallback) {
            val count = entry.count
            if (count > 0 && count < needCount) {
                loadMore = true
            }
        }
        if (silentRefresh) {
            silentRequests.add(requestKey(token, region))
        }
        // Offline, a silent refresh quietly settles its token. A visible fetch sends a failure
        // through onTrendingResult at once, so the hot-fallback or error path runs synchronously.
        if (!isOnline()) {
            if (silentRefresh) {
                memoryStore.finishRequest(token, region)
                silentRequests.remove(requestKey(token, region))
                dispatch { it.status = LoadStatus.IDLE }
                return
            }
            if (sessionState.active) {
                emitUiEffect(OfflineEffect)
            }
            onTrendingResult(Result.failure(Exception("offline")), token, needCount, region)
            return
        }
        if (!silentRefresh && sessionState.active) {
            emitUiEffect(ShowLoadingEffect)
        }
        // The result is handled inside scope; with the default MainScope that is on the main
        // thread.
        scope.launch {
            val result = runCatching { repository.fetchTrending(region, needCount, loadMore) }
            onTrendingResult(result, token, needCount, region)
        }
    }

    // Applies the update to a copy of the current state and publishes the copy.
    fun dispatch(update: (SessionState) -> Unit) {
        val next = sessionState.copy()
        update(next)
        setState(next)
    }

    // Keys for silentRequests: region "US" with token 3 gives "US:3".
    companion object {
        @JvmStatic
        fun requestKey(token: Int, region: String): String = "$region:$token"
    }
}
