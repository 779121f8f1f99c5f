/*
 * Coordinates one automatic media pick at a time for a screen component. It starts a scan
 * coroutine, or a fixed-count or fixed-ID flow, and lets the user repick from an existing session.
 * Each outcome becomes a posted screen state, an analytics end event and trace bookkeeping. Every
 * start path cancels the previous job and session before launching a new coroutine in
 * lifecycleScope and storing it in pickJob. onPause may cancel a loading scan and set
 * pausedInBackground, onResume restarts it, and onDestroy releases the service and closes the
 * shared log file. startTrace tags each logged event with a trace ID and sequence number, while
 * the shared AutoPickTrace object carries the timing, thermal and LLM counters that reportPickEnd
 * emits and then resets.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.ui.BooleanSource
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.autopick.config.AutoPickDebugParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Auto-pick orchestrator: coordinates scanning, filtering, and manual repick.
 */
class AutoPickOrchestration(pet: DiContainer) : BaseComponent(),
    AutoPickApiProvider,
    DiContainerOwner<DiContainer> {
    /**
     * The constructor's container is kept here, and the three injected APIs below are resolved
     * from it.
     */
    override val diContainer: DiContainer = pet

    /**
     * Exposes the same _state source that every transition in this class writes: LoadingState,
     * success, empty, error and the idle reset.
     */
    override val stateObservable: ValueHolder3<RepickState> get() = _state

    val albumDataApi: AlbumDataProviderApi by diContainer.inject(AlbumDataProviderApi::class.java, null)
    val scanAnalysisApi: ScanAnalysisApi by diContainer.inject(ScanAnalysisApi::class.java, null)
    val filterPipelineApi: FilterPipelineApi by diContainer.inject(FilterPipelineApi::class.java, null)
    /**
     * Holds the coroutine of the current scan, fixed flow or repick. repick refuses to start while
     * this job is active, and each start or cancel path cancels it first.
     */
    private var pickJob: Job? = null
    /**
     * Set only when onPause cancels a loading scan. onResume reads and clears it to choose between
     * restartScan and restarting the strategies. cancelSession and onDestroy clear it so that a
     * later resume does not rescan.
     */
    private var pausedInBackground = false
    val scanState: ThemeGenerationClient by LazyFactory.createLazy { ThemeGenerationService() }
    /**
     * repick reads the consumer's producers from this session. While it is null, repick logs a
     * rejection and returns.
     */
    private var pickSession: AutoPickSession? = null
    private var isLoading = false
    private var pickFlags=  FeatureFlags52.DEFAULT
    /**
     * Stored by startScan only on the normal scan path. repick later uses it, together with
     * pickService being present, to decide whether debug logging is on.
     */
    private var isInitialScan = false
    private var sessionStartTime = 0L
    /**
     * Counts events within the current traceId. startTrace resets it to 0 for a new trace and
     * pre-increments it, so the first event of a trace gets seq 1.
     */
    private var eventSequence = 0
    /**
     * Empty until the first startTrace. A blank ID forces a new trace even when forceNew is false,
     * for example on a repick before any scan.
     */
    private var traceId = ""
    private var sessionTrace: ContextSnapshot? = null
    /**
     * Passed as the context of every AutoPickLogger event. cancelSession nulls it, so events
     * logged before the next startTrace carry no context.
     */
    private var eventContext: ContextSnapshot? = null
    /**
     * May be null; every use goes through a null-safe call. When it is null, init, reset, release
     * and params are skipped and debugEnabled stays false.
     */
    val pickService = pluggableSpi(AutoPickService::class.java)

    /**
     * Records why the last session ended. The code here writes PAGE_DESTROYED, REENTRY,
     * BACKGROUND_PAUSE or USER_CANCEL, each time before cancelling the job and session.
     */
    private var endReason: CancelReason = CancelReason.PAGE_DESTROYED

    /**
     * Seven producer strategies. When the continuous-scan kill switch is off, onPause resets each
     * one and onResume starts each one again. getEnabledStrategies returns either this list or a
     * subset of it.
     */
    private val strategies: List<ProducerStrategy> = listOf(
        LocationStrategy(),
        DailyClusterStrategy(),
        WeeklyClusterStrategy(0),
        ColorStrategy(),
        FaceStrategy(),
        TimeStrategy(),
        SingleAssetReverseStrategy()
    )

    /**
     * Starts idle. The main-path methods change it with setState, and onPickResult changes it with
     * post.
     */
    private val _state = BooleanSource<RepickState>(IdleState7)

    override val apiComponent: ApiComponent
        get() = this

    fun getAppContext(): Context = AppContextProvider.getContext()

    /**
     * Keeps only the strategies whose type name is in the enabled set. For example, a set holding
     * the FaceStrategy type's name would leave just that one strategy. An empty set returns the
     * whole list, and a set that matches nothing also falls back to the whole list, with a
     * warning, so callers never get an empty list.
     */
    fun getEnabledStrategies(): List<ProducerStrategy> {
        pickService?.params()
        val enabledTypes = emptySet<String>()
        if (enabledTypes.isEmpty()) {
            return strategies
        }
        val filtered = strategies.filter { it.type.name in enabledTypes }
        if (filtered.isEmpty()) {
            Logger11.logWarning(
                EditorAgentLogger.logger,
                "AutoPick-Orchestration",
                "[AutoPick][Debug] No strategies enabled, falling back to all strategies"
            )
            return strategies
        }
        Logger11.logInfo(
            EditorAgentLogger.logger,
            "AutoPick-Orchestration",
            "[AutoPick][Debug] Using filtered strategies: " + filtered.map { it.name }
        )
        return filtered
    }

    /**
     * Calls super first, then logs the application package name, then initialises the pick
     * service. That init is paired with the release call in onDestroy.
     */
    override fun onCreate() {
        super.onCreate()
        Logger11.logInfo(
            EditorAgentLogger.logger,
            "AutoPick-Orchestration",
            "[Context] AutoPickOrchestration uses application context, package=" + getAppContext().packageName
        )
        pickService?.run {
            init()
        }
        // Query the debug tools service while holding the log writer's lock.
        synchronized(LogFileWriter) {
            val service = pluggableSpi(IToolsDebugGpService::class.java)
            service?.isOpen()
        }
    }

    /**
     * Pausing only affects a session that is in LoadingState. Success, empty, error or idle states
     * leave the session alone, although the strategies may still be reset.
     */
    override fun onPause() {
        super.onPause()
        // With the kill switch on, the strategies keep their state across the pause. With it off,
        // each strategy is reset here and started again in onResume.
        if (!ContinuousScanFlags.isContinuousScanKillSwitchOn()) {
            strategies.forEach { it.resetState() }
        }
        val currentState = _state.current()
        if (currentState is PickScreenState.LoadingState) {
            val keepAlive = SettingsManager2.getSettings().getBoolean(31744, "auto_pick_background_pause_keep_alive", true, false)
            // When the keep-alive setting reads false, the running scan is torn down and marked
            // for restart. Otherwise only a keep-alive event is logged and the job keeps running.
            if (!keepAlive) {
                AutoPickLogger.logEvent(
                    eventContext,
                    "session_cancel",
                    "phase" to "orchestration",
                    "reason" to "background_pause"
                )
                Logger11.logInfo(
                    EditorAgentLogger.logger,
                    "AutoPick-Orchestration",
                    "[AutoPick] onPause: pausing scan (cancelling session)"
                )
                // The reason is stored before the job and session are cancelled. Both references
                // are then dropped so that repick sees no session.
                endReason = CancelReason.BACKGROUND_PAUSE
                pickJob?.cancel()
                pickSession?.cancel()
                pickJob = null
                pickSession = null
                // Makes the next onResume call restartScan instead of just restarting the
                // strategies.
                pausedInBackground = true
            } else {
                AutoPickLogger.logEvent(
                    eventContext,
                    "session_background_pause_keep_alive",
                    "phase" to "orchestration"
                )
                Logger11.logInfo(
                    EditorAgentLogger.logger,
                    "AutoPick-Orchestration",
                    "[AutoPick] onPause: keeping scan alive during background"
                )
            }
        }
    }

    /**
     * A scan cancelled in onPause is rerun from scratch. restartScan starts a new trace rather
     * than resuming the old job.
     */
    override fun onResume() {
        super.onResume()
        if (pausedInBackground) {
            pausedInBackground = false
            Logger11.logInfo(
                EditorAgentLogger.logger,
                "AutoPick-Orchestration",
                "[AutoPick] onResume: resuming scan"
            )
            restartScan()
        } else if (!ContinuousScanFlags.isContinuousScanKillSwitchOn()) {
            // Resume producer strategies when orchestrator returns to foreground
            strategies.forEach { it.start() }
        }
    }

    /**
     * Teardown order: clear the pause flag, record PAGE_DESTROYED, cancel the session, turn off
     * debug logging, release the service, close the log file under its lock, and call super last.
     */
    override fun onDestroy() {
        pausedInBackground = false
        endReason = CancelReason.PAGE_DESTROYED
        pickSession?.cancel()
        pickSession = null
        AutoPickLogger.debugEnabled = false
        pickService?.release()
        synchronized(LogFileWriter) {
            if (LogFileWriter.active) {
                try {
                    // The writer is marked inactive and removed from the logger's listeners before
                    // draining, so no new lines are handed to it while the footer is written.
                    LogFileWriter.active = false
                    (Logger11.listeners as CopyOnWriteArrayList<Any>).remove(LogFileWriter)
                    try {
                        // Wait up to 2s for queued writes to drain
                        LogFileWriter.executor.submit(Runnable {}).get(2L, TimeUnit.SECONDS)
                    } catch (e: Exception) {
                    }
                    // The footer is a newline, a 60-character '=' rule, the end time, a duration
                    // line in whole seconds, and a closing 60-character rule.
                    val separator = "=".repeat(60)
                    val endLine = "Session ended: " + Date()
                    val durationLine = "Duration: " + (System.currentTimeMillis() - 0L) / 1000 + 's'
                    val footer = "\n" + separator + "\n" + endLine + "\n" + durationLine + "\n" + "=".repeat(60) + "\n"
                    LogFileWriter.writer?.write(footer)
                    LogFileWriter.writer?.flush()
                    // The writer is closed and then nulled, so later null-safe writes on it do
                    // nothing.
                    LogFileWriter.writer?.close()
                    LogFileWriter.writer = null
                    Logger11.logInfo(
                        EditorAgentLogger.logger,
                        "AutoPick-LogFileWriter",
                        "Session ended: " + LogFileWriter.file?.name
                    )
                    LogFileWriter.file = null
                } catch (e: Exception) {
                    Logger11.logInfo(
                        EditorAgentLogger.logger,
                        "AutoPick-LogFileWriter",
                        "Failed to end session: " + e.message
                    )
                }
            }
        }
        super.onDestroy()
    }

    /**
     * Repick needs an existing session and no active job. If either check fails, it logs a
     * rejection and leaves all state unchanged.
     */
    override fun repick() {
        // A local copy is taken so the launched coroutine keeps using this session even if
        // pickSession is replaced or nulled later.
        val session = pickSession
        if (session == null) {
            AutoPickLogger.logEventAt(
                eventContext,
                "repick_rejected",
                LogLevel4.WARN,
                "phase" to "orchestration",
                "reason" to "session_missing"
            )
            Logger11.logWarning(
                EditorAgentLogger.logger,
                "AutoPick-Orchestration",
                "[Repick] Session not initialized"
            )
            return
        }
        if (pickJob?.isActive == true) {
            AutoPickLogger.logEventAt(
                eventContext,
                "repick_rejected",
                LogLevel4.INFO,
                "phase" to "orchestration",
                "reason" to "job_active"
            )
            Logger11.logInfo(
                EditorAgentLogger.logger,
                "AutoPick-Orchestration",
                "[Repick] Ignored because another action is running"
            )
            return
        }
        // Resets the shared trace for a repick. The start time becomes now, and the thermal fields
        // go to -1 because reportPickEnd only emits values that are 0 or more. The LLM counter
        // restarts at 0.
        AutoPickTrace.isRepick = true
        AutoPickTrace.startTimeMillis = System.currentTimeMillis()
        AutoPickTrace.maxTemperatureLevel = -1
        AutoPickTrace.maxTemperatureCelsius = -1f
        AutoPickTrace.llmCallCount = 0
        AutoPickLogger.debugEnabled = isInitialScan && pickService != null
        // forceNew is false, so a repick reuses the scan's traceId and continues its sequence. For
        // example, a scan's pick_start gets seq 1 and the following repick gets seq 2.
        startTrace("repick", forceNew = false)
        AutoPickLogger.logEvent(
            eventContext,
            "pick_start",
            "phase" to "orchestration",
            "state" to "loading"
        )
        isLoading = false
        // Tracking begins only when a pick config is present, with the repick flag passed as true.
        AutoPickTrace.pickConfig?.let {
            AutoPickTrace.beginTracking(it, AutoPickTrace.isFirstTry, true, AutoPickTrace.loadingType)
        }
        // Gathers the IDs of candidates still buffered in any producer that the consumer has not
        // consumed. Null IDs are dropped and duplicates collapse. For example, buffers [a, b] and
        // [b, c] with consumedIds {a} give {b, c}.
        val consumed = session.consumer.getProducers()
            .flatMap { it.getBuffer().value }
            .mapNotNull { candidate ->
                candidate.id?.takeIf { id -> id !in session.consumer.consumedIds }
            }
            .toSet()
        // Both outcomes go to onPickResult with isFirstTry false, so a repick never writes the
        // first-success timing log.
        pickJob = lifecycleScope.launch {
            session.repick(consumedIds = consumed).onSuccess { result ->
                onPickResult(Result.success(result), false)
            }.onFailure { error ->
                onPickResult(Result.failure<PickResult>(error), false)
            }
        }
    }

    /**
     * The last-scan time, in epoch seconds, is stored before any branch. Fixed-asset and fixed-ID
     * runs therefore update it too.
     */
    override fun startScan(clusters: List<ClusterType>?, isInitialScan: Boolean, bypassCache: Boolean) {
        val keva: Keva = AutoPickStorage.keva.value
        keva.storeLong("last_scan_timestamp", System.currentTimeMillis() / 1000)
        // REENTRY is recorded, and the previous job, session and service state are cleared, before
        // a new trace starts.
        endReason = CancelReason.REENTRY
        pickJob?.cancel()
        pickSession?.cancel()
        pickSession = null
        pickService?.reset()
        AutoPickLogger.debugEnabled = isInitialScan && pickService != null
        // forceNew true gives a fresh traceId and restarts the sequence, so this pick_start is
        // logged with seq 1.
        startTrace("first", forceNew = true)
        AutoPickLogger.logEvent(
            eventContext,
            "pick_start",
            "phase" to "orchestration",
            "state" to "loading"
        )
        // When this setting is on, the trace clock and the thermal and LLM counters restart here.
        // The current AutoPickTrace.isRepick flag is passed through unchanged.
        if (SettingsManager2.getSettings().getBoolean(31744, "auto_pick_start_tracking_realignment", true, false)) {
            AutoPickTrace.startTimeMillis = System.currentTimeMillis()
            AutoPickTrace.maxTemperatureLevel = -1
            AutoPickTrace.maxTemperatureCelsius = -1f
            AutoPickTrace.llmCallCount = 0
            AutoPickTrace.pickConfig?.let {
                AutoPickTrace.beginTracking(it, AutoPickTrace.isFirstTry, AutoPickTrace.isRepick, AutoPickTrace.loadingType)
            }
        }
        val debugConfig: AutoPickDebugParams = AutoPickDebugConfig.loadParams()
        Logger11.logInfo(
            EditorAgentLogger.logger,
            "AutoPick-Orchestration",
            "[AutoPick][Debug] Config: cache=${debugConfig.enableScanCache}, fixedAssets=${debugConfig.useFixedAssets}, fixedCount=${debugConfig.fixedAssetsCount}"
        )
        pickService?.params()
        val fixedMediaIds = emptyList<String>()
        // Fixed media IDs take precedence over a fixed asset count, and both take precedence over
        // a normal scan. Either fixed path returns before isInitialScan and LoadingState are set.
        if (fixedMediaIds.isNotEmpty()) {
            Logger11.logInfo(
                EditorAgentLogger.logger,
                "AutoPick-Orchestration",
                "[AutoPick][Debug] Using fixed media IDs: ${fixedMediaIds.size} IDs"
            )
            startFixedMediaPick(fixedMediaIds)
            return
        }
        if (debugConfig.useFixedAssets) {
            startFixedCountPick(debugConfig.fixedAssetsCount)
            return
        }
        val enableLocationMeta = SettingsManager2.getSettings().getBoolean(31744, "enable_autopick_location_meta", true, false)
        val enableCache = debugConfig.enableScanCache
        this.isInitialScan = isInitialScan
        // LoadingState is set before the launch so that onPause and cancelSession, which both test
        // for it, treat the scan as running.
        _state.setState(PickScreenState.LoadingState)
        pickJob = lifecycleScope.launch {
            ScanPick(this@AutoPickOrchestration, isInitialScan, enableCache, enableLocationMeta)
                .execute()
        }
    }

    /**
     * Cancels and resets again before launching, so the method gives the same clean start when
     * reached from startScan. The cancel calls on already-null references do nothing.
     */
    private fun startFixedCountPick(count: Int) {
        pickJob?.cancel()
        pickSession?.cancel()
        pickSession = null
        pickService?.reset()
        pickJob = lifecycleScope.launch {
            AutoPickFixedAssetsFlow(this@AutoPickOrchestration, count).execute()
        }
    }

    /**
     * Same teardown as startFixedCountPick, but the launched flow picks from the given media IDs.
     */
    private fun startFixedMediaPick(mediaIds: List<String>) {
        pickJob?.cancel()
        pickSession?.cancel()
        pickSession = null
        pickService?.reset()
        pickJob = lifecycleScope.launch {
            AutoPickFixedMediaIdsFlow(this@AutoPickOrchestration, mediaIds).execute()
        }
    }

    /**
     * Starts a new trace when forced or when none exists yet, then builds the event context with
     * the next sequence number. For example, startTrace("first", true) yields seq 1, and a later
     * startTrace("repick", false) keeps the same traceId with seq 2.
     */
    private fun startTrace(source: String, forceNew: Boolean) {
        if (forceNew || traceId.isBlank()) {
            traceId = System.currentTimeMillis().toString()
            eventSequence = 0
            // The session-level snapshot holds only the trace ID; seq and source are left null.
            sessionTrace = ContextSnapshot(traceId = traceId, seq = null, source = null)
        }
        eventContext = ContextSnapshot(
            traceId = traceId,
            seq = ++eventSequence,
            source = source
        )
    }

    /**
     * Cost is measured from AutoPickTrace.startTimeMillis, which startScan and repick set. A
     * success posts a success state and reports it. Each failure is mapped by its type to a state,
     * an error code, an error tag and a cancel reason.
     */
    fun onPickResult(result: Result<PickResult>, isFirstTry: Boolean) {
        val endTime = System.currentTimeMillis()
        val costMillis = endTime - AutoPickTrace.startTimeMillis
        result.onSuccess { pickResult ->
            val isFromCache = pickResult.extras["isFromCache"] as? Boolean ?: false
            val pickId = pickResult.pickId
            // A non-empty pickId is copied into the trace config so that reportPickEnd sends it
            // with the event.
            if (!pickId.isNullOrEmpty()) {
                AutoPickTrace.pickConfig = AutoPickTrace.pickConfig?.copy(pickId = pickId)
            }
            _state.post(PickScreenState.Success.SuccessState4(pickResult))
            val finalStrategy = pickResult.strategyType
            // Timings are split by stage name. For example, stages [A, B, CvScan, D, LLMRequest]
            // give a rough filter of A+B, the CV stage's own values, a fine filter of D, and the
            // LLM stage's duration. Without CvScan, both stage lists stay empty and the CV fields
            // fall back to -1.
            val timings = if (isFromCache) {
                null
            } else {
                val results = pickResult.candidateResult
                if (results != null) {
                    val stages = results.stages
                    val cvIndex = stages.indexOfFirst { it.stageName == "CvScan" }
                    val llmIndex = stages.indexOfFirst { it.stageName == "LLMRequest" }
                    val cvStage = stages.getOrNull(cvIndex)
                    val llmStage = stages.getOrNull(llmIndex)
                    // A CvScan at index 0 also gives an empty rough-filter list.
                    val preCvStages = if (cvIndex > 0) stages.subList(0, cvIndex) else emptyList()
                    // An LLMRequest that is missing or comes before CvScan leaves the fine-filter
                    // list empty.
                    val betweenStages = if (cvIndex >= 0 && llmIndex > cvIndex) {
                        stages.subList(cvIndex + 1, llmIndex)
                    } else {
                        emptyList()
                    }
                    PickTimings(
                        roughFilterDuration = AutoPickTrace.sumDurations(preCvStages),
                        cvDuration = cvStage?.durationMs ?: -1L,
                        fineFilterDuration = AutoPickTrace.sumDurations(betweenStages),
                        llmDuration = llmStage?.durationMs ?: -1L,
                        cvMaterialCount = cvStage?.materialCount ?: -1,
                        cvScanCount = cvStage?.scanCount ?: -1
                    )
                } else null
            }
            reportPickEnd(
                this,
                endStatus = "success",
                pickType = finalStrategy,
                durationMs = costMillis,
                errorCode = null,
                errorMsg = null,
                logId = null,
                timings = timings,
                isFromCache = isFromCache
            )
            val actualThemeId = pickResult.themeId
            // Only callers that pass true get the first-success timing log. repick always passes
            // false.
            if (isFirstTry) {
                val themeGenerationTime = System.currentTimeMillis() - sessionStartTime
                Logger11.logInfo(
                    EditorAgentLogger.logger,
                    "AutoPickTiming",
                    "[orchestration_first_success_ui] elapsedSinceSessionMs=$themeGenerationTime strategyType=$finalStrategy themeId=$actualThemeId"
                )
            }
            AutoPickLogger.logEvent(
                eventContext,
                "pick_end",
                "phase" to "orchestration",
                "state" to "success",
                "strategy" to finalStrategy,
                "themeId" to actualThemeId,
                "pickId" to pickResult.pickId,
                "costMs" to costMillis
            )
            // The success end event is recorded without a cancel reason. Every failure branch
            // below passes one.
            AutoPickTrace.recordEvent(PickEventType.PICK_END, AutoPickTrace.loadingType, AutoPickTrace.isFirstTry, AutoPickTrace.isRepick)
        }.onFailure { error ->
            when (error) {
                is NoCandidateException -> {
                    val debugContextInfo = error.message
                    _state.post(PickScreenState.Empty.EmptyState12(debugContextInfo))
                    reportPickEnd(
                        this,
                        endStatus = "fail",
                        pickType = "",
                        durationMs = costMillis,
                        errorCode = -1002,
                        errorMsg = error.message,
                        logId = null,
                        timings = null,
                        isFromCache = false
                    )
                    ErrorLogger.reportError("AutoPick-PickFail-no_candidate")
                    AutoPickLogger.logEventAt(
                        eventContext,
                        "pick_end",
                        LogLevel4.INFO,
                        "phase" to "orchestration",
                        "state" to "fail",
                        "reason" to "no_candidate",
                        "costMs" to costMillis
                    )
                    AutoPickTrace.recordEvent(
                        PickEventType.PICK_END,
                        AutoPickTrace.loadingType,
                        AutoPickTrace.isFirstTry,
                        AutoPickTrace.isRepick,
                        CancelReason.NO_CANDIDATE
                    )
                }
                is ErrorCodeException4 -> {
                    // Network-coded errors report their own errorCode and logId.
                    _state.post(PickScreenState.Error.ErrorState19(error.message ?: "Unknown error", error))
                    reportPickEnd(
                        this,
                        endStatus = "fail",
                        pickType = "",
                        durationMs = costMillis,
                        errorCode = error.errorCode,
                        errorMsg = error.message,
                        logId = error.logId,
                        timings = null,
                        isFromCache = false
                    )
                    ErrorLogger.reportError("AutoPick-PickFail-fatal_network")
                    AutoPickLogger.logEventAt(
                        eventContext,
                        "pick_end",
                        LogLevel4.WARN,
                        "phase" to "orchestration",
                        "state" to "fail",
                        "errorCode" to error.errorCode,
                        "errorMsg" to error.message,
                        "logId" to error.logId,
                        "costMs" to costMillis
                    )
                    AutoPickTrace.recordEvent(
                        PickEventType.PICK_END,
                        AutoPickTrace.loadingType,
                        AutoPickTrace.isFirstTry,
                        AutoPickTrace.isRepick,
                        CancelReason.FATAL_NETWORK
                    )
                }
                is LlmException -> {
                    // LLM errors also report their own code and logId, under a separate error tag
                    // and cancel reason.
                    _state.post(PickScreenState.Error.ErrorState19(error.message ?: "Unknown error", error))
                    reportPickEnd(
                        this,
                        endStatus = "fail",
                        pickType = "",
                        durationMs = costMillis,
                        errorCode = error.errorCode,
                        errorMsg = error.message,
                        logId = error.logId,
                        timings = null,
                        isFromCache = false
                    )
                    ErrorLogger.reportError("AutoPick-PickFail-llm_fail")
                    AutoPickLogger.logEventAt(
                        eventContext,
                        "pick_end",
                        LogLevel4.WARN,
                        "phase" to "orchestration",
                        "state" to "fail",
                        "errorCode" to error.errorCode,
                        "errorMsg" to error.message,
                        "logId" to error.logId,
                        "costMs" to costMillis
                    )
                    AutoPickTrace.recordEvent(
                        PickEventType.PICK_END,
                        AutoPickTrace.loadingType,
                        AutoPickTrace.isFirstTry,
                        AutoPickTrace.isRepick,
                        CancelReason.LLM_FAIL
                    )
                }
                else -> {
                    // Any other throwable reports code -1003 and uses its class simple name in the
                    // tag. For example, an IllegalStateException gives
                    // "AutoPick-PickFail-client_exception-IllegalStateException".
                    _state.post(PickScreenState.Error.ErrorState19(error.message ?: "Unknown error", error))
                    reportPickEnd(
                        this,
                        endStatus = "fail",
                        pickType = "",
                        durationMs = costMillis,
                        errorCode = -1003,
                        errorMsg = error.message,
                        logId = null,
                        timings = null,
                        isFromCache = false
                    )
                    ErrorLogger.reportError("AutoPick-PickFail-client_exception-${error.javaClass.simpleName}")
                    AutoPickLogger.logEventAt(
                        eventContext,
                        "pick_end",
                        LogLevel4.WARN,
                        "phase" to "orchestration",
                        "state" to "fail",
                        "errorCode" to error.javaClass.simpleName,
                        "errorMsg" to error.message,
                        "costMs" to costMillis
                    )
                    AutoPickTrace.recordEvent(
                        PickEventType.PICK_END,
                        AutoPickTrace.loadingType,
                        AutoPickTrace.isFirstTry,
                        AutoPickTrace.isRepick,
                        CancelReason.CLIENT_EXCEPTION
                    )
                }
            }
        }
    }

    /**
     * A full restart: the scan is treated as initial with bypassCache set, and startScan cancels
     * anything left over.
     */
    override fun restartScan() {
        startScan(null, isInitialScan = true, bypassCache = true)
    }

    /**
     * Logs the cancel and reports an end event only if a scan is loading. It then tears down the
     * job, session and service state, returns to idle, and drops the trace context.
     */
    override fun cancelSession() {
        AutoPickLogger.logEvent(
            eventContext,
            "session_cancel",
            "phase" to "orchestration",
            "reason" to "user_cancel"
        )
        Logger11.logInfo(
            EditorAgentLogger.logger,
            "AutoPick-Orchestration",
            "[AutoPick] Cancelled"
        )
        val currentState = _state.current()
        if (currentState is PickScreenState.LoadingState) {
            val endTime = System.currentTimeMillis()
            // A cancel during loading is reported with end status "loading", code -1500 and the
            // time since the trace started.
            reportPickEnd(
                this,
                endStatus = "loading",
                pickType = "",
                durationMs = endTime - AutoPickTrace.startTimeMillis,
                errorCode = -1500,
                errorMsg = "user_cancel",
                logId = null,
                timings = null,
                isFromCache = false
            )
        }
        endReason = CancelReason.USER_CANCEL
        pickJob?.cancel()
        pickSession?.cancel()
        pickJob = null
        pickSession = null
        pausedInBackground = false
        pickService?.reset()
        // Returning to IdleState7 means a later onPause no longer finds LoadingState and will not
        // cancel anything.
        _state.setState(IdleState7)
        sessionTrace = null
        eventContext = null
        AutoPickLogger.debugEnabled = false
    }

    companion object {
        /**
         * Sends one pick-end analytics event built from the shared trace state, then resets the
         * per-pick counters. Without a pick config it returns at once and resets nothing.
         */
        @JvmStatic
        fun reportPickEnd(
            orch: AutoPickOrchestration,
            endStatus: String,
            pickType: String,
            durationMs: Long,
            errorCode: Int?,
            errorMsg: String?,
            logId: String?,
            timings: PickTimings?,
            isFromCache: Boolean
        ) {
            val pickConfig = AutoPickTrace.pickConfig ?: return
            val isFirstTry = AutoPickTrace.isFirstTry
            val isRepick = AutoPickTrace.isRepick
            val loadingType = AutoPickTrace.loadingType
            // The end time is stamped on the shared trace before the event parameters are filled.
            AutoPickTrace.endTimeMillis = System.currentTimeMillis()
            val e = EventParams3()
            AutoPickTrace.fillEventParams(e, pickConfig)
            // Boolean flags are sent as 1 or 0 ints.
            e.putInt(if (isFirstTry) 1 else 0, "is_first_try")
            e.putInt(if (isRepick) 1 else 0, "is_repick")
            e.putString("loading_type", loadingType)
            e.putString("pick_type", pickType)
            e.putString("end_status", endStatus)
            e.putLong(durationMs, "duration")
            e.putInt(if (!ForegroundMonitor.isForegound()) 1 else 0, "app_in_foreground")
            timings?.let {
                // Each timing field is written only when it is 0 or more, so the -1 sentinels
                // never reach the event.
                if (it.roughFilterDuration >= 0) e.putLong(it.roughFilterDuration, "rough_filter_duration")
                if (it.cvDuration >= 0) e.putLong(it.cvDuration, "cv_duration")
                if (it.cvMaterialCount >= 0) e.putInt(it.cvMaterialCount, "cv_material_count")
                if (it.cvScanCount >= 0) e.putInt(it.cvScanCount, "cv_scan_count")
                if (it.fineFilterDuration >= 0) e.putLong(it.fineFilterDuration, "fine_filter_duration")
                if (it.llmDuration >= 0) e.putLong(it.llmDuration, "llm_duration")
            }
            // Null error code, message and log ID are left out of the event rather than sent
            // empty.
            errorCode?.let { e.putInt(it, "error_code") }
            errorMsg?.let { e.putString("error_msg", it) }
            logId?.let { e.putString("log_id", it) }
            e.putInt(if (isFromCache) 1 else 0, "is_from_cache")
            // The thermal fields are left out while they still hold the -1 sentinel. Celsius is
            // sent as a string.
            if (AutoPickTrace.maxTemperatureLevel >= 0) {
                e.putInt(AutoPickTrace.maxTemperatureLevel, "max_temperature_level")
            }
            if (AutoPickTrace.maxTemperatureCelsius >= 0f) {
                e.putString("max_temperature_celsius", AutoPickTrace.maxTemperatureCelsius.toString())
            }
            e.putInt(AutoPickTrace.llmCallCount, "llm_call_count")
            EventTracker2.track("ttcrt_ai_pick_end", e.params)

            // Reset thermal tracking
            AutoPickTrace.maxTemperatureLevel = -1
            AutoPickTrace.maxTemperatureCelsius = -1f
            AutoPickTrace.llmCallCount = 0

            // isFirstTry is cleared after the first reported end, so later ends are sent with
            // is_first_try 0.
            if (AutoPickTrace.isFirstTry) {
                AutoPickTrace.isFirstTry = false
            }
            // isRepick is cleared so that a following scan is not reported as a repick.
            AutoPickTrace.isRepick = false
        }
    }
}
