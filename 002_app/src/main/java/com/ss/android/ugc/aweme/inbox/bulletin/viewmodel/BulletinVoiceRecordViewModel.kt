/*
 * Runs one bulletin-board voice recording at a time: it starts, pauses, stops and deletes a WAV
 * recording, and restores a saved draft. `_recordState` gates every public action.
 * `setRecordState` mirrors that state into the assem state's `isRecordingActive` flag. The
 * recorder's callbacks feed `waveformBuffer` and `trackingSession`, and the two logging methods
 * read the tracking session when they send events. File storage and the draft manager are created
 * on demand, either through lazy delegates when `buildFlavor` is negative or through cached
 * nullable fields otherwise. When the view model is cleared, an unfinished recording becomes draft
 * metadata, and a task on a separate IO scope saves it or cleans up.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.viewmodel

import androidx.lifecycle.viewModelScope
import app.AppContextHolder
import app.ArgumentLazy
import app.ArgumentReader
import app.BoardParam
import app.DraftRestoreResult
import app.ui.DraftSaveTask
import app.EventTracker
import app.FeatureFlags
import app.ui.FlagOption
import app.LocalFile
import app.Logger
import app.ui.OperationType
import app.ui.ParamBuilder
import app.ui.PauseReason
import app.PlaybackIdle
import app.RecordState
import app.ui.RecordTouchMode
import app.ui.RecorderLoop
import app.ui.RecordingTimer
import app.ServiceLocator
import app.ui.VoiceFileStorage
import app.ui.VoiceMediaStore
import app.ui.VoiceRecorder
import app.ui.VoiceTrackingSession
import app.ui.WavFileUtil
import app.ui.WaveformBuffer
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.voice.BulletinVoiceDraftManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class BulletinVoiceRecordViewModel : AssemViewModel<FlagOption>() {

    /**
     * A negative value selects the lazy-delegate path in `getFileStorage` and `getDraftManager`;
     * any other value selects the cached-field path.
     */
    private val buildFlavor = FeatureFlags.buildFlavor
    /**
     * Reads the argument under "bulletin_board_param"; `getChannelId` turns a missing parameter
     * into an empty channel id.
     */
    private val boardParam = ArgumentLazy<BoardParam>(
        true,
        ArgumentReader(this, BoardParam::class.java, "bulletin_board_param")
    )

    private var fileStorage: VoiceFileStorage? = null
    private var draftManager: BulletinVoiceDraftManager? = null

    /**
     * These delegates are non-null only when `buildFlavor` is negative, which is the same
     * condition under which the getters use `!!` on them.
     */
    private val legacyFileStorage: Lazy<VoiceFileStorage>? =
        if (buildFlavor < 0) lazy {
            VoiceFileStorage(
                app = AppContextHolder.context(),
                userId = getCurrentUid(),
                channelId = getChannelId()
            )
        } else null
    private val legacyDraftManager: Lazy<BulletinVoiceDraftManager>? =
        if (buildFlavor < 0) lazy { BulletinVoiceDraftManager(getCurrentUid()) } else null

    private val _recordState = MutableStateFlow(RecordState.INITIAL)
    val recordState: StateFlow<RecordState> = _recordState

    private val _recordTrigger = MutableStateFlow(RecordTouchMode.TAP)
    val recordTrigger: StateFlow<RecordTouchMode> = _recordTrigger

    private val _playbackActive = MutableStateFlow(false)
    val playbackActive: StateFlow<Boolean> = _playbackActive

    private val waveformBuffer = WaveformBuffer()
    val waveformStateFlow = waveformBuffer.waveformStateFlow

    private val recordingTimer = RecordingTimer()
    val elapsedMsFlow = recordingTimer.elapsedMsFlow
    val timerStateFlow = recordingTimer.timerStateFlow

    private val waveformCache = VoiceMediaStore(viewModelScope)
    private val trackingSession = VoiceTrackingSession(0)

    private var recorder: VoiceRecorder? = null
    /**
     * Stays empty until the first `startRecording`; `onCleared` saves a draft only when it is
     * non-empty.
     */
    private var currentFakeId = ""
    private var recordedFile: File? = null

    /**
     * Reset to 0 on every start, so segment durations equal the timer value; for example, timer
     * 4200 ms minus offset 0 gives 4200 ms.
     */
    private var timerOffsetMs: Long = 0L
    private var lastSampleRate: Int = -1

    /**
     * Makes `stopRecording` log at most one end event per recording; `startRecording` clears it
     * again.
     */
    private var segmentSaved = false

    // Forces the file cleanup task in onCleared even when no draft is pending.
    var needsFileCleanup = false

    /**
     * With one extra buffer slot and DROP_OLDEST, an emit never suspends, and only the newest
     * event waits when collectors lag.
     */
    private val eventChannel = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val sharedEvents = eventChannel.asSharedFlow()

    override fun defaultState(): FlagOption = FlagOption(false)

    /**
     * Accepts only INITIAL or DELETED; for example, a call while PAUSED returns without changing
     * anything.
     */
    fun startRecording(voiceId: String, enterMethod: String) {
        val currentState = _recordState.value
        if (currentState !in listOf(RecordState.INITIAL, RecordState.DELETED)) return

        // Playback state and cached items are dropped only when a different id takes over;
        // restarting with the same id keeps them.
        if (currentFakeId.isNotEmpty() && currentFakeId != voiceId) {
            // Drop playback and cached data of the previous recording
            if (waveformCache.playingId == currentFakeId) {
                waveformCache.stopPlayback()
                waveformCache.currentPlayback.value = null
            }
            waveformCache.playStates.remove(currentFakeId)?.value = PlaybackIdle
            waveformCache.cachedItems.remove(currentFakeId)
        }

        currentFakeId = voiceId
        // Only the exact string "hold" selects HOLD; every other value, including an empty string,
        // selects TAP.
        _recordTrigger.value = if (enterMethod == "hold") RecordTouchMode.HOLD else RecordTouchMode.TAP

        // Resets the per-recording tracking fields so that later events do not carry totals from
        // the previous recording.
        trackingSession.hasUsedLocker = false
        trackingSession.totalDurationMs = 0L
        trackingSession.enterMethod = enterMethod
        waveformBuffer.clear()
        recordingTimer.reset()
        _playbackActive.value = false

        // The segment callback reads the `recorder` field, which is set only after `start`
        // succeeds, so any earlier callback logs a PCM time of -1.
        val newRecorder = VoiceRecorder(
            waveformChunk = { frame, valid ->
                waveformBuffer.appendEnergyFrame(frame, valid)
            },
            segment = {
                val ml = recordingTimer.elapsedMsFlow.value
                val currentPcmMs = recorder?.currentPcmMs() ?: -1L
                val segDuration = (ml - timerOffsetMs).coerceAtLeast(0L)
                Logger.i("VoiceRecordVM: segment saved, duration=${segDuration}ms timerMs=${ml} pcmMs=${currentPcmMs} diff=${ml-currentPcmMs}ms")
                trackingSession.totalDurationMs = ml
            },
            onError = {
                Logger.e("VoiceRecordVM recorder error: ${it.message}")
                _recordState.value = RecordState.INITIAL
            }
        )

        try {
            val storage = getFileStorage()
            // Empties the record directory first, so afterwards it holds only this recording's
            // file; `tryRestoreDraft` later takes the newest non-empty file from the same
            // directory.
            storage.recordDir().listFiles()?.forEach { it.delete() }
            val outputFile = LocalFile(storage.recordDir(), "${voiceId}.wav")
            newRecorder.start(outputFile)

            // Assigned only after `start` returns; if `start` throws, the previous file and
            // recorder fields stay as they were, and the state falls back to INITIAL.
            recordedFile = outputFile
            recorder = newRecorder

            // Start the recording timer
            recordingTimer.accumulatedMs = 0L
            recordingTimer.lastTickSecond = -1
            // The lambda reads the `recorder` field at each tick instead of capturing
            // `newRecorder`, so after a delete it yields -1.
            recordingTimer.pcmMsProvider = { recorder?.currentPcmMs() ?: -1L }
            recordingTimer.startNanos = System.nanoTime()
            recordingTimer.running = true
            // Launched in `viewModelScope`, so the tick loop is cancelled together with the view
            // model.
            recordingTimer.tickJob = viewModelScope.launch(block = RecorderLoop(recordingTimer))
            timerOffsetMs = 0L
            segmentSaved = false
            setRecordState(RecordState.RECORDING)
            Logger.i("VoiceRecordVM started: fakeId=$voiceId, method=$enterMethod")
        } catch (e: Exception) {
            Logger.e("VoiceRecordVM start failed: ${e.message}")
            setRecordState(RecordState.INITIAL)
        }
    }

    /**
     * Works only while RECORDING. Pending frames are cleared under the `samples` lock, which is
     * the same lock `getWaveformSnapshot` takes.
     */
    fun pauseRecording(reason: PauseReason) {
        if (_recordState.value != RecordState.RECORDING) return

        recorder?.pause()
        synchronized(waveformBuffer.samples) {
            if (waveformBuffer.pendingFrames.isNotEmpty()) {
                waveformBuffer.pendingFrames.clear()
            }
        }
        recordingTimer.pause()

        val currTimerMs = recordingTimer.elapsedMsFlow.value
        // `coerceAtLeast` keeps the logged segment length non-negative even if the offset were
        // ahead of the timer.
        val segDuration = (currTimerMs - timerOffsetMs).coerceAtLeast(0L)
        trackingSession.totalDurationMs = currTimerMs
        val currPcmMs = recorder?.currentPcmMs() ?: -1L
        Logger.i("VoiceRecordVM: pause reason=${reason} timerMs=${currTimerMs} pcmMs=${currPcmMs}" +
            " segmentMs=${segDuration} diff=${currTimerMs-currPcmMs}ms")

        setRecordState(RecordState.PAUSED)
        logRecordEnd(reason, segDuration, currTimerMs)
    }

    /**
     * Neither pauses the recorder nor changes the state; it only records the total and sends the
     * end event once.
     */
    fun stopRecording(reason: PauseReason) {
        if (_recordState.value != RecordState.RECORDING) return
        if (segmentSaved) return
        segmentSaved = true

        val tMs = recordingTimer.elapsedMsFlow.value
        val sDur = (tMs - timerOffsetMs).coerceAtLeast(0L)
        trackingSession.totalDurationMs = tMs
        logRecordEnd(reason, sDur, tMs)
    }

    /**
     * Has no state guard. Only PAUSED or PREVIEW produce a DELETE event, and the resulting DELETED
     * state allows `startRecording` again.
     */
    fun deleteRecording() {
        if (isPausedOrPreview()) {
            logOperation(OperationType.DELETE)
        }

        waveformCache.flushPersistQueue()
        recorder?.release()
        recorder = null
        recordingTimer.reset()
        waveformBuffer.clear()

        val storage = getFileStorage()
        // Deletes only the file named after `currentFakeId`; any other files in the directory
        // remain.
        LocalFile(storage.recordDir(), "${currentFakeId}.wav").delete()
        getDraftManager().clear()

        _playbackActive.value = false
        _recordTrigger.value = RecordTouchMode.TAP
        setRecordState(RecordState.DELETED)

        Logger.i("VoiceRecordVM deleted: fakeId=$currentFakeId")
    }

    /**
     * Runs only in INITIAL and returns null when no draft exists; stored drafts are cleared before
     * the file is checked, so each draft is offered at most once.
     */
    fun tryRestoreDraft(): DraftRestoreResult? {
        if (_recordState.value != RecordState.INITIAL) return null

        val draft = getDraftManager().latestDraft() ?: return null

        try {
            getDraftManager().clearAll()
        } catch (e: Throwable) { /* best-effort */ }

        val storage = getFileStorage()
        val recordDir = storage.recordDir()

        // Returns null when the directory is missing or every file in it is empty.
        if (!recordDir.exists() || recordDir.listFiles().orEmpty().any { it.length() > 0 }.not()) {
            getDraftManager().clear()
            return null
        }

        val restoredFile = getFileStorage().recordDir()
            .listFiles()
            ?.filter { it.length() > 0 }
            ?.maxByOrNull { it.lastModified() }

        // A canonical PCM WAV header is 44 bytes, so a file of that size or smaller holds no audio
        // samples.
        if (restoredFile == null || restoredFile.length() <= 44) {
            Logger.i("VoiceRecordVM: draft file missing or too small, cleaning")
            getDraftManager().clear()
            return null
        }

        val draftSampleRate = WavFileUtil.getSampleRate(restoredFile)
        val currentSampleRate = WavFileUtil.getDefaultSampleRate()
        // A non-positive rate, meaning it could not be read, is accepted; a known mismatch such as
        // 44100 against 48000 deletes the file.
        if (draftSampleRate > 0 && draftSampleRate != currentSampleRate) {
            Logger.i("VoiceRecordVM: draft sample-rate mismatch (draft=$draftSampleRate, current=$currentSampleRate). Cleaning.")
            try { restoredFile.delete() } catch (_: Throwable) {}
            getDraftManager().clear()
            return null
        }

        val wavMs = WavFileUtil.getDurationMs(currentSampleRate, restoredFile)
        // Prefers the duration computed from the WAV file and falls back to the metadata value
        // when that comes out at 0 or below.
        val durationMs = if (wavMs > 0) wavMs else draft.durationMs
        Logger.i("VoiceRecordVM: tryRestoreDraftInternal metaMs=${draft.durationMs} wavMs=$wavMs durationMs=$durationMs diff=${draft.durationMs-wavMs}ms")

        return DraftRestoreResult(
            fakeId = draft.fakeId,
            recordFile = restoredFile,
            durationMs = durationMs,
            draftWaveform = draft.waveformData
        )
    }

    fun getChannelId(): String = boardParam.value?.channelId.orEmpty()

    /**
     * True only for PAUSED or PREVIEW; this decides whether `deleteRecording` sends an operation
     * event.
     */
    fun isPausedOrPreview(): Boolean {
        val state = _recordState.value
        return state == RecordState.PAUSED || state == RecordState.PREVIEW
    }

    /**
     * Copies under the same lock that `pauseRecording` holds, so callers get a stable list.
     */
    fun getWaveformSnapshot(): List<Float> {
        return synchronized(waveformBuffer.samples) {
            waveformBuffer.samples.toList()
        }
    }

    /**
     * The flag is true for RECORDING, PAUSED and PREVIEW, and false for every other state.
     */
    fun setRecordState(newState: RecordState) {
        _recordState.value = newState
        val recording = newState == RecordState.RECORDING ||
            newState == RecordState.PAUSED ||
            newState == RecordState.PREVIEW
        setState { copy(isRecordingActive = recording) }
    }

    /**
     * On the non-legacy path, the instance is built once with the uid and channel id current at
     * that moment, and later calls reuse it.
     */
    fun getFileStorage(): VoiceFileStorage =
        if (buildFlavor < 0) {
            legacyFileStorage!!.value
        } else fileStorage ?: VoiceFileStorage(
            app = AppContextHolder.context(),
            userId = getCurrentUid(),
            channelId = getChannelId()
        ).also { fileStorage = it }

    fun getDraftManager(): BulletinVoiceDraftManager =
        if (buildFlavor < 0) {
            legacyDraftManager!!.value
        } else draftManager ?: BulletinVoiceDraftManager(getCurrentUid()).also { draftManager = it }

    /**
     * Returns an empty uid when no user is signed in.
     */
    fun getCurrentUid(): String =
        ServiceLocator.accountService().curUser?.uid.orEmpty()

    /**
     * Sends nothing when the channel id is empty; "hold" maps to "long_press_voice", and any other
     * enter method maps to "click_voice_icon".
     */
    fun logOperation(type: OperationType) {
        val cid = getChannelId()
        if (cid.isEmpty()) return
        val enterM = trackingSession.enterMethod
        val usedLocker = trackingSession.hasUsedLocker
        val totalMs = trackingSession.totalDurationMs
        val builderResult = ParamBuilder()
        builderResult.put("enter_from", "bulletin_board_page")
        builderResult.put("channel_id", cid)
        builderResult.put("enter_method", if (enterM == "hold") "long_press_voice" else "click_voice_icon")
        builderResult.put("has_used_locker", if (usedLocker) "1" else "0")
        builderResult.put("total_duration", totalMs.toString())
        builderResult.put("action_type", type.eventValue)
        EventTracker.logEvent("bulletin_voice_record_operation", builderResult.params)
    }

    /**
     * `duration` is the current segment's length, while `totalDuration` is the timer's total; both
     * are passed as strings.
     */
    fun logRecordEnd(exitMethod: PauseReason, duration: Long, totalDuration: Long) {
        val cid = getChannelId()
        if (cid.isEmpty()) return
        val enterM = trackingSession.enterMethod
        val usedLocker = trackingSession.hasUsedLocker
        val builderResult = ParamBuilder()
        builderResult.put("enter_from", "bulletin_board_page")
        builderResult.put("channel_id", cid)
        builderResult.put("enter_method", if (enterM == "hold") "long_press_voice" else "click_voice_icon")
        builderResult.put("has_used_locker", if (usedLocker) "1" else "0")
        builderResult.put("exit_method", exitMethod.eventValue)
        builderResult.put("duration", duration.toString())
        builderResult.put("total_duration", totalDuration.toString())
        EventTracker.logEvent("bulletin_voice_record_end", builderResult.params)
    }

    override fun onCleared() {
        var draftMeta: BulletinVoiceDraftManager.DraftMeta? = null

        val state = _recordState.value
        // A draft is captured only from an active state, with a started id and a file that was
        // created successfully.
        val shouldSaveDraft = (state == RecordState.RECORDING
            || state == RecordState.PAUSED || state == RecordState.PREVIEW)
            && currentFakeId.isNotEmpty() && recordedFile != null

        if (shouldSaveDraft) {
            // A live recording is paused and released first, so the timer value read below no
            // longer advances.
            if (state == RecordState.RECORDING) {
                recorder?.pause()
                recordingTimer.pause()
                recorder?.release()
                recorder = null
            }

            waveformCache.flushPersistQueue()
            val tMs = recordingTimer.elapsedMsFlow.value
            val rec = recordedFile
            val wMs = if (rec != null) WavFileUtil.getDurationMs(WavFileUtil.getDefaultSampleRate(), rec) else 0L
            Logger.i("VoiceRecordVM: captureDraftIfNeeded state=$state timerMs=${tMs} wavMs=${wMs} diff=${tMs-wMs}ms")
            // The draft's length comes from the timer, not from the WAV file; the gap between the
            // two appears only in the log line.
            draftMeta = BulletinVoiceDraftManager.DraftMeta(
                fakeId = currentFakeId,
                durationMs = tMs,
                waveformData = waveformStateFlow.value
            )
        }

        Logger.i("VoiceRecordVM: onCleared() draftPending=${draftMeta != null}")
        if (draftMeta != null) {
            val mgr = getDraftManager()
            // Stored in the companion map under the manager's uid, so the metadata outlives this
            // view model.
            BulletinVoiceDraftManager.pendingDrafts[mgr.uid] = draftMeta
        }

        super.onCleared()
        waveformCache.release()

        recorder?.let { r ->
            if (r.released.get()) r.release()
        }

        recorder = null
        recordingTimer.reset()

        // Uses a new IO scope because `viewModelScope` is cancelled once the view model is
        // cleared. `shouldDelete` is true only when no draft was captured, that is, when this runs
        // only because `needsFileCleanup` was set.
        if (needsFileCleanup || draftMeta != null) {
            val fileStorage2 = getFileStorage()
            val shouldDelete = draftMeta == null
            val draftMgr = getDraftManager()
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch(
                block = DraftSaveTask(draftMeta, draftMgr, fileStorage2, shouldDelete)
            )
        }
    }
}
