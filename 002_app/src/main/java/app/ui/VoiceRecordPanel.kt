package app.ui

import Y.ARunnableS108S0100000_12_I1
import Y.ARunnableS117S0100000_21_I1
import Y.ARunnableS72S0200000_21_I1
import Y.AUListenerS253S0100000_21_I1

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.animation.LinearInterpolator

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.IIMVoiceMessageSender
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal

import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VoiceRecordPanel(
    private val scope: CoroutineScope,
    private val callback: PanelCallback3,
    callSource: String,
    private val chatType: String,
    private val tipMode: TipMode
) : AlbumUpdateGuidePresenter {

    constructor(
        scope: CoroutineScope,
        callback: RecordPanelCallback,
        callSource: String,
        chatType: String
    ) : this(scope, callback, callSource, chatType, TipMode.TAKE_UP_SPACE_WHEN_TIP)

    private var trackerInstance: PanelTracker3? = null
    private var uiInstance: PanelUi? = null
    private var recorderInstance: VoiceRecorder2? = null
    private var panelSpecCache: MutableStateFlow<PanelSpec>? = null
    private var tipCache: MutableStateFlow<BooleanWrapper2>? = null
    private var panelState: InputPanelState? = null
    private var sendJob: Job? = null
    private var decayAnimator: Animator? = null
    private var tape: RecordMessage? = null
    private var recording = false
    private var scaleAnimator: Animator? = null

    // A negative mode creates the recorder, tracker, UI and flows through lazy delegates.
    private val initFlag = FeatureFlags52.initMode

    private val recorderLazy = if (initFlag < 0) lazy { ServiceLocator26.instance.getRecorder() } else null

    private val trackerLazy = if (initFlag < 0) lazy { ServiceLocator26.instance.getPanelTrackerInstance() } else null

    private val uiLazy = if (initFlag < 0) lazy { ServiceLocator26.instance.getPanelUi() } else null

    private val recordingState: RecordingState = ServiceLocator26.instance.getRecordingState(callSource)

    private val lockedState = MutableStateFlow(false)
    override val lockedFlow: StateFlow<Boolean> = lockedState

    private val slidingState = MutableStateFlow(false)
    private val slidingFlow: StateFlow<Boolean> = slidingState

    private val panelStateFlow = MutableStateFlow(toPanelState(recordingState))
    private val panelStateObservable: StateFlow<InputPanelState> = panelStateFlow

    private val pressedState = MutableStateFlow(false)

    private var trigger = PanelTrigger.LONG_PRESS
    private val maxDuration = MutableStateFlow(Int.MAX_VALUE)

    private val trashBinState = MutableStateFlow(TrashBinState(false, false))
    private val uiStateFlow: StateFlow<TrashBinState> = trashBinState

    private val panelSpecLazy =
        if (initFlag < 0) lazy { MutableStateFlow(PanelSpec(panelStateObservable.value)) } else null
    private val panelSpecFlow = obtainPanelSpecFlow()

    private val tipLazy = if (initFlag < 0) lazy { MutableStateFlow(BooleanWrapper2(tipMode, 2)) } else null
    private val tipFlow = obtainTipFlow()

    private val dragEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    override val tipEvents: SharedFlow<Unit> = dragEvents

    private val slideEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val slideEventsRead: SharedFlow<Unit> = slideEvents

    private val mainHandler = BPEAHandler(Looper.getMainLooper())
    private val handler = BPEAHandler(Looper.getMainLooper())

    private var waveform: List<Float> = emptyList()
    private var startTime = SystemClock.uptimeMillis()

    override fun isPanelReady(): Boolean {
        return getRecorder().isReady()
    }

    override fun resumeRecording(context: Context) {
        if (!getPanelTracker().isAttached()) {
            playRecording(context)
            return
        }
        if (!checkCapability(context)) return
        getPanelTracker().resumeTracking("record_panel")
        VoiceLogger.log("resume", chatType)
        updatePanelSpec(AFwS187S0000000_21_I1.`get$arr$`(586) as (PanelSpec) -> PanelSpec)
        getVoiceUi().show(context)
        startDecayAnimation()
    }

    override fun onLocked() {
        trigger = PanelTrigger.LOCKED
    }

    override fun startRecording(context: Context) {
        recording = true
        startTime = SystemClock.uptimeMillis()
        waveform = emptyList()
        handler.removeCallbacksAndMessages(null)
        HandlerHelper.postDelayed(
            getMaxRecordingMillis(),
            handler,
            ARunnableS72S0200000_21_I1(this, context, 33)
        )
        getRecorder().start(getMaxRecordingMillis().toInt())
        updateWaveform()
        scaleAnimator?.cancel()
        scaleAnimator = ValueAnimator.ofInt(1).apply {
            addUpdateListener(AUListenerS253S0100000_21_I1(this@VoiceRecordPanel, 24))
            repeatMode = 1
            repeatCount = -1
            interpolator = LinearInterpolator()
            start()
        }
        getVoiceUi().show(context)
        sendJob?.cancel()
        sendJob = null
        sendJob = scope.launch(block = RecordStartBlock(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onTapToLock() {
        trigger = PanelTrigger.TAP_TO_LOCK
        updateTipState { it.copy(kickoff = true) }
        updatePanelSpec(AFwS187S0000000_21_I1.`get$arr$`(587) as (PanelSpec) -> PanelSpec)
        setPanelState(InputPanelState.LOCKED)
        updateSlideState { it.copy(isCanceled = false, isSlideUp = false) }
        lockedState.value = true
        callback.onTapToLockStart()
    }

    override fun getPanelSpecFlow(): MutableStateFlow<PanelSpec> = panelSpecFlow

    override fun getSlideEvents(): SharedFlow<Unit> = slideEventsRead

    override fun stopRecording(context: Context, deleteAudio: Boolean) {
        getPanelTracker().stopTracking("record_panel")
        getVoiceUi().hide(context)
        CapabilityProvider.getService()?.removeCapabilities(
            BusinessDomain.VOICE_MESSAGE,
            setOf(Capability.AUDIO_FOCUS)
        )

        val durationLabel = tape?.durationMillis ?: (SystemClock.uptimeMillis() - startTime)
        getPanelTracker().stopTracking("record_panel")
        recording = false
        ViewUtils.runOnUiThread(ARunnableS117S0100000_21_I1(this, 73))

        getRecorder().reset()
        getVoiceUi().hide(context)

        CapabilityProvider.getService()?.removeCapabilities(
            BusinessDomain.VOICE_MESSAGE,
            setOf(Capability.AUDIO_FOCUS)
        )

        val seconds = (durationLabel / 1000f).roundToInt()
        if (deleteAudio) {
            VoiceLogger.logWithDuration(trigger.logName, seconds, "cancel", chatType)
        }

        updateTipState { it.copy(kickoff = false) }
        updatePanelSpec { it.copy(shouldTick = false) }
        setPanelState(panelState ?: toPanelState(recordingState))
        updateSlideState { it.copy(isSlideUp = false, isCanceled = false) }
        slidingState.value = false
        tape = null
        maxDuration.value = Int.MAX_VALUE
        lockedState.value = false

        ViewUtils.runOnUiThread(ARunnableS117S0100000_21_I1(this, 71))
        sendJob?.cancel()
        sendJob = null
        callback.onRecordFinished()
    }

    override fun onMicClick(view: View): Boolean {
        if (!ClickUtils.isFastClick(view)) {
            val devInfo = DeviceInfoHolder.instance
            if (devInfo.isAllowed(true, true)) {
                val voiceMessageSender = pluggableSpiForReal(IIMVoiceMessageSender::class.java)
                if (voiceMessageSender != null &&
                    devInfo.isFeatureAllowed(view.context, "dm_voice_message", true)
                ) {
                    val state = recordingState
                    if (state !is RecordingState.Disabled) {
                        val capabilities = setOf(Capability.MICROPHONE, Capability.AUDIO_FOCUS)
                        if (CapabilityUtils.hasConflict(CapabilityProvider.getService(), capabilities)) {
                            val toast = ToastBuilder(view)
                            toast.messageRes(R.string.aaa_ongoing_voice_call)
                            toast.show()
                            return false
                        }
                        return true
                    }
                    val message = when (val text = state.reason) {
                        is DisabledReasonText -> text.text
                        is DisabledReasonRes -> text.provider.invoke(view.context)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val toast = ToastBuilder(view)
                    toast.message(message)
                    toast.show()
                }
            }
        }

        return false
    }

    override fun getUiStateFlow(): StateFlow<TrashBinState> = uiStateFlow

    override fun playRecording(context: Context) {
        if (!checkCapability(context)) return
        val data = tape ?: return
        val fileUri = data.filePath
        if (fileUri.isNullOrEmpty()) return
        if (!AudioFile(fileUri).exists()) return

        VoiceLogger.log("start", chatType)
        val seconds = try {
            SettingsManager.getInstance().getLongValue(
                "im_voice_message_recording_max_length_seconds",
                60L
            )
        } catch (e: Exception) {
            60L
        }
        val params = mapOf(
            "enter_from" to "chat",
            "duration" to seconds.toString(),
            "chat_type" to chatType
        )
        getPanelTracker().playTracking(
            "record_panel",
            fileUri,
            null,
            PlayListener("voice_message_play_entry_finish", params),
            PlayCompleteCallback(this)
        )

        updatePanelSpec(AFwS187S0000000_21_I1.`get$arr$`(582) as (PanelSpec) -> PanelSpec)
        startDecayAnimation()
        getVoiceUi().show(context)
    }

    override fun checkVesdkReady(view: View): Boolean {
        val type = VoiceConfig.recorderMode.value.toInt()
        if (type == 1) {
            val ready = getRecorder().isVESDKReady()
            if ((if (ready) 1 else 0) != 0) return true
            val toast = ToastBuilder(view)
            toast.message(view.context.getString(R.string.aaa_vesdk_needs_auth))
            toast.show()
            return false
        }

        return true
    }

    override fun getTipStateFlow(): MutableStateFlow<BooleanWrapper2> = tipFlow

    override fun getRecordingState(): RecordingState = recordingState

    override fun getPanelStateObservable(): StateFlow<InputPanelState> = panelStateObservable

    override fun pauseRecording(context: Context) {
        getPanelTracker().pauseTracking("record_panel")
        VoiceLogger.log("pause", chatType)
        decayAnimator?.cancel()
        updatePanelSpec(AFwS187S0000000_21_I1.`get$arr$`(580) as (PanelSpec) -> PanelSpec)
        getVoiceUi().hide(context)
        CapabilityProvider.getService()?.removeCapabilities(
            BusinessDomain.VOICE_MESSAGE,
            setOf(Capability.AUDIO_FOCUS)
        )
    }

    override fun isLockedRecording(): Boolean {
        return getRecordingState().isEnabled() && getRecordingState() is RecordingState.Normal
    }

    override fun bindLifecycle(
        lifecycle: CoroutineScope,
        toastProvider: RecordPanelHost
    ) {
        if (VoiceConfig.recorderMode.value.toInt() == 1 && isLockedRecording()) {
            getRecorder().prepareWarmup()
        }
        lifecycle.launch(block = PanelBindBlock(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycle.launch(
            block = PanelHostBindBlock(toastProvider, this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onSlide(view: View, deltaX: Float) {
        updatePanelSpec { it.copy(touchOffset = deltaX) }
        val slideUp = if (view.layoutDirection == 1) {
            deltaX > DensityUtils.dpToPx(100).roundToInt()
        } else {
            deltaX < DensityUtils.dpToPx(-100).roundToInt()
        }
        updateSlideState { it.copy(isSlideUp = slideUp) }
        if (slideUp) {
            if (!slidingFlow.value) {
                dragEvents.tryEmit(Unit)
            }
        } else if (slidingFlow.value) {
            slideEvents.tryEmit(Unit)
        }
        slidingState.value = slideUp
        tape = null
    }

    override fun onLongPress() {
        trigger = PanelTrigger.LONG_PRESS
        updateTipState { it.copy(kickoff = true) }
        updatePanelSpec(AFwS187S0000000_21_I1.`get$arr$`(589) as (PanelSpec) -> PanelSpec)
        setPanelState(InputPanelState.PRESSED)
        updateSlideState { it.copy(isCanceled = false, isSlideUp = false) }
        lockedState.value = true
        callback.onLongPressStart()
    }

    override fun sendRecording(context: Context, returnHome: RecordClickType) {
        scope.launch(
            block = SendRecordBlock(this, context, returnHome, null) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun setPanelState(state: InputPanelState) {
        panelStateFlow.value = state
    }

    fun checkCapability(context: Context): Boolean {
        val service = CapabilityProvider.getService() ?: return true
        val domain = BusinessDomain.VOICE_MESSAGE
        service.registerConversation(domain)

        val blocked = setOf(BusinessDomain.VOICE_CALL)
        val callback = CapabilityCallback(this)
        val request = CapabilityRequest(blocked, callback)
        val capabilityMap = service.requestCapabilities(
            domain,
            setOf(Capability.AUDIO_FOCUS),
            request
        )
        if (CapabilityUtils.isConflict(capabilityMap)) {
            val activity = ContextUtils.findActivity(context) ?: return false
            val toast = ToastBuilder(activity)
            toast.messageRes(R.string.aaa_ongoing_voice_call)
            toast.show()
            return false
        }
        return true
    }

    fun getVoiceUi(): PanelUi {
        if (initFlag >= 0) {
            var ui = uiInstance
            if (ui == null) {
                ui = ServiceLocator26.instance.getPanelUi()
                uiInstance = ui
            }
            return ui
        }
        return uiLazy!!.value
    }

    fun getPanelTracker(): PanelTracker3 {
        if (initFlag >= 0) {
            var tracker = trackerInstance
            if (tracker == null) {
                tracker = ServiceLocator26.instance.getPanelTrackerInstance()
                trackerInstance = tracker
            }
            return tracker
        }
        return trackerLazy!!.value
    }

    fun getRecorder(): VoiceRecorder2 {
        if (initFlag >= 0) {
            var recorder = recorderInstance
            if (recorder == null) {
                recorder = ServiceLocator26.instance.getRecorder()
                recorderInstance = recorder
            }
            return recorder
        }
        return recorderLazy!!.value
    }

    fun obtainPanelSpecFlow(): MutableStateFlow<PanelSpec> {
        if (initFlag >= 0) {
            var spec = panelSpecCache
            if (spec == null) {
                spec = MutableStateFlow(PanelSpec(panelStateObservable.value))
                panelSpecCache = spec
            }
            return spec
        }
        return panelSpecLazy!!.value
    }

    fun obtainTipFlow(): MutableStateFlow<BooleanWrapper2> {
        if (initFlag >= 0) {
            var tip = tipCache
            if (tip == null) {
                tip = MutableStateFlow(BooleanWrapper2(tipMode, 2))
                tipCache = tip
            }
            return tip
        }
        return tipLazy!!.value
    }

    // Samples the recorder level again every 50 ms while recording.
    fun updateWaveform() {
        if (!recording) return
        val offsets = waveform
        val newLevel = ListUtils.lastLevel(getRecorder().amplitude())
        waveform = ListUtils.addLevel(newLevel ?: 0f, offsets)
        updatePanelSpec(AwS555S0100000_21_I1(this, 713) as (PanelSpec) -> PanelSpec)
        HandlerHelper.postDelayed(50L, mainHandler, ARunnableS117S0100000_21_I1(this, 70))
    }

    fun resetRecording(context: Context) {
        recording = false
        ViewUtils.runOnUiThread(ARunnableS117S0100000_21_I1(this, 73))
        getVoiceUi().hide(context)
        CapabilityProvider.getService()?.removeCapabilities(
            BusinessDomain.VOICE_MESSAGE,
            setOf(Capability.AUDIO_FOCUS)
        )
        sendJob?.cancel()
        sendJob = null
        scope.launch(block = RecordResetBlock(this, context, null) as suspend CoroutineScope.() -> Unit)
    }

    fun updateSlideState(transform: (TrashBinState) -> TrashBinState) {
        val uiState = trashBinState
        uiState.update(transform)
    }

    fun updatePanelSpec(transform: (PanelSpec) -> PanelSpec) {
        val spec = obtainPanelSpecFlow()
        spec.update(transform)
    }

    fun updateTipState(transform: (BooleanWrapper2) -> BooleanWrapper2) {
        val wrapper = obtainTipFlow()
        wrapper.update(transform)
    }

    fun startDecayAnimation() {
        decayAnimator?.cancel()
        decayAnimator = ValueAnimator.ofInt(0).apply {
            addUpdateListener(AUListenerS253S0100000_21_I1(this@VoiceRecordPanel, 23))
            repeatMode = 1
            repeatCount = -1
            interpolator = LinearInterpolator()
            start()
        }
    }

    suspend fun prepareRecording(context: Context): RecordMessage? {
        if (recording) {
            recording = false
            ViewUtils.runOnUiThread(ARunnableS117S0100000_21_I1(this, 72))
            handler.removeCallbacksAndMessages(null)

            val recorder = getRecorder()
            tape = recorder.prepare(
                context,
                getMaxRecordingMillis(),
                AFwS187S0000000_21_I1.`get$arr$`(579)
            )
            val data = tape
            if (data != null && data.filePath.length == 0 && data.durationMillis > 0L) {
                val activity = ContextUtils.findActivity(context)
                if (activity != null) {
                    ViewUtils.runOnUiThread(ARunnableS108S0100000_12_I1(activity, 118))
                }
            }
        }

        getVoiceUi().hide(context)
        CapabilityProvider.getService()?.removeCapabilities(
            BusinessDomain.VOICE_MESSAGE,
            setOf(Capability.AUDIO_FOCUS)
        )
        sendJob?.cancel()
        sendJob = null
        return tape
    }

    fun finishRecording(context: Context, tape: RecordMessage, returnHome: RecordClickType) {
        if (tape.durationMillis < 1100L) {
            stopRecording(context, false)
            return
        }

        val valid = !tape.filePath.let { it.isEmpty() || !AudioFile(it).exists() }
            && tape.durationMillis >= 1_000
            && tape.samples.isNotEmpty()
            && tape.peakVolume > 0
        if (!valid) {
            stopRecording(context, false)
            return
        }

        stopRecording(context, false)
        val seconds = (tape.durationMillis / 1000f).roundToInt()
        VoiceLogger.logWithDuration(trigger.logName, seconds, "send", chatType)
        callback.sendVoiceMessage(context, tape, returnHome)
    }

    companion object {
        @JvmStatic
        fun getMaxRecordingMillis(): Long {
            val seconds = try {
                SettingsManager.getInstance().getLongValue(
                    "im_voice_message_recording_max_length_seconds",
                    60L
                )
            } catch (e: Exception) {
                60L
            }
            return seconds * 1_000 + 200
        }

        @JvmStatic
        fun createDurationLabel(seconds: Int, withBackground: Boolean): DurationLabel {
            val duration = seconds.plus(1)
            return if (withBackground) {
                DurationLabelFocused(
                    TextEntry(
                        AppContextHolder.get().applicationContext
                            .resources
                            .getQuantityString(
                                R.plurals.a6p,
                                duration,
                                duration.toString()
                            )
                    )
                )
            } else {
                DurationLabelPlain(
                    TextEntry(
                        AppContextHolder.get().applicationContext
                            .resources
                            .getQuantityString(
                                R.plurals.a6p,
                                duration,
                                duration.toString()
                            )
                    )
                )
            }
        }

        @JvmStatic
        fun toPanelState(state: RecordingState): InputPanelState {
            return when (state) {
                is RecordingState.Disabled -> InputPanelState.DISABLED
                is RecordingState.Hidden -> InputPanelState.HIDDEN
                is RecordingState.Normal -> InputPanelState.NORMAL
                else -> InputPanelState.HIDDEN
            }
        }
    }
}
