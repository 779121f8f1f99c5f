/*
 * Implements the record control API with state holders and event streams that this class itself
 * never writes to. Most setters and callbacks ignore their arguments, and each getter returns the
 * same holder or stream object on every call. The only stored inputs are the last message and the
 * availability check. The coroutine started at construction collects the provider's record flow
 * into a collector that is handed this object. Holders keep their initial values unless code
 * outside this class writes to them through the returned objects.
 */
package app.ui

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.lambda.RecordEventCollector
import com.bytedance.als.BackHandler2
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import kotlinx.coroutines.launch

class IMRecordControlApiStub(owner: LifecycleOwner, obs: RecordStateProvider) : RecordControlApi {

    private var recordingFlag: Boolean = false

    /**
     * Written only by setLastMessage and read back by getLastMessage; it starts null.
     */
    private var lastMessage: String? = null

    private var currentTab: RecordTab? = null

    /**
     * Backs isRecording() through the isRecordingComputed alias and is a separate object from
     * isRecordingState.
     */
    private val recordingHolder: BackHandler2<Boolean> = BackHandler2(false)

    /**
     * Starts true, so isRecordingReady() reports ready unless something writes false to it.
     */
    private val readyHolder: BackHandler2<Boolean> = BackHandler2(true)

    /**
     * Kept with its concrete type here and exposed only as a LiveEvent, through recordingState and
     * getRecordEventStream.
     */
    private val recordEvents: EventLiveData2<SelectionEvent4> = EventLiveData2()

    init {
        // Feeds the provider's record state changes into this stub for the owner's lifetime
        owner.lifecycleScope.launch {
            // The collector receives this object and the value 30; Kotlin runs this init block
            // after the fields declared above it and before the fields declared below it.
            FlowAdapters.toFlow(obs.getRecordFlow())
                .collect(RecordEventCollector(this@IMRecordControlApiStub, 30))
        }
    }

    /**
     * An alias of recordingHolder, not a copy, so any write to that holder shows through
     * isRecording().
     */
    private val isRecordingComputed: ValueHolder3<Boolean> = recordingHolder

    private val recordingReadyState: ValueHolder3<Boolean> = readyHolder

    /**
     * Refers to the same object as recordEvents, narrowed to LiveEvent.
     */
    private val recordingState: LiveEvent<SelectionEvent4> = recordEvents

    private val clearEvent: LiveEvent<Unit> = EventLiveData2()

    private val timeSpeedEvent: LiveEvent<TimeSpeedModelExtension> = EventLiveData2()

    private val resetEvent: LiveEvent<Unit> = EventLiveData2()

    private val recordFailedEvent: LiveEvent<Unit> = EventLiveData2()

    private val musicState2: MusicStateHolder = MusicStateHolder()

    private val durationState: ValueHolder3<Long> = BackHandler2(0L)

    /**
     * Controller.isAvailable() runs each time the returned function is invoked, not once at
     * construction, until setAvailableCheck replaces the function.
     */
    private var availableCheck: () -> Boolean =
        {
            Controller.isAvailable()
        }

    /**
     * Independent of recordingHolder, so getIsRecordingState and isRecording can disagree if only
     * one of them is written.
     */
    private val isRecordingState: ValueHolder3<Boolean> = BackHandler2(false)

    private val loadingState: ValueHolder3<Boolean> = BackHandler2(false)

    /**
     * hasMusicState and canRecord start true, while mutedState and pausedState start false.
     */
    private val hasMusicState: ValueHolder3<Boolean> = BackHandler2(true)

    private val canRecord: ValueHolder3<Boolean> = BackHandler2(true)

    /**
     * The inner MutableObservable is held by no field, so this class pushes no values through the
     * read-only wrapper.
     */
    private val effectListState: Observable2<RecordResult> =
        ReadOnlyObservable(MutableObservable<RecordResult>())

    private val stopEvent: LiveEvent<Unit> = EventLiveData2()

    private val confirmEvent: LiveEvent<Unit> = EventLiveData2()

    private val stateEvent: LiveEvent<SelectionEvent4> = EventLiveData2()

    private val stopEventAlt: LiveEvent<Unit> = EventLiveData2()

    private val effectSelectEvent: LiveEvent<StickerSaveParams> = EventLiveData2()

    private val effectStreamEvent: LiveEvent<StickerSaveParams> = EventLiveData2()

    private val effectEvent: LiveEvent<StickerSaveParams> = EventLiveData2()

    private val effectApplyEvent: LiveEvent<StickerSaveParams> = EventLiveData2()

    private val finishEvent: LiveEvent<Unit> = EventLiveData2()

    /**
     * Starts null, and setPendingEffect ignores its argument, so this holder stays null unless it
     * is written elsewhere.
     */
    private val pendingEffectState: ValueHolder3<ClipListState?> = BackHandler2<ClipListState?>(null)

    private val statusEvent: LiveEvent<Boolean> = EventLiveData2()

    /**
     * Like pendingEffectState, this holder is left untouched by setSelectedEffect.
     */
    private val selectedEffectState: ValueHolder3<ClipListState?> = BackHandler2<ClipListState?>(null)

    private val musicEvent: LiveEvent<ExitPayload> = EventLiveData2()

    private val canRecordState: ValueHolder3<Boolean> = BackHandler2(true)

    private val timeEvent: LiveEvent<Long> = EventLiveData2()

    private val effectInfoEvent: LiveEvent<StateListener6> = EventLiveData2()

    private val pauseEvent: LiveEvent<Unit> = EventLiveData2()

    private val recordStartEvent: LiveEvent<Unit> = EventLiveData2()

    /**
     * Wrapped read-only in the same way as effectListState.
     */
    private val clipSegments: Observable2<ClipSegment> =
        ReadOnlyObservable(MutableObservable<ClipSegment>())

    private val captureEvent: LiveEvent<CaptureEvent> = EventLiveData2()

    private val recordSuccessEvent: LiveEvent<Unit> = EventLiveData2()

    private val shootEvent: LiveEvent<DurationChangedEvent> = EventLiveData2()

    private val durationEvent: LiveEvent<Long> = EventLiveData2()

    private val modeEvent: LiveEvent<CountDownConfig> = EventLiveData2()

    /**
     * The unchecked cast only widens the type parameter; getStubClass returns this same Class
     * object on every call.
     */
    @Suppress("UNCHECKED_CAST")
    private val stubClass: Class<Any> = IRecordStub::class.java as Class<Any>

    private val mutedState: ValueHolder3<Boolean> = BackHandler2(false)

    private val flagEvent: LiveEvent<Boolean> = EventLiveData2()

    private val pausedState: ValueHolder3<Boolean> = BackHandler2(false)

    /**
     * textEvent and textListState are returned with their concrete EventLiveData2 type rather than
     * narrowed to LiveEvent like the other streams.
     */
    private val textEvent: EventLiveData2<String> = EventLiveData2()

    private val textListState: EventLiveData2<List<Pair<String, String>>> = EventLiveData2()

    override fun onPlayerEvent(playerEvent: PlayerEvent) {}
    /**
     * Returns the recordEvents object through its LiveEvent alias; the separate stateEvent backs
     * getStateEvent.
     */
    override fun getRecordEventStream(): LiveEvent<SelectionEvent4> {
        return recordingState
    }

    override fun setVisible(z: Boolean) {}

    override fun getStateEvent(): LiveEvent<SelectionEvent4> {
        return stateEvent
    }

    override fun setStatus(z: Boolean) {}

    override fun getLastMessage(): String? {
        return lastMessage
    }

    override fun isRecording(): ValueHolder3<Boolean> = isRecordingComputed

    override fun setCurrentTab(recordTab: RecordTab) {}

    override fun isLoading(): ValueHolder3<Boolean> = loadingState

    override fun getModeEvent(): LiveEvent<CountDownConfig> {
        return modeEvent
    }

    override fun setPaused(z: Boolean) {}

    override fun getIsRecordingState(): ValueHolder3<Boolean> = isRecordingState

    override fun getEffectListState(): Observable2<RecordResult> {
        return effectListState
    }

    override fun setClickable(z: Boolean) {}

    override fun setPathValue(str: String?) {}

    /**
     * Returns the current function itself, not its result; callers invoke it to get the
     * availability answer.
     */
    override fun getAvailableCheck(): () -> Boolean {
        return availableCheck
    }

    /**
     * Replaces the check for all later getAvailableCheck calls, while a function obtained earlier
     * keeps the old check.
     */
    override fun setAvailableCheck(function: () -> Boolean) {
        availableCheck = function
    }

    override fun getFlagEvent(): LiveEvent<Boolean> {
        return flagEvent
    }

    override fun setReady(z: Boolean) {}

    override fun getStubClass(): Class<Any> {
        return stubClass
    }

    override fun getConfirmEvent(): LiveEvent<Unit> {
        return confirmEvent
    }

    override fun setHasMusic(z: Boolean) {}

    override fun getEffectSelectEvent(): LiveEvent<StickerSaveParams> {
        return effectSelectEvent
    }

    override fun setTime(j: Long) {}

    /**
     * Discards both the class and the registration; nothing is stored, so getStubClass keeps
     * returning IRecordStub.
     */
    override fun registerStub(cls: Class<Any>, stubRegistration: StubRegistration) {}

    override fun getHasMusicState(): ValueHolder3<Boolean> {
        return hasMusicState
    }

    override fun getCanRecord(): ValueHolder3<Boolean> {
        return canRecord
    }

    override fun getClearEvent(): LiveEvent<Unit> {
        return clearEvent
    }

    override fun getPauseEvent(): LiveEvent<Unit> {
        return pauseEvent
    }

    override fun onShoot(durationChanged: DurationChangedEvent) {}

    /**
     * Ignores every argument and never calls function1, so nothing ever reaches the caller's
     * callback.
     */
    override fun startRecord(str: String?, i: Int, i2: Int, i3: Boolean, compressFormat: Bitmap.CompressFormat?, function1: (Int) -> Unit, z: Boolean) {}

    /**
     * Returns 0 without capturing a frame and without invoking function1.
     */
    override fun captureFrame(str: String?, i: Int, i2: Int, function1: (Int) -> Unit): Int {
        return 0
    }

    override fun getStopEventAlt(): LiveEvent<Unit> {
        return stopEventAlt
    }

    override fun getEffectEventStream(): LiveEvent<StickerSaveParams> {
        return effectStreamEvent
    }

    override fun getRecordStartEvent(): LiveEvent<Unit> {
        return recordStartEvent
    }

    override fun getPendingEffectState(): ValueHolder3<ClipListState?> {
        return pendingEffectState
    }

    /**
     * Discards the state, so getPendingEffectState keeps returning the unchanged holder.
     */
    override fun setPendingEffect(clipListState: ClipListState) {}

    override fun onRecordStop() {}

    override fun registerPage(cls: Class<Any>, pageRegistrar: PageRegistrar) {}

    override fun onToggle(playing: Boolean, fromUser: Boolean) {}

    override fun onRecordUpdate(bool: Boolean, z2: Boolean, z3: Boolean) {}
    override fun getEmptyText(): String {
        return ""
    }

    override fun getRecordingFlag(): Boolean {
        return recordingFlag
    }

    override fun setMuted(z: Boolean) {}

    override fun getRecordFailedEvent(): LiveEvent<Unit> {
        return recordFailedEvent
    }

    /**
     * Always null, whatever setCurrentTab was given.
     */
    override fun getCurrentTab(): RecordTab? {
        return null
    }

    override fun getTextListState(): EventLiveData2<List<Pair<String, String>>> {
        return textListState
    }

    override fun setText(str: String?) {}

    override fun getFinishEvent(): LiveEvent<Unit> {
        return finishEvent
    }

    override fun getSelectedEffectState(): ValueHolder3<ClipListState?> {
        return selectedEffectState
    }

    override fun setSelectedEffect(clipListState: ClipListState) {}

    /**
     * These are compile-time string constants, so their values are inlined at each place that uses
     * them.
     */
    companion object {
        const val RECORD_START_STATE: String = "RECORD_START"
        const val RECORDING_STATE: String = "RECORDING"
        const val RECORD_SUCCESS_STATE: String = "RECORD_SUCCESS"
        const val RECORD_FAILED_STATE: String = "RECORD_FAILED"
        const val RECORD_END_STATE: String = "RECORD_END"
    }

    /**
     * Fixed at 0L; neither setDuration nor durationState affects it.
     */
    override fun getDuration(): Long {
        return 0L
    }

    override fun getEffectInfoEvent(): LiveEvent<StateListener6> {
        return effectInfoEvent
    }

    override fun onStart() {}

    override fun setEnabled(z: Boolean) {}

    override fun onEvent(stickerEvent: StickerEvent) {}
    /**
     * Ignores the value, so neither recordingHolder nor isRecordingState changes.
     */
    override fun setRecording(z: Boolean) {}

    override fun getTextState(): EventLiveData2<String> {
        return textEvent
    }

    override fun getStopEvent(): LiveEvent<Unit> {
        return stopEvent
    }

    override fun onCancel() {}

    override fun unregisterPage(cls: Class<Any>) {}

    override fun setFlag(z: Boolean) {}

    override fun getMusicState2(): MusicStateHolder {
        return musicState2
    }

    override fun onResume() {}

    override fun getPausedState(): ValueHolder3<Boolean> {
        return pausedState
    }

    override fun setMessage(str: String?) {}

    /**
     * Returns statusEvent, a Boolean stream separate from flagEvent.
     */
    override fun getBoolEvent(): LiveEvent<Boolean> {
        return statusEvent
    }

    override fun getResetEvent(): LiveEvent<Unit> {
        return resetEvent
    }

    override fun getDurationEvent(): LiveEvent<Long> {
        return durationEvent
    }

    override fun setDuration(j: Long) {}

    override fun onStop() {}

    override fun getTimeEvent(): LiveEvent<Long> {
        return timeEvent
    }

    /**
     * Returns readyHolder through its alias, so it reads true until something writes to it.
     */
    override fun isRecordingReady(): ValueHolder3<Boolean> = recordingReadyState

    override fun onStateUpdate(config: CountDownConfig, z: Boolean) {}

    override fun onModeSelected(config: CountDownConfig) {}

    /**
     * One of only two setters that store their argument; passing null clears the message.
     */
    override fun setLastMessage(str: String?) {
        lastMessage = str
    }

    override fun onFinish() {}

    override fun onDetach() {}

    override fun onStateChanged(config: CountDownConfig, z: Boolean) {}

    override fun onCreate() {}

    override fun onRecordEvent(selectionEvent: SelectionEvent4) {}

    override fun onUpdate(updateInfo: UpdateInfo, z: Boolean) {}

    override fun onReset() {}
    override fun onPause() {}

    override fun onRelease() {}

    override fun onEffectRemoved(stickerSaveParams: StickerSaveParams?) {}
    override fun getRecordSuccessEvent(): LiveEvent<Unit> {
        return recordSuccessEvent
    }

    override fun onEffectChange(stickerSaveParams: StickerSaveParams) {}

    override fun onEffectApplied(stickerSaveParams: StickerSaveParams) {}

    /**
     * Distinct from effectEvent, effectSelectEvent and effectStreamEvent; each of these getters
     * has its own stream.
     */
    override fun getEffectApplyEvent(): LiveEvent<StickerSaveParams> {
        return effectApplyEvent
    }

    override fun getClipSegments(): Observable2<ClipSegment> {
        return clipSegments
    }

    override fun getCaptureEvent(): LiveEvent<CaptureEvent> {
        return captureEvent
    }

    override fun setDestroyed(z: Boolean) {}

    override fun getShootEvent(): LiveEvent<DurationChangedEvent> {
        return shootEvent
    }

    override fun getEffectEvent(): LiveEvent<StickerSaveParams> {
        return effectEvent
    }

    override fun setLoading(z: Boolean) {}

    override fun getMusicEvent(): LiveEvent<ExitPayload> {
        return musicEvent
    }

    override fun setFlagValue(z: Boolean) {}

    override fun getMutedState(): ValueHolder3<Boolean> {
        return mutedState
    }

    override fun getDurationState(): ValueHolder3<Long> {
        return durationState
    }

    override fun getTimeSpeedEvent(): LiveEvent<TimeSpeedModelExtension> {
        return timeSpeedEvent
    }

    /**
     * canRecordState is separate from canRecord, so getCanRecord and getCanRecordState return
     * different holders.
     */
    override fun getCanRecordState(): ValueHolder3<Boolean> = canRecordState

}
