/*
 * Runs a camera record screen for a profile by keeping the current RecordState in one
 * MutableStateFlow, which is exposed as draft and forwarded to a RecordStateListener from a
 * coroutine started in onCreate. Its collaborators come from diContainer, and NativeControl, the
 * camera API and the effect loader are built either through lazy delegates or on first access into
 * cached fields, depending on lazyInitMode. The lifecycle drives the work: onCreate sets up the
 * effect loader and state observation, onStart starts detection, onStop resets an idle record, and
 * onDestroy releases it. resetRecord clears the effect and either reloads it at once or leaves it
 * to loadEffectIfNeeded through needsEffectReload.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.ss.android.ugc.aweme.aigc.asynctask.workflowapi.AIGCArchWorkflowManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel
import com.ss.android.ugc.aweme.theater.common.AuthConfig
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Implements RecordControlApi itself, so the API it hands out through api, apiComponent and draft
 * is this same instance.
 */
class ProfileRecordNativeControlComponent(
    private val sceneHost: SceneHost,
    val diContainer: DiContainer,
    private val effect: Effect,
    private val sessionId: String,
    private val modeProvider: ModeProvider
) : BaseComponent<RecordControlApi, SlotStateType, ContentProvider, FooterProvider>(
    sceneHost
), RecordControlApi, DiContainerOwner {

    // A negative value makes the members below initialize through lazy delegates instead of cached fields
    private var lazyInitMode: Int = LazyInitConfig.mode

    /**
     * These cached fields are used only when lazyInitMode is zero or more, and each is filled by
     * its getter on the first read.
     */
    private var cachedEffectLoader: CameraEffectLoader? = null
    private var cachedNativeControl: NativeControl? = null
    private var cachedCameraApi: CameraApiComponent? = null
    /**
     * Holds the detection coroutine started by startDetectionIfIdle; releaseRecordingSession
     * cancels it and sets it back to null.
     */
    private var job: Job? = null
    /**
     * Set only by resetRecord(true) and consumed once by loadEffectIfNeeded.
     */
    private var needsEffectReload: Boolean = false
    /**
     * The first mode read from modeProvider is kept, and later reads never ask modeProvider again.
     */
    private var cachedCameraMode: CameraMode? = null
    /**
     * The permission and cameo voice state are sampled once when this is built, so later changes
     * do not affect it.
     */
    private var cachedFlowConfig: FlowConfig? = null

    private val self: RecordControlApi = this
    /**
     * The required members are non-null, while the optional ones are nullable, and every use of
     * them here goes through a safe call.
     */
    val idInputFlowManager: FlowManager by DiDelegates.required(diContainer, FlowManager::class.java, null)
    val eventTrackApi: ProfileRecordTraceTrackApi? by DiDelegates.optional(diContainer, ProfileRecordTraceTrackApi::class.java, null)
    val recordEventApi: AITheaterProfileRecordEventApi? by DiDelegates.optional(diContainer, AITheaterProfileRecordEventApi::class.java, null)
    val performanceMobApi: ProfileRecordPerformanceMobApi? by DiDelegates.optional(diContainer, ProfileRecordPerformanceMobApi::class.java, null)
    val retouchApi: AIKitCameoRetouchApi? by DiDelegates.optional(diContainer, AIKitCameoRetouchApi::class.java, null)
    val detectionManager: DetectionManager by DiDelegates.required(diContainer, DetectionManager::class.java, null)
    /**
     * Fetched at construction and passed on to NativeControl.
     */
    private val workflowManager: AIGCArchWorkflowManager = pluggableSpi(AIGCArchWorkflowManager::class.java)
    val profileRecordContext: ProfileRecordContext by DiDelegates.required(diContainer, ProfileRecordContext::class.java, null)
    val profileRepo: AITheaterProfileRepository by DiDelegates.required(diContainer, AITheaterProfileRepository::class.java, null)
    val profileEventModel: AITheaterProfileEventModel by DiDelegates.required(diContainer, AITheaterProfileEventModel::class.java, null)
    val navigationAbility: AITheaterProfileNavigationAbility by DiDelegates.required(diContainer, AITheaterProfileNavigationAbility::class.java, null)
    val navApi: ProfileRecordNavBarApi? by DiDelegates.optional(diContainer, ProfileRecordNavBarApi::class.java, null)

    /**
     * Null unless lazyInitMode is negative. The getters use !! only in that same negative branch,
     * so lazyInitMode must not change after construction.
     */
    private var lazyCameraApi: Lazy<CameraApiComponent>? =
        if (lazyInitMode < 0) lazy { diContainer.resolve(CameraApiComponent::class.java, null) } else null
    /**
     * Creating the loader reads cameraApiComponent, so the first effect access also resolves the
     * camera API.
     */
    private var lazyEffectLoader: Lazy<EffectLoader>? =
        if (lazyInitMode < 0) lazy { CameraEffectLoader(cameraApiComponent) } else null
    /**
     * onDestroy releases the preview only if it was created, so it is never built just to be
     * released.
     */
    val lazyScreenshotCapturer: Lazy<ScreenshotCapturer> = lazy { ScreenshotCapturer(this) }
    val lazyPreview: Lazy<PreviewSurface> = lazy { PreviewSurface() }

    /**
     * In cameo mode the start state shows the first URL of the cameo image when the repository
     * reports CameoReady, and an empty string otherwise; all other modes start idle.
     */
    val recordState: MutableStateFlow<RecordState> = MutableStateFlow(
        if (profileRecordContext.isCameo) {
            val cameoImage = (profileRepo.cameoState() as? CameoReady)?.cameoImage?.urlList?.firstOrNull() ?: ""
            CameoPreviewState(cameoImage)
        } else {
            IdleState
        }
    )

    /**
     * Takes the same arguments as the non-lazy branch of the nativeControl getter, so a change to
     * one must be made in both.
     */
    private var lazyNativeControl: Lazy<NativeControl>? =
        if (lazyInitMode < 0) {
            lazy {
                NativeControl(lifecycleScope, recordState, sessionId, eventTrackApi, workflowManager, profileRecordContext, profileRepo, profileEventModel, recordEventApi, navigationAbility, TAG)
            }
        } else {
            null
        }
    private val stateListener: RecordStateListener = RecordStateListener(this)
    /**
     * Each call of a factory creates a new provider.
     */
    private val contentProviderFactory: () -> ContentProvider = { ContentProvider(this) }
    private val footerProviderFactory: () -> FooterProvider = { FooterProvider(this) }

    override val draft: StateFlow<RecordState>
        get() = recordState

    /**
     * Reading these builds NativeControl if it does not exist yet.
     */
    override val draftText: String
        get() = nativeControl.draftText

    override val draftId: String
        get() = nativeControl.draftId

    override fun resetRecord(deferEffectReload: Boolean) {
        val sourceApi = eventTrackApi
        // Each reset starts a new trace id before any other work.
        sourceApi?.resetTraceId(IdGenerator.generate())
        // The deferred path stores the telemetry session id and retake count on profileEventModel
        // and skips the RESET_STATS report that the immediate path sends.
        if (deferEffectReload) {
            RecordStatsHelper.telemetrySnapshotOf(getRecordModel())?.let { snapshot ->
                profileEventModel.cameoTelemetrySessionId = snapshot.sessionId
                profileEventModel.cameoTelemetryRetakeCnt = snapshot.retakeCount
            }
        } else {
            RecordReporter.report(getRecordModel(), ReportType.RESET_STATS)
        }
        nativeControl.reset(deferEffectReload)
        // force=true cancels the detection job with a ReleaseFlag cause.
        releaseRecordingSession(force = true)
        performanceMobApi?.onPause()
        // The effect is cleared on both paths, so on the deferred path it stays empty until
        // loadEffectIfNeeded runs.
        effectLoader.clearEffect()

        if (deferEffectReload) {
            // The effect stays cleared; loading it again is left to loadEffectIfNeeded().
            needsEffectReload = true
        } else {
            // Reload the effect right away and force a full rebuild.
            val resultCode = effectLoader.reloadEffect(effect, forceReload = true)
            // Only 0 counts as success; any other code is logged as a warning and is not retried.
            if (resultCode == 0) {
                CameoLogger.d(TAG, "resetRecord: effect reload success, ret=$resultCode")
            } else {
                CameoLogger.w(TAG, "resetRecord: effect reload failed, ret=$resultCode", null)
            }
        }
        eventTrackApi?.onRecordReset()

        // Zeroes duration, count and idle time and restarts startTimeMs at the current time;
        // failCount is reset through a second lookup.
        val metrics = recordEventApi?.getRecordStats()
        metrics?.let {
            it.durationMs = 0L
            it.count = 0
            it.startTimeMs = System.currentTimeMillis()
            it.idleMs = 0L
        }
        recordEventApi?.getRecordStats()?.let { it.failCount = 0 }
        // The state is set last, so the listener sees IdleState only after the effect and stats
        // have been reset.
        recordState.value = IdleState
    }

    override fun loadEffectIfNeeded() {
        if (!needsEffectReload) {
            return
        }
        // The flag is cleared before loading, so a second call with no new deferred reset does
        // nothing.
        needsEffectReload = false
        effectLoader.loadEffect(effect)
    }

    val apiComponent: ApiComponent
        get() = self

    val api: RecordControlApi
        get() = self

    /**
     * With a mode of zero or more, the component is resolved from diContainer on the first read
     * and kept afterwards.
     */
    val cameraApiComponent: CameraApiComponent
        get() = if (lazyInitMode < 0) {
            lazyCameraApi!!.value
        } else {
            cachedCameraApi ?: (diContainer.resolve(CameraApiComponent::class.java, null).also { cachedCameraApi = it })
        }

    val effectLoader: EffectLoader
        get() = if (lazyInitMode < 0) {
            lazyEffectLoader!!.value
        } else {
            cachedEffectLoader ?: (CameraEffectLoader(cameraApiComponent).also { cachedEffectLoader = it })
        }

    /**
     * Maps profileEventModel.flowType to a FlowType. When flowType is null, recallWay "retake"
     * picks RETAKE and anything else picks CREATE; unknown strings also give CREATE.
     * hasDefaultVoice is true only for RETAKE with a CameoReady default voice. For example,
     * "retake" plus a default voice plus mic permission gives FlowConfig(RETAKE, true, true).
     */
    private val flowConfig: FlowConfig
        get() {
            cachedFlowConfig?.let { return it }
            val eventModel = profileEventModel
            val hasAudioPermission = PermissionUtils.hasPermission("android.permission.RECORD_AUDIO")
            val cameoState = profileRepo.cameoState()
            val hasDefaultVoice = (cameoState as? CameoReady)?.voiceSetting == DefaultVoiceSetting
            val flowType = when (eventModel.flowType) {
                "add_voice" -> FlowType.ADD_VOICE_ONLY
                "retake" -> FlowType.RETAKE
                "create" -> FlowType.CREATE
                null -> if (eventModel.recallWay == "retake") FlowType.RETAKE else FlowType.CREATE
                else -> FlowType.CREATE
            }
            val currentFlowConfig = FlowConfig(flowType, flowType == FlowType.RETAKE && hasDefaultVoice, hasAudioPermission)
            cachedFlowConfig = currentFlowConfig
            return currentFlowConfig
        }

    val cameraMode: CameraMode
        get() = cachedCameraMode ?: modeProvider.currentMode().also { cachedCameraMode = it }

    override fun getFooterProvider(): () -> FooterProvider = footerProviderFactory

    fun getContentProvider(): () -> ContentProvider = contentProviderFactory

    /**
     * Starts detection only outside cameo mode, only while the state is IdleState, and only when
     * no detection job is still active, so repeated onStart calls do not launch a second job.
     */
    fun startDetectionIfIdle() {
        if (profileRecordContext.isCameo) {
            return
        }
        val state = this.recordState.value
        if (state !is IdleState) {
            return
        }
        val activeJob = this.job
        if (activeJob != null && activeJob.isActive) {
            return
        }
        this.job = lifecycleScope.launch { detectionManager.startDetection() }
    }

    /**
     * Unlike resetRecord, this sends no report, keeps the effect, and cancels the job without a
     * cause.
     */
    fun stopRecording() {
        nativeControl.reset(false)
        releaseRecordingSession(force = false)
    }

    /**
     * Setting the value notifies the collector started in observeSubscriptions.
     */
    override fun saveDraft(state: RecordState) {
        recordState.value = state
    }

    val nativeControl: NativeControl
        get() = if (lazyInitMode < 0) {
            lazyNativeControl!!.value
        } else {
            cachedNativeControl ?: (NativeControl(lifecycleScope, recordState, sessionId, eventTrackApi, workflowManager, profileRecordContext, profileRepo, profileEventModel, recordEventApi, navigationAbility, TAG).also { cachedNativeControl = it })
        }

    /**
     * authConfig is read once here, and the auth callbacks capture that value; every UI callback
     * is routed to stateListener.
     */
    fun createRecordUiModel(state: CameraMode): RecordUiModel {
        val authConfig: AuthConfig? = profileRecordContext.customConfig?.authConfig
        val currentFlowConfig = flowConfig
        return RecordUiModel(
            flowType = currentFlowConfig,
            title = profileEventModel.sceneName,
            isSupport = isModeSupported(state),
            authTitle = authConfig?.authTitle,
            authButton = authConfig?.authContent,
            authPrimaryClick = { stateListener.onAuthPrimaryClick(authConfig) },
            authSecondaryClick = { stateListener.onAuthSecondaryClick(authConfig) },
            recordPress = { stateListener.onRecordPress() },
            recordRelease = { stateListener.onRecordRelease() },
            cameraSwitch = { stateListener.onCameraSwitch() },
            flashToggle = { stateListener.onFlashToggle() },
            guideShow = { stateListener.onGuideShow() },
            guideHide = { stateListener.onGuideHide() }
        )
    }

    /**
     * The checks run in priority order. VIDEO_RECORD wins first, then voice-only flows. For
     * example, RETAKE with a default voice but no audio permission misses "photo_select_voice" and
     * returns "photo".
     */
    fun flowTypeName(config: FlowConfig, mode: CameraMode): String {
        if (mode == CameraMode.VIDEO_RECORD) {
            return "facescan_video"
        }
        val flowType = config.flowType
        if (flowType == FlowType.ADD_VOICE_ONLY) {
            return "voice"
        }
        if (flowType == FlowType.RETAKE && config.hasDefaultVoice && config.hasAudioPermission) {
            return "photo_select_voice"
        }
        if (!config.hasAudioPermission) {
            return "photo"
        }
        return "photo_voice"
    }

    /**
     * Indexes start at 1: 1 maps to FACE and 4 to TURN_LEFT, while 0, 5 and any other value give
     * null.
     */
    fun scanStepOf(index: Int): ScanStep? = when (index) {
        1 -> ScanStep.FACE
        2 -> ScanStep.VOICE
        3 -> ScanStep.TURN_RIGHT
        4 -> ScanStep.TURN_LEFT
        else -> null
    }

    override fun onCreate() {
        super.onCreate()
        // The loader is initialized before observation starts, and its callback reports render
        // success and time through reportRenderResult.
        effectLoader.init(this) { isSuccess: Boolean -> reportRenderResult(isSuccess) }
        initEffectInteraction()
        observeSubscriptions()
    }

    override fun onStop() {
        super.onStop()
        // Only an idle record is reset on stop, with an immediate effect reload and a RESET_STATS
        // report; a record in any other state is left as it is.
        if (recordState.value is IdleState) {
            resetRecord(false)
        }
    }

    override fun onStart() {
        super.onStart()
        startDetectionIfIdle()
    }

    override fun onDestroy() {
        // A recording in progress is only released through nativeControl. Any other state sends
        // STOP_STATS and then runs stopRecording.
        if (recordState.value is RecordingState) {
            nativeControl.release()
        } else {
            RecordReporter.report(getRecordModel(), ReportType.STOP_STATS)
            stopRecording()
        }
        idInputFlowManager.reset()
        if (lazyPreview.isInitialized()) {
            lifecycleScope.launch { lazyPreview.value.release() }
        }
        super.onDestroy()
    }

    fun reportRenderResult(isSuccess: Boolean) {
        val startTime = profileRecordContext.renderStartTime
        // A renderStartTime of 0 or less gives duration 0; a start of 1000 with a current time of
        // 1500 gives "500". The same payload is sent as both an event and a metric.
        val durationMs = if (startTime > 0) System.currentTimeMillis() - startTime else 0L
        eventTrackApi?.trackEvent("id_record_render_effect", mapOf("is_success" to isSuccess.toString(), "duration" to durationMs.toString()), "INFO")
        eventTrackApi?.trackMetric("id_record_render_effect", mapOf("is_success" to isSuccess.toString(), "duration" to durationMs.toString()))
    }

    fun onScanFaceCommandCompletion(result: Result<Any?>, mode: CameraMode) {
        CameoLogger.d(TAG, "onScanFaceCommandCompletion: $result")
        // The record model is built on the calling thread before the coroutine is launched.
        val recordModel = getRecordModel()
        lifecycleScope.launch { detectionManager.onScanFaceCompleted(result, mode, recordModel) }
    }

    private fun releaseRecordingSession(force: Boolean) {
        // A force release passes a ReleaseFlag as the cancel cause, while a normal release passes
        // null.
        job?.cancel(if (force) ReleaseFlag() else null)
        job = null
        idInputFlowManager.reset()
        // Detection is stopped from a new coroutine, so it may finish after this method returns.
        lifecycleScope.launch { detectionManager.stopDetection() }
    }

    private fun initEffectInteraction() {
        // Node events of the effect are dispatched by DetectionManager, nothing is registered here.
        CameoLogger.d(TAG, "initEffectInteraction: node flow driven by DetectionManager")
    }

    private fun observeSubscriptions() {
        // StateFlow sends the current value first, so the listener gets the initial state at once,
        // and it may skip values that change faster than collection.
        lifecycleScope.launch { recordState.collect { stateListener.onStateChanged(it) } }
    }

    /**
     * A new model is built from profileEventModel on every call.
     */
    fun getRecordModel(): RecordModel = RecordModelBuilder.build(profileEventModel)

    fun isModeSupported(state: CameraMode): Boolean = ModeSupport.isSupported(profileRecordContext, state)

    companion object {
        // Used as the log tag and also passed to NativeControl.
        private const val TAG = "ProfileRecordNativeControlComponent"
    }
}
