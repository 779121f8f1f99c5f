/*
 * Drives an audio-recording panel in the video editor. Recording, original-sound and save work go
 * to VoApiComponent, playback to VoicePlayControlApi, and seeking to a PlayController. Showing and
 * hiding the panel registers and unregisters its listener and callback, and UI state changes are
 * posted as copies. Two AudioRecorderParam snapshots, oldRecordParam and recordParam, decide
 * whether checkAndSave, onDiscard and hasParamChange see a change. Playback starting, discard and
 * restore clear both snapshots. A negative LazyInitSwitch mode moves creation of the editor and
 * play controller into lazy delegates.
 */
package app.ui

import com.bytedance.bpea.basics.Cert
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The panel is both the mix component and its own AudioRecordPanelApi. Its TextStyleState3 is
 * changed only through post with copy.
 */
class AudioRecordPanel(
    host: SceneHost,
    private val diContainer: DiContainer,
    private val eventDispatcher: EventDispatcher16
) : MixComponentBase<AudioRecordPanelApi, PanelHost8, TextStyleState3, PanelStateProvider>(host, diContainer, eventDispatcher), AudioRecordPanelApi {

    // a negative mode keeps the editor and the play controller behind lazy delegates
    private val lazyMode: Int = LazyInitSwitch.mode

    /**
     * Fields declared with dependency are read as non-null; injectLazy fields are nullable, so
     * callers must cope with a missing volume API, draft store or auto-save callback.
     */
    private val editPreviewApi: EditPreviewApi2 by dependency(getDiContainer(), EditPreviewApi2::class.java, null)
    private val publishEditModel: VideoPublishEditModel by dependency(getDiContainer(), VideoPublishEditModel::class.java, null)
    private val voicePlayControl: VoicePlayControlApi by dependency(getDiContainer(), VoicePlayControlApi::class.java, null)
    private val editTextAdapterApi: AutoCutDraftStore? by injectLazy(getDiContainer(), AutoCutDraftStore::class.java, null)
    private val voApiComponent: VoApiComponent by dependency(getDiContainer(), VoApiComponent::class.java, null)
    private val editVolumeV2Api: EditVolumeV2Api? by injectLazy(getDiContainer(), EditVolumeV2Api::class.java, null)
    private val voiceChangeUIComponent: VoiceChangeUIComponent by dependency(getDiContainer(), VoiceChangeUIComponent::class.java, null)

    // edit state
    var selectedEffect: Effect? = null
    /**
     * applyRecordParamChange refuses to act unless this is true; only onPanelShow and onPanelHide
     * change it.
     */
    private var panelShown: Boolean = false
    /**
     * Set by applyRecordSettings and reset to empty on every hide.
     */
    private var lastText: String = ""

    // audio recording state
    var oldRecordParam: AudioRecorderParam? = null
    /**
     * A working snapshot built on demand by getRecordParam. It is replaced after an applied change
     * and set to null when playback starts, on discard and on restore.
     */
    private var recordParam: AudioRecorderParam? = null
    var pendingRecordParam: AudioRecorderParam? = null
    /**
     * A cache: once it holds entries, loadVolumeKeyframes reposts it instead of loading again.
     */
    private var volumeKeyframes: MutableList<Pair<Long, Float>> = mutableListOf()
    /**
     * Updated from the play controller's stateChanges; isNotIdle compares it with IDLE.
     */
    private var recordState: RecordState3 = RecordState3.IDLE

    // playback
    private var playController: PlayController? = null
    private var editor: NLEEditor? = null
    /**
     * Resolved on first access. If any step of the chain yields null, requireNotNull throws, and
     * because the lazy delegate never stores a failed value, the next access runs the chain again.
     */
    private val editorLazy: Lazy<NLEEditor>? = if (lazyMode < 0) lazy {
        requireNotNull(
            getEditPreviewApi().currentCaptionSource()?.requestHolder()
                ?.let { NleModelExtractor.extract(it) }?.editor
        )
    } else null
    /**
     * Built once on first access, with the same preview API as the non-lazy path.
     */
    private val playControllerLazy: Lazy<PlayController>? = if (lazyMode < 0) lazy {
        PlayController(editPreviewApi = getEditPreviewApi())
    } else null

    // panel host
    var panelHost: PanelHost8? = null

    var mContainer: SessionHolder? = null

    private val editAutoSaveDraftApi: AutoCutCallback? by injectLazy(getDiContainer(), AutoCutCallback::class.java, null)

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    /**
     * Each show binds a new RecordEventListener together with the play controller, republishes
     * keyframes and the recording flag, and marks the panel shown. Playback is paused before
     * isNotIdle is posted.
     */
    override fun onPanelShow() {
        show()
        bindPlayControl()
        loadVolumeKeyframes()
        getVoicePlayControl().registerPanel(panelListener)
        post { state -> state.copy(isRecording = isRecording()) }
        panelShown = true
        eventDispatcher.addCallback(getPanelName(), resumeCallback)
        getVoicePlayControl().pause("")
        post { state -> state.copy(isNotIdle = isNotIdle()) }
    }

    /**
     * Undoes the listener and resume-callback registrations made in onPanelShow.
     */
    override fun onPanelHide() {
        hide()
        panelShown = false
        eventDispatcher.removeCallback(resumeCallback)
        getVoicePlayControl().unregisterPanel(panelListener)
        lastText = ""
    }

    /**
     * Each call to the returned factory yields a fresh default state.
     */
    override fun getState(): (() -> TextStyleState3) {
        return { TextStyleState3() }
    }

    /**
     * Controller state feeds recordState, and every progress change re-syncs the seek range from
     * panelHost.
     */
    override fun onCreate() {
        super.onCreate()
        getPlayController().stateChanges.observe(this) { state ->
            setRecordState(state)
        }
        getPlayController().progressChanges.observe(this) {
            syncPlayRange()
        }
        eventDispatcher.addListener(object : EventConsumer17 {
            override fun onEvent(event: PanelVisibilityEvent) {
                // Only events for "ae_record" toggle visibility.
                if (event.panelName == getPanelName()) {
                    if (event.visible) show() else hide()
                }
            }
        })
        getRootComponent().mixState.addObserver(object : ObserverAdapter8 {
            override fun onStateChanged(newState: MixState8) {
                // Only BlockingState hides the panel; other mix states are ignored.
                when (newState) {
                    is BlockingState -> hide()
                    else -> {}
                }
            }
        })
        getRootComponent().playState.observe(this) {
            // Once playback starts, both snapshots are dropped, so hasParamChange and checkAndSave
            // then find nothing to compare.
            if (it.isPlaying) {
                recordParam = null
                oldRecordParam = null
            }
        }
        getRootComponent().editState.observe(this) {
            // Any emission of the edit state hides the panel, whatever its value.
            hide()
        }
    }

    override fun onRelease() {
    }

    fun onPanelReset() {
    }

    // ---- Module communication ----

    override fun getPanelHostFactory(): (() -> PanelHost8) {
        return panelHostFactory
    }

    override fun getPanelName(): String {
        return "ae_record"
    }

    // ---- Playback ----

    fun getPlayController(): PlayController {
        // In non-lazy mode the first controller is cached in playController and reused after that.
        if (lazyMode < 0) {
            return playControllerLazy!!.value
        }
        return playController ?: PlayController(
            editPreviewApi = getEditPreviewApi()
        ).also { playController = it }
    }

    private fun bindPlayControl() {
        getVoApiComponent().setRecordListener(RecordEventListener())
        getVoApiComponent().setPlayController(getPlayController())
    }

    fun syncPlayRange() {
        // panelHost must be assigned before the first progress change, or the non-null assertion
        // throws.
        getPlayController().seekHelper = panelHost!!.playRange
    }

    private fun getEditor(): NLEEditor {
        if (lazyMode < 0) {
            return editorLazy!!.value
        }
        // The editor is cached only once it resolves; a null anywhere in the chain throws and the
        // lookup is retried on the next call.
        return editor ?: run {
            val preview = getEditPreviewApi()
            val source = preview.currentCaptionSource()
            val holder = source?.requestHolder()
            val extraction = holder?.let { NleModelExtractor.extract(it) }
            extraction?.editor?.also { editor = it }
                ?: throw IllegalArgumentException("Required value was null.")
        }
    }

    /**
     * Only the last track tagged "DUB" counts. For example, tracks [DUB with 2 slots, DUB with 0
     * slots] return false, and a missing model also returns false.
     */
    private fun hasDubTrack(): Boolean {
        val model = getEditor().model ?: return false
        val lastDub = model.tracks.findLast { it.getExtra("AudioTrackType") == "DUB" }
        return !lastDub?.slots.isNullOrEmpty()
    }

    fun setVolume(volume: Float, fromUser: Boolean) {
        // User changes go through setVolume; other changes use setVolumeSilent.
        if (fromUser) {
            getVoicePlayControl().setVolume(volume, "")
        } else {
            getVoicePlayControl().setVolumeSilent(volume, "")
        }
    }

    fun getEditPreviewApi(): EditPreviewApi2 {
        return editPreviewApi
    }

    // ---- Voice operations ----

    fun getRecordParam(): AudioRecorderParam {
        // The snapshot is created only once, with copyFrom on a new AudioRecorderParam, from
        // currentParam; later calls return that same object.
        if (recordParam == null) {
            recordParam = AudioRecorderParam().apply {
                copyFrom(getVoApiComponent().currentParam())
            }
        }
        " getRecordParam curRecordParam?.needOriginalSound = ${recordParam?.needOriginalSound}"
        return recordParam ?: AudioRecorderParam()
    }

    fun isRecording(): Boolean {
        return getVoApiComponent().isRecording()
    }

    fun getVoApiComponent(): VoApiComponent {
        return voApiComponent
    }

    fun setRecordState(state: RecordState3) {
        recordState = state
    }

    /**
     * The flag is computed from the publish model and volume API. It is written to UI state, the
     * editing param and recordParam when present, but never to oldRecordParam, so hasParamChange
     * can see the difference.
     */
    fun toggleOriginalSound() {
        val shouldKeep = OriginalSoundUtils.shouldKeepOriginal(getPublishEditModel(), getEditVolumeV2Api())
        post { state -> state.copy(needOriginalSound = shouldKeep) }
        getVoApiComponent().updateParam(getVoApiComponent().editingParam().also {
            it.setNeedOriginalSound(shouldKeep)
        })
        recordParam?.also { it.setNeedOriginalSound(shouldKeep) }
    }

    /**
     * Applies the volume first, then updates state and the editing param, then reports a click
     * event with status 1 or 0. recordParam is left as it is.
     */
    fun setOriginalSoundEnabled(enabled: Boolean) {
        getEditVolumeV2Api()?.applyOriginalVolume(enabled, false, true, true)
        post { state -> state.copy(needOriginalSound = enabled) }
        getVoApiComponent().updateParam(getVoApiComponent().editingParam().also {
            it.setNeedOriginalSound(enabled)
        })
        val params = EventParams3()
        params.put("creation_id", getPublishEditModel().creationId)
        params.put("content_source", ContentSourceUtils.contentSource(getPublishEditModel()))
        params.put("content_type", ContentSourceUtils.contentType(getPublishEditModel()))
        params.put("enter_from", "video_edit_page")
        params.put("shoot_way", getPublishEditModel().mShootWay)
        params.putInt(if (enabled) 1 else 0, "status")
        params.put("enter_method", "click_audio_editing_panel")
        EventTracker2.trackEvent("click_original_sound", params.params)
    }

    fun clearText() {
        getVoicePlayControl().stop("")
    }

    override fun hasParamChange(): Boolean {
        return hasOriginalSoundChanged()
    }

    private fun hasOriginalSoundChanged(): Boolean {
        " oldRecordParam == ${oldRecordParam == null} , needOriginalSound = ${recordParam?.needOriginalSound}"
        // Both snapshots are required; if either is missing, the result is no change.
        val original = oldRecordParam ?: return false
        val current = recordParam ?: return false
        val volumeApi = getEditVolumeV2Api()
        return current.hasChange(original, OriginalSoundUtils.shouldKeepOriginal(getPublishEditModel(), volumeApi))
    }

    // ---- Business operations ----

    fun applyRecordSettings(needOriginalSound: Boolean, volume: Int, cert: Cert, text: String) {
        // Playback is stopped from the first callback handed to applyRecord. An empty text is not
        // forwarded.
        lastText = text
        getVoApiComponent().applyRecord(needOriginalSound, volume, cert, {
            clearText()
        }, {})
        if (text.isNotEmpty()) {
            getVoApiComponent().setRecordText(text)
        }
    }

    fun stopRecording(cert: Cert, text: String) {
        getVoApiComponent().stopRecord(cert, {})
        // As in applyRecordSettings, empty text is not sent.
        if (text.isNotEmpty()) {
            getVoApiComponent().setStopText(text)
        }
    }

    fun applyRecordParamChange(): Boolean {
        // Needs a shown panel, a selected effect, a DUB track with slots and an existing snapshot.
        if (!panelShown || selectedEffect == null || !hasDubTrack()) return false
        val rp = recordParam ?: return false
        val changed = rp.hasChange(getVoApiComponent().editingParam(), true)
        // After a change is applied, recordParam is re-based on the editing param, so a second
        // call returns false until the param is edited again.
        if (changed) {
            getRootComponent().editorApi.onParamApplied(getVoApiComponent().editingParam())
            recordParam = AudioRecorderParam().apply {
                copyFrom(getVoApiComponent().editingParam())
            }
        }
        return changed
    }

    fun onVolumeChanged(volume: Int) {
        post { state -> state.copy(volume = volume) }
    }

    private fun applyOriginalSound(useOriginal: Boolean, cert: Cert?, onStart: () -> Unit, onComplete: (Boolean) -> Unit) {
        getVoApiComponent().applyOriginal(useOriginal, cert, onStart, onComplete)
    }

    override fun checkAndSave(onComplete: () -> Unit) {
        // Pending work is cancelled first. compareAndSave runs only when both snapshots exist;
        // otherwise onComplete runs at once.
        getVoApiComponent().cancelPending()
        val original = oldRecordParam
        val current = recordParam
        if (original != null && current != null) {
            getVoApiComponent().compareAndSave(original, current) {
                onComplete.invoke()
            }
        } else {
            onComplete.invoke()
        }
    }

    fun uploadCert(cert: Cert) {
        getVoApiComponent().uploadWithCert({}, {}, cert)
        getVoiceChangeUIComponent().refresh()
    }

    override fun onDiscard(onComplete: () -> Unit) {
        val original = oldRecordParam
        val current = recordParam
        // With both snapshots present, discarding is turned into a save check and the snapshots
        // are kept.
        if (original != null && current != null) {
            checkAndSave { onComplete.invoke() }
            return
        }
        getVoApiComponent().discardRecord {
            onComplete.invoke()
        }
        // Cleared right after discardRecord is called, not inside its callback.
        oldRecordParam = null
        recordParam = null
    }

    override fun restoreOriginalSound(onComplete: () -> Unit) {
        // Reads the ORIGINAL_SOUND sub-state, reapplies it with no cert and empty callbacks, then
        // drops both snapshots before cancelling the record.
        val shouldKeep = isOriginalSoundEnabled()
        applyOriginalSound(shouldKeep, null, {}, {})
        oldRecordParam = null
        recordParam = null
        getVoApiComponent().cancelRecord { onComplete.invoke() }
    }

    fun confirmOriginalSound() {
        // Playback pauses, and the position is cleared from the dialog's last callback.
        runAfterPause { clearPlayPosition() }
    }

    fun clearPlayPosition() {
        getPlayController().seekTo(null, null)
    }

    fun seekPlayPosition(positionMs: Int) {
        // When not recording, any seek target is dropped. When recording, the seek helper maps the
        // position with the controller's start offset, and -1, whether returned or caused by a
        // missing helper, falls back to the raw position.
        if (!isRecording()) {
            clearPlayPosition()
        } else {
            val pc = getPlayController()
            val nodeTime = pc.seekHelper?.let { it.resolve(positionMs, pc.startOffset) } ?: -1
            if (nodeTime == -1) {
                getPlayController().seekTo(null, positionMs)
            } else {
                getPlayController().seekTo(null, nodeTime)
            }
        }
        // With a duration of 10000, 12000 becomes 10000 and -5 becomes 0.
        val controller = getPlayController()
        val position = positionMs.toLong()
        // negative positions fall back to 0, others are capped at the duration
        controller.position = if (position >= 0L) minOf(position, controller.duration) else 0L
    }

    // ---- Private helpers ----

    fun loadVolumeKeyframes() {
        // An empty cache also triggers a reload, so an empty result is fetched again on the next
        // show.
        if (volumeKeyframes.isNotEmpty()) {
            post { state -> state.copy(volumeKeyframes = volumeKeyframes) }
            return
        }
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.io)) {
            // Nothing is posted when the draft store is absent or returns null.
            val keyframes = getEditTextAdapterApi()?.loadVolumeKeyframes() ?: return@launch
            volumeKeyframes = keyframes.toMutableList()
            post { state -> state.copy(volumeKeyframes = volumeKeyframes) }
        }
    }

    private fun runAfterPause(action: () -> Unit) {
        getVoicePlayControl().pause("")
        val isOn = isOriginalSoundEnabled()
        // The given action is passed as the last callback of the dialog.
        getVoApiComponent().showOriginalSoundDialog(isOn, null, {}, {}, { action.invoke() })
    }

    // ---- State management ----

    fun pausePlay() {
        getVoicePlayControl().pause("")
    }

    private fun getVoiceChangeUIComponent(): VoiceChangeUIComponent {
        return voiceChangeUIComponent
    }

    fun getPublishEditModel(): VideoPublishEditModel {
        return publishEditModel
    }

    private fun isOriginalSoundEnabled(): Boolean {
        // Throws ClassCastException if the sub-state value is not a StateValue holding a Boolean.
        return (getSubState(AudioRecordStateProps.ORIGINAL_SOUND).currentValue() as StateValue).value as Boolean
    }

    private fun getEditVolumeV2Api(): EditVolumeV2Api? {
        return editVolumeV2Api
    }

    fun getEditTextAdapterApi(): AutoCutDraftStore? {
        return editTextAdapterApi
    }

    fun isNotIdle(): Boolean {
        return recordState != RecordState3.IDLE
    }

    fun isNotRecordingRestricted(): Boolean {
        // A null state means unrestricted, and a non-Int value throws on the cast.
        val restrictionMask = getRootComponent().state.current() as Int? ?: return true
        // bits 7..9 hold the mode, the bits from 10 up pick which modes are restricted
        val mode = (restrictionMask shr 7) and 7
        // For 256 the mode is 2 with no high bits, so the result is false. For 1280 the mode is 2
        // with high bits 1, so false. For 1408 the mode is 3 with high bits 1, so true.
        if ((restrictionMask shr 10) == 0) {
            if (mode != 1 && mode != 2 && mode != 3) {
                return true
            }
        } else if (mode != 1 && mode != 2) {
            return true
        }
        return false
    }

    fun pausePlayback() {
        getVoicePlayControl().pause("")
    }

    fun getVoicePlayControl(): VoicePlayControlApi {
        return voicePlayControl
    }

    fun getAutoSaveDraftApi(): AutoCutCallback? {
        return editAutoSaveDraftApi
    }

    // ---- State provider ----

    override fun getProvider(): (() -> PanelStateProvider) {
        return { PanelStateProvider() }
    }

    // ---- Observers ----

    private val resumeCallback: () -> Unit = {
        pausePlay()
    }

    /**
     * Each invocation builds a new PanelHost8.
     */
    private val panelHostFactory: () -> PanelHost8 = {
        PanelHost8()
    }

    private val panelListener = object : PanelEventListener2 {
        override fun onVolumeChanged(volume: Float) {
            // A float volume is scaled to an integer percent by truncation, so 0.456 becomes 45.
            onVolumeChanged((volume * 100).toInt())
        }

        override fun onPositionChanged(position: Long) {
            // The Long position is narrowed to Int before seeking.
            seekPlayPosition(position.toInt())
        }
    }
}
