/*
 * Stands in for the recorder's media controller until the DelayedRecorder session reaches
 * ReadyState, then forwards each call to state.recorder.mediaController. Void commands have two
 * paths. If session.initialized is true and the state is ReadyState, the call is forwarded without
 * a lock. Otherwise session.state is read again under session.lock, and the call is either
 * forwarded or handed to session.callTracker as a lambda that calls the same proxy method again
 * later. Getters never lock or queue: in IdleState or PendingState they record the call with
 * session.countCall and return a fixed default. Methods that act and also return a value do three
 * things before readiness: they count the call, queue a replay and hand the caller a placeholder
 * result.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.Surface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.bpea.basics.Cert
import com.ss.android.ttve.model.VETrackParams
import com.ss.android.ugc.asve.recorder.ASMediaSegment
import com.ss.android.ugc.asve.recorder.RecorderConcatResult
import com.ss.android.vesdk.VEDisplaySettings
import com.ss.android.vesdk.VESafeAreaParams
import com.ss.android.vesdk.VESize
import com.ss.android.vesdk.VEVideoEncodeSettings
import com.ss.android.vesdk.runtime.VEMapBufferInfo

/**
 * Forwards calls to the media controller once the recorder is ready; before that,
 * queries are counted and answered with defaults, and commands are queued.
 */
class RecorderProxy(
    private val session: DelayedRecorder
) : MediaApi {

    /**
     * Placeholder returned by getStopPrePlayState before the recorder is ready. Nothing in this
     * class sets a value on it, so observers attached to it get no value from here. A caller that
     * received this instance keeps it after the state becomes ReadyState; only later calls get the
     * controller's own LiveData.
     */
    private val stopPrePlayState = MutableLiveData<Boolean>()

    /**
     * Template for the void commands below. The unlocked check lets the ready case skip the lock.
     * The locked when reads session.state a second time because the state may have changed after
     * the first read and before the lock was taken.
     */
    override fun startRenderAsync() {
        // The state is read once into a local. The smart cast on the next line and the receiver of
        // the forwarded call then refer to the same state object, even if session.state is
        // replaced in between.
        val current = session.state
        // Both conditions are needed for the lock-free path. If the state is ReadyState but
        // initialized is false, control falls to the locked branch, whose ReadyState case still
        // forwards. The flag decides only whether the lock is taken, never whether the call is
        // forwarded.
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.startRenderAsync()
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    // The queued lambda calls this proxy's startRenderAsync, not the controller.
                    // On replay it goes through the same checks: it forwards if the state is
                    // ReadyState by then, or is queued again if it is not.
                    IdleState -> session.callTracker.enqueue("media.startRenderAsync") { startRenderAsync() }
                    is ReadyState -> state.recorder.mediaController.startRenderAsync()
                    is PendingState -> session.callTracker.enqueue("media.startRenderAsync") { startRenderAsync() }
                }
            }
        }
    }

    /**
     * doneCallback may be null and is passed through unchanged. This method never invokes it.
     * Before readiness it is only held inside the queued lambda until replay.
     */
    override fun pauseRenderAsync(doneCallback: DoneCallback?) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.pauseRenderAsync(doneCallback)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    // The lambda captures doneCallback, so the replayed pause hands the controller
                    // the same callback object the caller supplied.
                    IdleState -> session.callTracker.enqueue("media.pauseRenderAsync") { pauseRenderAsync(doneCallback) }
                    is ReadyState -> state.recorder.mediaController.pauseRenderAsync(doneCallback)
                    is PendingState -> session.callTracker.enqueue("media.pauseRenderAsync") { pauseRenderAsync(doneCallback) }
                }
            }
        }
    }

    /**
     * All seven arguments are captured as values at call time. A replay passes the same
     * maxDuration, preferredFps, width, height and flags even if the caller's settings changed in
     * the meantime. This class never calls callback.
     */
    override fun startRecordAsync(
        maxDuration: Double,
        withAudio: Boolean,
        preferredFps: Float,
        width: Int,
        height: Int,
        useEnhanced: Boolean,
        callback: StartRecordCallback?
    ) {
        // The argument list appears four times: the fast path, both queued lambdas and the locked
        // forward. A parameter added to the signature must be added to all four, or the replayed
        // call will differ from the direct one.
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.startRecordAsync(
                maxDuration, withAudio, preferredFps, width, height,
                useEnhanced, callback
            )
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    // Queued under the fixed key media.startRecordAsync, the same key used by the
                    // PendingState branch below. Idle and pending calls are therefore recorded
                    // under one name.
                    IdleState -> session.callTracker.enqueue("media.startRecordAsync") {
                        startRecordAsync(maxDuration, withAudio, preferredFps, width, height, useEnhanced, callback)
                    }
                    is ReadyState -> state.recorder.mediaController.startRecordAsync(
                        maxDuration, withAudio, preferredFps, width, height,
                        useEnhanced, callback
                    )
                    is PendingState -> session.callTracker.enqueue("media.startRecordAsync") {
                        startRecordAsync(maxDuration, withAudio, preferredFps, width, height, useEnhanced, callback)
                    }
                }
            }
        }
    }

    /**
     * A stop issued before the recorder is ready is queued, not dropped, even if no start has
     * reached the controller yet. callback is held only in the lambda until replay.
     */
    override fun stopRecordAsync(callback: StopCallback?) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.stopRecordAsync(callback)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueue("media.stopRecordAsync") { stopRecordAsync(callback) }
                    is ReadyState -> state.recorder.mediaController.stopRecordAsync(callback)
                    is PendingState -> session.callTracker.enqueue("media.stopRecordAsync") { stopRecordAsync(callback) }
                }
            }
        }
    }

    /**
     * Query pattern shared by every getter in this class: no lock, no initialized check and no
     * queueing. In IdleState or PendingState the call is counted and a default is returned. In
     * ReadyState the controller answers directly.
     */
    override fun getRecordCount(): Int {
        // ::getRecordCount.name is the Kotlin name of this member, so the key is
        // media.getRecordCount. It follows the method if the method is renamed.
        val called = "media.${::getRecordCount.name}"
        return when (val state = session.state) {
            // IdleState is matched by equality; PendingState and ReadyState are matched by type.
            // Adding a fourth state would need a branch in this when and in every other method in
            // the class.
            IdleState -> {
                session.countCall(called)
                // This 0 is a default, not a count from the controller. A caller that needs the
                // real value must ask again once the state is ReadyState.
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController.getRecordCount()
        }
    }

    /**
     * block and callback are both captured for replay and neither is called by this class. Before
     * readiness nothing runs on the caller's side until the queued call reaches the controller.
     */
    override fun deleteLastFrag(block: () -> Unit, callback: DeleteCallback) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.deleteLastFrag(block, callback)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueue("media.deleteLastFrag") { deleteLastFrag(block, callback) }
                    is ReadyState -> state.recorder.mediaController.deleteLastFrag(block, callback)
                    is PendingState -> session.callTracker.enqueue("media.deleteLastFrag") { deleteLastFrag(block, callback) }
                }
            }
        }
    }

    /**
     * A clear requested before readiness is replayed through this proxy method. It reaches the
     * controller once the state is ReadyState, together with whatever else callTracker holds.
     */
    override fun clearAllFrags() {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.clearAllFrags()
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueue("media.clearAllFrags") { clearAllFrags() }
                    is ReadyState -> state.recorder.mediaController.clearAllFrags()
                    is PendingState -> session.callTracker.enqueue("media.clearAllFrags") { clearAllFrags() }
                }
            }
        }
    }

    /**
     * Before readiness this returns null rather than an empty array. The return type is nullable,
     * so callers must handle null from either source.
     */
    override fun getRecordedVideoPaths(): Array<String>? {
        val called = "media.${::getRecordedVideoPaths.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                null
            }
            is PendingState -> {
                session.countCall(called)
                null
            }
            is ReadyState -> state.recorder.mediaController.getRecordedVideoPaths()
        }
    }

    /**
     * The two input paths, the nullable audioPath and outputPath are captured as strings. This
     * proxy does not check the files before queueing, and it never invokes the result callback.
     */
    override fun concatAsync(
        file1: String,
        file2: String,
        keepAudio: Boolean,
        audioPath: String?,
        outputPath: String,
        callback: (RecorderConcatResult) -> Unit
    ) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.concatAsync(
                file1,
                file2,
                keepAudio,
                audioPath,
                outputPath,
                callback
            )
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    // The lambda repeats the six arguments in the same order as the direct calls.
                    // Reordering parameters in the signature means updating this call and the one
                    // in the PendingState branch.
                    IdleState -> session.callTracker.enqueue("media.concatAsync") {
                        concatAsync(file1, file2, keepAudio, audioPath, outputPath, callback)
                    }
                    is ReadyState -> state.recorder.mediaController.concatAsync(
                        file1,
                        file2,
                        keepAudio,
                        audioPath,
                        outputPath,
                        callback
                    )
                    is PendingState -> session.callTracker.enqueue("media.concatAsync") {
                        concatAsync(file1, file2, keepAudio, audioPath, outputPath, callback)
                    }
                }
            }
        }
    }

    /**
     * Setters like this one go through enqueueFlagged, with a key naming the setting (here
     * media.recordMaxDuration) rather than the method. Actions use enqueue with the method name.
     * The replayed lambda still calls this proxy method.
     */
    override fun setRecordMaxDuration(duration: Long) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.setRecordMaxDuration(duration)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    // duration is a Long captured at call time. No range or sign check is made
                    // here, so zero or negative values reach the controller unchanged on replay.
                    IdleState -> session.callTracker.enqueueFlagged("media.recordMaxDuration") {
                        setRecordMaxDuration(duration)
                    }
                    is ReadyState -> state.recorder.mediaController.setRecordMaxDuration(duration)
                    is PendingState -> session.callTracker.enqueueFlagged("media.recordMaxDuration") {
                        setRecordMaxDuration(duration)
                    }
                }
            }
        }
    }

    /**
     * Before readiness both flags are ignored and the result is 0f whatever their values. The
     * count is recorded under media.getSessionAverageRenderFps with no trace of which flags were
     * passed.
     */
    override fun getSessionAverageRenderFps(firstFlag: Boolean, secondFlag: Boolean): Float {
        val called = "media.${::getSessionAverageRenderFps.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0f
            }
            is PendingState -> {
                session.countCall(called)
                0f
            }
            is ReadyState -> state.recorder.mediaController
                .getSessionAverageRenderFps(firstFlag, secondFlag)
        }
    }

    /**
     * The Surface is captured by the queued lambda and passed on replay. If the surface is
     * released before the state becomes ReadyState, the replay still hands that same object to the
     * controller.
     */
    override fun startPreviewAsync(surface: Surface, width: String, callback: (Int) -> Unit) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.startPreviewAsync(surface, width, callback)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueue("media.startPreviewAsync") {
                        startPreviewAsync(surface, width, callback)
                    }
                    is ReadyState -> state.recorder.mediaController.startPreviewAsync(surface, width, callback)
                    is PendingState -> session.callTracker.enqueue("media.startPreviewAsync") {
                        startPreviewAsync(surface, width, callback)
                    }
                }
            }
        }
    }

    /**
     * postDelay is passed through untouched, and its meaning belongs to the controller. A nullable
     * callback is captured as is, including null.
     */
    override fun stopPreviewAsync(callback: ((Int) -> Unit)?, postDelay: Boolean) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.stopPreviewAsync(callback, postDelay)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueue("media.stopPreviewAsync") {
                        stopPreviewAsync(callback, postDelay)
                    }
                    is ReadyState -> state.recorder.mediaController.stopPreviewAsync(callback, postDelay)
                    is PendingState -> session.callTracker.enqueue("media.stopPreviewAsync") {
                        stopPreviewAsync(callback, postDelay)
                    }
                }
            }
        }
    }

    /**
     * Common callbacks are queued with plain enqueue under per-method keys, unlike the preview and
     * music listeners. A remove issued before readiness is therefore replayed as its own
     * removeCommonCallback call rather than being paired with a queued add by key.
     */
    override fun removeCommonCallback(callback: CameraListener) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.removeCommonCallback(callback)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    // The key media.removeCommonCallback differs from the add and set keys, so the
                    // three operations are recorded separately in callTracker.
                    IdleState -> session.callTracker.enqueue("media.removeCommonCallback") {
                        removeCommonCallback(callback)
                    }
                    is ReadyState -> state.recorder.mediaController.removeCommonCallback(callback)
                    is PendingState -> session.callTracker.enqueue("media.removeCommonCallback") {
                        removeCommonCallback(callback)
                    }
                }
            }
        }
    }

    /**
     * The same CameraListener object is captured and handed to the controller on replay. Its
     * identity is what a later removeCommonCallback on the controller would see.
     */
    override fun addCommonCallback(callback: CameraListener) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.addCommonCallback(callback)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueue("media.addCommonCallback") {
                        addCommonCallback(callback)
                    }
                    is ReadyState -> state.recorder.mediaController.addCommonCallback(callback)
                    is PendingState -> session.callTracker.enqueue("media.addCommonCallback") {
                        addCommonCallback(callback)
                    }
                }
            }
        }
    }

    /**
     * Set, add and remove each queue under their own key. Before readiness this proxy keeps no
     * combined record of which callbacks are registered.
     */
    override fun setCommonCallback(callback: CameraListener) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.setCommonCallback(callback)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueue("media.setCommonCallback") {
                        setCommonCallback(callback)
                    }
                    is ReadyState -> state.recorder.mediaController.setCommonCallback(callback)
                    is PendingState -> session.callTracker.enqueue("media.setCommonCallback") {
                        setCommonCallback(callback)
                    }
                }
            }
        }
    }

    /**
     * A release requested before readiness is queued rather than answered at once. The nullable
     * callback is not invoked by this class, only held until the controller handles the replay.
     */
    override fun releaseGPUResourcesAsync(callback: DoneCallback?) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.releaseGPUResourcesAsync(callback)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueue("media.releaseGPUResourcesAsync") {
                        releaseGPUResourcesAsync(callback)
                    }
                    is ReadyState -> state.recorder.mediaController.releaseGPUResourcesAsync(callback)
                    is PendingState -> session.callTracker.enqueue("media.releaseGPUResourcesAsync") {
                        releaseGPUResourcesAsync(callback)
                    }
                }
            }
        }
    }

    /**
     * The block is passed to the controller, not run here. It uses plain enqueue under
     * media.updateVideoEncodeSettings, whereas changeVideoEncodeSettings uses enqueueFlagged with
     * its own key.
     */
    override fun updateVideoEncodeSettings(block: EncodeSettingsCallback?) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.updateVideoEncodeSettings(block)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueue("media.updateVideoEncodeSettings") {
                        updateVideoEncodeSettings(block)
                    }
                    is ReadyState -> state.recorder.mediaController.updateVideoEncodeSettings(block)
                    is PendingState -> session.callTracker.enqueue("media.updateVideoEncodeSettings") {
                        updateVideoEncodeSettings(block)
                    }
                }
            }
        }
    }

    /**
     * The display-settings block is queued as an action with plain enqueue. It runs only if the
     * controller runs it after replay.
     */
    override fun updateDisplaySettings(block: DisplaySettingCallback?) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.updateDisplaySettings(block)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueue("media.updateDisplaySettings") {
                        updateDisplaySettings(block)
                    }
                    is ReadyState -> state.recorder.mediaController.updateDisplaySettings(block)
                    is PendingState -> session.callTracker.enqueue("media.updateDisplaySettings") {
                        updateDisplaySettings(block)
                    }
                }
            }
        }
    }

    /**
     * Treated as a setting: queued through enqueueFlagged under media.controllerCallback. A null
     * callback is captured and replayed like any other value.
     */
    override fun setControllerCallback(callback: ControllerCallback?) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.setControllerCallback(callback)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueueFlagged("media.controllerCallback") {
                        setControllerCallback(callback)
                    }
                    is ReadyState -> state.recorder.mediaController.setControllerCallback(callback)
                    is PendingState -> session.callTracker.enqueueFlagged("media.controllerCallback") {
                        setControllerCallback(callback)
                    }
                }
            }
        }
    }

    /**
     * Before readiness, listener registration goes through callTracker.addListener with three
     * arguments: a shared key, a re-add lambda and the listener. The lambda receives the listener
     * as it and calls this proxy again, so replay follows the normal ready checks.
     */
    override fun addPreviewAsyncListener(listener: DoneCallback?) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.addPreviewAsyncListener(listener)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    // The key media.previewAsyncListeners must stay identical to the one in
                    // removePreviewAsyncListener. The two methods refer to the same listener group
                    // only through this string.
                    IdleState -> session.callTracker.addListener(
                        "media.previewAsyncListeners",
                        { addPreviewAsyncListener(it) },
                        listener
                    )
                    is ReadyState -> state.recorder.mediaController.addPreviewAsyncListener(listener)
                    is PendingState -> session.callTracker.addListener(
                        "media.previewAsyncListeners",
                        { addPreviewAsyncListener(it) },
                        listener
                    )
                }
            }
        }
    }

    /**
     * Before readiness a removal goes to enqueueListener with the listener first and the key
     * second, the reverse of addListener's order, and with DoneCallback as an explicit type
     * argument. No replay lambda is passed, so this method does not arrange a later call to the
     * controller's removePreviewAsyncListener.
     */
    override fun removePreviewAsyncListener(listener: DoneCallback?) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.removePreviewAsyncListener(listener)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> {
                        // The type argument must match the listener type used for this key in
                        // addPreviewAsyncListener, otherwise the two methods disagree about what
                        // the group holds.
                        session.callTracker.enqueueListener<DoneCallback>(listener, "media.previewAsyncListeners")
                    }
                    is ReadyState -> state.recorder.mediaController.removePreviewAsyncListener(listener)
                    is PendingState -> {
                        session.callTracker.enqueueListener<DoneCallback>(listener, "media.previewAsyncListeners")
                    }
                }
            }
        }
    }

    /**
     * Same shape as addPreviewAsyncListener, but with the key media.musicStateListeners and a
     * non-null MusicStateListener. The re-add lambda routes replay back through this proxy.
     */
    override fun addMusicStateListener(listener: MusicStateListener) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.addMusicStateListener(listener)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    // The key string must match the one in removeMusicStateListener for the two
                    // operations to address the same group.
                    IdleState -> session.callTracker.addListener(
                        "media.musicStateListeners",
                        { addMusicStateListener(it) },
                        listener
                    )
                    is ReadyState -> state.recorder.mediaController.addMusicStateListener(listener)
                    is PendingState -> session.callTracker.addListener(
                        "media.musicStateListeners",
                        { addMusicStateListener(it) },
                        listener
                    )
                }
            }
        }
    }

    /**
     * A removal before readiness is handed to enqueueListener with the MusicStateListener type
     * argument and the shared key. As with preview listeners, no lambda is given that would call
     * the controller's remove.
     */
    override fun removeMusicStateListener(listener: MusicStateListener) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.removeMusicStateListener(listener)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> {
                        session.callTracker.enqueueListener<MusicStateListener>(listener, "media.musicStateListeners")
                    }
                    is ReadyState -> state.recorder.mediaController.removeMusicStateListener(listener)
                    is PendingState -> {
                        session.callTracker.enqueueListener<MusicStateListener>(listener, "media.musicStateListeners")
                    }
                }
            }
        }
    }

    /**
     * The default is true, unlike the false returned by isNowPrePlay. A caller checking before
     * readiness is told that recording is stopped.
     */
    override fun isStopRecording(): Boolean {
        val called = "media.${::isStopRecording.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                true
            }
            is PendingState -> {
                session.countCall(called)
                true
            }
            is ReadyState -> state.recorder.mediaController.isStopRecording()
        }
    }

    /**
     * The key is a literal spelled with MS in capitals and does not follow the Kotlin method name.
     * Renaming the method leaves the counted key unchanged.
     */
    override fun getRecordFirstNFrameIntervalsAverageMs(): Float {
        val called = "media.getRecordFirstNFrameIntervalsAverageMS"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0F
            }
            is PendingState -> {
                session.countCall(called)
                0F
            }
            is ReadyState -> state.recorder.mediaController.getRecordFirstNFrameIntervalsAverageMs()
        }
    }

    /**
     * needHDR matters only to the controller. Before readiness the result is 0F whatever the flag,
     * and the count is recorded under the method's own name.
     */
    override fun getSessionAverageExposureTime(needHDR: Boolean): Float {
        val called = "media.${::getSessionAverageExposureTime.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0F
            }
            is PendingState -> {
                session.countCall(called)
                0F
            }
            is ReadyState -> state.recorder.mediaController.getSessionAverageExposureTime(needHDR)
        }
    }

    /**
     * Default 0F before readiness; the key tracks the method name through the function reference.
     */
    override fun getSessionSteadyAverageFps(): Float {
        val called = "media.${::getSessionSteadyAverageFps.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0F
            }
            is PendingState -> {
                session.countCall(called)
                0F
            }
            is ReadyState -> state.recorder.mediaController.getSessionSteadyAverageFps()
        }
    }

    /**
     * The default is 0L to match the Long return type. A zero here may mean the controller is not
     * ready, not a measured length.
     */
    override fun getSegmentAudioLength(): Long {
        val called = "media.${::getSegmentAudioLength.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0L
            }
            is PendingState -> {
                session.countCall(called)
                0L
            }
            is ReadyState -> state.recorder.mediaController.getSegmentAudioLength()
        }
    }

    /**
     * Returns an Int 0 before readiness, counted under media.getSessionSwitchDuration.
     */
    override fun getSessionSwitchDuration(): Int {
        val called = "media.${::getSessionSwitchDuration.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController.getSessionSwitchDuration()
        }
    }

    /**
     * As with getSessionAverageExposureTime, needHDR is ignored until the state is ReadyState and
     * the default is 0F.
     */
    override fun getSessionAverageCameraFps(needHDR: Boolean): Float {
        val called = "media.${::getSessionAverageCameraFps.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0F
            }
            is PendingState -> {
                session.countCall(called)
                0F
            }
            is ReadyState -> state.recorder.mediaController.getSessionAverageCameraFps(needHDR)
        }
    }

    /**
     * Default 0F before readiness; no queueing, since this is a read.
     */
    override fun getSessionSwitchAverageFps(): Float {
        val called = "media.${::getSessionSwitchAverageFps.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0F
            }
            is PendingState -> {
                session.countCall(called)
                0F
            }
            is ReadyState -> state.recorder.mediaController.getSessionSwitchAverageFps()
        }
    }

    /**
     * 0 before readiness. The count key comes from the function reference, so it changes if the
     * method is renamed.
     */
    override fun getLastRecordFrameNum(): Int {
        val called = "media.${::getLastRecordFrameNum.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController.getLastRecordFrameNum()
        }
    }

    /**
     * Literal key with ISO in capitals, which differs from the Kotlin name getSessionAverageIso.
     * needHDR is ignored before readiness and the default is 0F.
     */
    override fun getSessionAverageIso(needHDR: Boolean): Float {
        val called = "media.getSessionAverageISO"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0F
            }
            is PendingState -> {
                session.countCall(called)
                0F
            }
            is ReadyState -> state.recorder.mediaController.getSessionAverageIso(needHDR)
        }
    }

    /**
     * Returns 0 before readiness, counted under media.getSessionSteadyDuration.
     */
    override fun getSessionSteadyDuration(): Int {
        val called = "media.${::getSessionSteadyDuration.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController.getSessionSteadyDuration()
        }
    }

    /**
     * Lag metrics default to 0 before readiness. A caller cannot tell no lag apart from no
     * controller from this value alone.
     */
    override fun getRecordLagCount(): Int {
        val called = "media.${::getRecordLagCount.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController.getRecordLagCount()
        }
    }

    /**
     * Same fallback as getRecordLagCount: count the call, return 0.
     */
    override fun getRecordLagTotalDuration(): Int {
        val called = "media.${::getRecordLagTotalDuration.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController.getRecordLagTotalDuration()
        }
    }

    /**
     * 0 before readiness; the ready path returns whatever the controller reports.
     */
    override fun getRecordLagMaxDuration(): Int {
        val called = "media.${::getRecordLagMaxDuration.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController.getRecordLagMaxDuration()
        }
    }

    /**
     * Default 0, counted under media.getRecordSeriousLagCount.
     */
    override fun getRecordSeriousLagCount(): Int {
        val called = "media.${::getRecordSeriousLagCount.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController.getRecordSeriousLagCount()
        }
    }

    /**
     * Default 0, counted under media.getRecordSeriousLagTotalDuration.
     */
    override fun getRecordSeriousLagTotalDuration(): Int {
        val called = "media.${::getRecordSeriousLagTotalDuration.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController.getRecordSeriousLagTotalDuration()
        }
    }

    /**
     * Queued as a setting under media.speed. speed is captured as a Float at call time with no
     * range check here, so any value, including zero or negative, reaches the controller unchanged
     * on replay.
     */
    override fun setSpeed(speed: Float) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.setSpeed(speed)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueueFlagged("media.speed") {
                        setSpeed(speed)
                    }
                    is ReadyState -> state.recorder.mediaController.setSpeed(speed)
                    is PendingState -> session.callTracker.enqueueFlagged("media.speed") {
                        setSpeed(speed)
                    }
                }
            }
        }
    }

    /**
     * Queued as a setting under media.videoBitrate. The Float is forwarded without validation.
     */
    override fun setVideoBitrate(value: Float) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.setVideoBitrate(value)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueueFlagged("media.videoBitrate") {
                        setVideoBitrate(value)
                    }
                    is ReadyState -> state.recorder.mediaController.setVideoBitrate(value)
                    is PendingState -> session.callTracker.enqueueFlagged("media.videoBitrate") {
                        setVideoBitrate(value)
                    }
                }
            }
        }
    }

    /**
     * Uses -1 as the not-ready default, which cannot be confused with index 0. The key
     * media.bgmTrackIndex is a literal naming a property, not the method.
     */
    override fun getBgmTrackIndex(): Int {
        val called = "media.bgmTrackIndex"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                -1
            }
            is PendingState -> {
                session.countCall(called)
                -1
            }
            is ReadyState -> state.recorder.mediaController.getBgmTrackIndex()
        }
    }

    /**
     * Also -1 before readiness, but the key is built from the method name, giving
     * media.getDuetAVTrackIndex.
     */
    override fun getDuetAVTrackIndex(): Int {
        val called = "media.${::getDuetAVTrackIndex.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                -1
            }
            is PendingState -> {
                session.countCall(called)
                -1
            }
            is ReadyState -> state.recorder.mediaController.getDuetAVTrackIndex()
        }
    }

    /**
     * Mix of the two patterns. Before readiness the call is both counted and queued, but without
     * session.lock or the initialized fast path, and the caller gets 0 at once. The value the
     * controller returns when the queued call is replayed does not reach this caller.
     */
    override fun startPlayTrack(trackType: Int, index: Int): Int {
        val called = "media.startPlayTrack"
        // Unlike the void commands, the state is read once without session.lock and not
        // re-checked.
        when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                // called serves as both the count key and the queue key, so the two records for
                // one call share the name media.startPlayTrack.
                session.callTracker.enqueue(called) {
                    startPlayTrack(trackType, index)
                }
            }
            is PendingState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    startPlayTrack(trackType, index)
                }
            }
            is ReadyState -> return state.recorder.mediaController.startPlayTrack(trackType, index)
        }
        // Reached only from the IdleState and PendingState branches, because the ReadyState branch
        // returns. The 0 is a placeholder, not a controller status.
        return 0
    }

    /**
     * This overload with doSeek shares the key media.startPlayTrack with the two-argument form and
     * with startPlayTrackWithOffset. Counts and queue entries for all three are recorded under one
     * name.
     */
    override fun startPlayTrack(trackType: Int, index: Int, doSeek: Boolean): Int {
        val called = "media.startPlayTrack"
        when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    startPlayTrack(trackType, index, doSeek)
                }
            }
            is PendingState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    startPlayTrack(trackType, index, doSeek)
                }
            }
            is ReadyState -> return state.recorder.mediaController.startPlayTrack(trackType, index, doSeek)
        }
        return 0
    }

    /**
     * Before readiness the pause is counted and queued, and 0 is returned in place of the
     * controller's result.
     */
    override fun pausePlayTrack(trackType: Int, index: Int): Int {
        val called = "media.${::pausePlayTrack.name}"
        when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    pausePlayTrack(trackType, index)
                }
            }
            is PendingState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    pausePlayTrack(trackType, index)
                }
            }
            is ReadyState -> return state.recorder.mediaController.pausePlayTrack(trackType, index)
        }
        // Placeholder result for the not-ready branches.
        return 0
    }

    /**
     * time is a Long captured at call time and replayed unchanged. No check is made here that the
     * track exists yet.
     */
    override fun seekTrack(trackType: Int, index: Int, time: Long): Int {
        val called = "media.${::seekTrack.name}"
        when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    seekTrack(trackType, index, time)
                }
            }
            is PendingState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    seekTrack(trackType, index, time)
                }
            }
            is ReadyState -> return state.recorder.mediaController.seekTrack(trackType, index, time)
        }
        return 0
    }

    /**
     * The 0 returned before readiness is not the value the controller returns on replay. A caller
     * that stores the result of addTrack holds the placeholder.
     */
    override fun addTrack(trackType: Int, params: VETrackParams): Int {
        val called = "media.${::addTrack.name}"
        when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                // params is captured by reference. Changes the caller makes to the VETrackParams
                // object before replay are what the controller sees.
                session.callTracker.enqueue(called) {
                    addTrack(trackType, params)
                }
            }
            is PendingState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    addTrack(trackType, params)
                }
            }
            is ReadyState -> return state.recorder.mediaController.addTrack(trackType, params)
        }
        return 0
    }

    /**
     * Queued as a setting under media.safeArea whatever trackType is, so the key does not
     * distinguish calls for different track types. The nullable array is captured by reference, so
     * edits to it before replay are visible to the replay.
     */
    override fun setSafeArea(trackType: Int, safeAreaParams: Array<VESafeAreaParams>?) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.setSafeArea(trackType, safeAreaParams)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueueFlagged("media.safeArea") {
                        setSafeArea(trackType, safeAreaParams)
                    }
                    is ReadyState -> state.recorder.mediaController.setSafeArea(trackType, safeAreaParams)
                    is PendingState -> session.callTracker.enqueueFlagged("media.safeArea") {
                        setSafeArea(trackType, safeAreaParams)
                    }
                }
            }
        }
    }

    /**
     * Counted and queued before readiness with a 0 placeholder. A remove queued for a track whose
     * add is also queued depends on the replay order callTracker uses.
     */
    override fun removeTrack(trackType: Int, index: Int): Int {
        val called = "media.${::removeTrack.name}"
        when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    removeTrack(trackType, index)
                }
            }
            is PendingState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    removeTrack(trackType, index)
                }
            }
            is ReadyState -> return state.recorder.mediaController.removeTrack(trackType, index)
        }
        return 0
    }

    /**
     * Plain enqueue under media.changeSurface. The Surface object itself is kept until replay.
     */
    override fun changeSurface(surface: Surface) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.changeSurface(surface)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueue("media.changeSurface") {
                        changeSurface(surface)
                    }
                    is ReadyState -> state.recorder.mediaController.changeSurface(surface)
                    is PendingState -> session.callTracker.enqueue("media.changeSurface") {
                        changeSurface(surface)
                    }
                }
            }
        }
    }

    /**
     * Unlike updateVideoEncodeSettings, this goes through enqueueFlagged with key
     * media.changeVideoEncodeSettings. A null settings value is queued as is.
     */
    override fun changeVideoEncodeSettings(settings: VEVideoEncodeSettings?) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.changeVideoEncodeSettings(settings)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueueFlagged("media.changeVideoEncodeSettings") {
                        changeVideoEncodeSettings(settings)
                    }
                    is ReadyState -> state.recorder.mediaController.changeVideoEncodeSettings(settings)
                    is PendingState -> session.callTracker.enqueueFlagged("media.changeVideoEncodeSettings") {
                        changeVideoEncodeSettings(settings)
                    }
                }
            }
        }
    }

    /**
     * Queued as a setting under media.renderSize. A null VESize is captured and forwarded
     * unchanged.
     */
    override fun setRenderSize(size: VESize?) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.setRenderSize(size)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueueFlagged("media.renderSize") {
                        setRenderSize(size)
                    }
                    is ReadyState -> state.recorder.mediaController.setRenderSize(size)
                    is PendingState -> session.callTracker.enqueueFlagged("media.renderSize") {
                        setRenderSize(size)
                    }
                }
            }
        }
    }

    /**
     * Queued as a setting under media.musicPath. A null path is forwarded, not ignored.
     */
    override fun setMusicPath(musicPath: String?) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.setMusicPath(musicPath)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueueFlagged("media.musicPath") {
                        setMusicPath(musicPath)
                    }
                    is ReadyState -> state.recorder.mediaController.setMusicPath(musicPath)
                    is PendingState -> session.callTracker.enqueueFlagged("media.musicPath") {
                        setMusicPath(musicPath)
                    }
                }
            }
        }
    }

    /**
     * Counted and queued before readiness. The four track coordinates are captured as Ints, and 0
     * is returned in place of the controller's result.
     */
    override fun alignTo(trackType: Int, trackIndex: Int, targetTrackType: Int, targetTrackIndex: Int): Int {
        val called = "media.${::alignTo.name}"
        when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    alignTo(trackType, trackIndex, targetTrackType, targetTrackIndex)
                }
            }
            is PendingState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    alignTo(trackType, trackIndex, targetTrackType, targetTrackIndex)
                }
            }
            is ReadyState -> return state.recorder.mediaController
                .alignTo(trackType, trackIndex, targetTrackType, targetTrackIndex)
        }
        return 0
    }

    /**
     * The Boolean named audioCallback is passed through as is; queued as a setting under
     * media.enableAudio.
     */
    override fun enableAudio(audioCallback: Boolean) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.enableAudio(audioCallback)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueueFlagged("media.enableAudio") {
                        enableAudio(audioCallback)
                    }
                    is ReadyState -> state.recorder.mediaController.enableAudio(audioCallback)
                    is PendingState -> session.callTracker.enqueueFlagged("media.enableAudio") {
                        enableAudio(audioCallback)
                    }
                }
            }
        }
    }

    /**
     * Returns false before readiness as a placeholder for the controller's Boolean. The literal
     * key media.enableAEC uses capitals that differ from the Kotlin name.
     */
    override fun enableAec(aecpath: String, aecFlag: Boolean): Boolean {
        val called = "media.enableAEC"
        when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    enableAec(aecpath, aecFlag)
                }
            }
            is PendingState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    enableAec(aecpath, aecFlag)
                }
            }
            is ReadyState -> return state.recorder.mediaController.enableAec(aecpath, aecFlag)
        }
        // Placeholder for the Idle and Pending branches; the ReadyState branch returns earlier.
        return false
    }

    /**
     * Queued as a setting under the key media.enable34To916RatioForEffectRender, which is spelled
     * the same as the method name.
     */
    override fun enable34To916RatioForEffectRender(ratioFlag: Boolean) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.enable34To916RatioForEffectRender(ratioFlag)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueueFlagged("media.enable34To916RatioForEffectRender") {
                        enable34To916RatioForEffectRender(ratioFlag)
                    }
                    is ReadyState -> state.recorder.mediaController.enable34To916RatioForEffectRender(ratioFlag)
                    is PendingState -> session.callTracker.enqueueFlagged("media.enable34To916RatioForEffectRender") {
                        enable34To916RatioForEffectRender(ratioFlag)
                    }
                }
            }
        }
    }

    /**
     * context and config are captured by the queued lambda, which keeps a reference to them as
     * long as callTracker holds the lambda. The caller receives 0, not the controller's result.
     */
    override fun reInitRecord(context: Context, config: InitConfig): Int {
        val called = "media.${::reInitRecord.name}"
        when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    reInitRecord(context, config)
                }
            }
            is PendingState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    reInitRecord(context, config)
                }
            }
            is ReadyState -> return state.recorder.mediaController.reInitRecord(context, config)
        }
        return 0
    }

    /**
     * Returns false before readiness; the replayed call's result is not delivered to this caller.
     */
    override fun setSharedTextureStatus(status: Boolean): Boolean {
        val called = "media.${::setSharedTextureStatus.name}"
        when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    setSharedTextureStatus(status)
                }
            }
            is PendingState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    setSharedTextureStatus(status)
                }
            }
            is ReadyState -> return state.recorder.mediaController.setSharedTextureStatus(status)
        }
        return false
    }

    /**
     * Returns null before readiness, which matches the nullable return type a ready controller may
     * also produce.
     */
    override fun getIntermediatePathFromEffect(): VEMapBufferInfo? {
        val called = "media.${::getIntermediatePathFromEffect.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                null
            }
            is PendingState -> {
                session.countCall(called)
                null
            }
            is ReadyState -> state.recorder.mediaController.getIntermediatePathFromEffect()
        }
    }

    /**
     * Counted and queued under media.startPlayTrack rather than a key of its own, so it shares its
     * records with both startPlayTrack overloads.
     */
    override fun startPlayTrackWithOffset(trackType: Int, trackIndex: Int, startTimeUs: Int, doSeek: Boolean): Int {
        val called = "media.startPlayTrack"
        when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    startPlayTrackWithOffset(trackType, trackIndex, startTimeUs, doSeek)
                }
            }
            is PendingState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    startPlayTrackWithOffset(trackType, trackIndex, startTimeUs, doSeek)
                }
            }
            is ReadyState -> return state.recorder.mediaController
                .startPlayTrackWithOffset(trackType, trackIndex, startTimeUs, doSeek)
        }
        return 0
    }

    /**
     * Even initRecord is queued rather than run when the state is not ReadyState. Initialization
     * requested through this proxy reaches the controller only on replay, and the 0 returned here
     * is not the controller's result.
     */
    override fun initRecord(context: Context, config: InitConfig): Int {
        val called = "media.${::initRecord.name}"
        when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    initRecord(context, config)
                }
            }
            is PendingState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    initRecord(context, config)
                }
            }
            is ReadyState -> return state.recorder.mediaController.initRecord(context, config)
        }
        return 0
    }

    /**
     * segments is a nullable MutableList captured by reference. Changes the caller makes to it
     * before replay are what the controller sees. doneCallback is not invoked by this class.
     */
    override fun tryRestoreAsync(
        segments: MutableList<ASMediaSegment>?,
        alignAudioPath: String,
        nextSegmentPath: String,
        index: Int,
        doneCallback: DoneCallback?
    ) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.tryRestoreAsync(
                segments,
                alignAudioPath,
                nextSegmentPath,
                index,
                doneCallback
            )
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueue("media.tryRestoreAsync") {
                        tryRestoreAsync(segments, alignAudioPath, nextSegmentPath, index, doneCallback)
                    }
                    is ReadyState -> state.recorder.mediaController.tryRestoreAsync(
                        segments,
                        alignAudioPath,
                        nextSegmentPath,
                        index,
                        doneCallback
                    )
                    is PendingState -> session.callTracker.enqueue("media.tryRestoreAsync") {
                        tryRestoreAsync(segments, alignAudioPath, nextSegmentPath, index, doneCallback)
                    }
                }
            }
        }
    }

    /**
     * The Cert argument, named asynchronous here, may be null and is passed through unchanged. The
     * call is queued as a setting under media.enableAudioRecorder.
     */
    override fun enableAudioRecorder(asynchronous: Cert?, recordDone: Boolean) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.enableAudioRecorder(asynchronous, recordDone)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueueFlagged("media.enableAudioRecorder") {
                        enableAudioRecorder(asynchronous, recordDone)
                    }
                    is ReadyState -> state.recorder.mediaController.enableAudioRecorder(asynchronous, recordDone)
                    is PendingState -> session.callTracker.enqueueFlagged("media.enableAudioRecorder") {
                        enableAudioRecorder(asynchronous, recordDone)
                    }
                }
            }
        }
    }

    /**
     * Returns an empty string before readiness, so an empty report can mean either not ready or
     * nothing reported.
     */
    override fun getPerfReport(): String {
        val called = "media.${::getPerfReport.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                ""
            }
            is PendingState -> {
                session.countCall(called)
                ""
            }
            is ReadyState -> state.recorder.mediaController.getPerfReport()
        }
    }

    /**
     * null before readiness; callers must handle null, which the return type already permits.
     */
    override fun getVEPerformanceChannel(): PerformanceChannel? {
        val called = "media.${::getVEPerformanceChannel.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                null
            }
            is PendingState -> {
                session.countCall(called)
                null
            }
            is ReadyState -> state.recorder.mediaController.getVEPerformanceChannel()
        }
    }

    /**
     * Default 0, counted under media.getCameraFpsRestoreCount.
     */
    override fun getCameraFpsRestoreCount(): Int {
        val called = "media.${::getCameraFpsRestoreCount.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController.getCameraFpsRestoreCount()
        }
    }

    /**
     * width and height are captured together under the single setting key media.videoOutputSize
     * and replayed as a pair.
     */
    override fun setVideoOutputSize(width: Int, height: Int) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.setVideoOutputSize(width, height)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueueFlagged("media.videoOutputSize") {
                        setVideoOutputSize(width, height)
                    }
                    is ReadyState -> state.recorder.mediaController.setVideoOutputSize(width, height)
                    is PendingState -> session.callTracker.enqueueFlagged("media.videoOutputSize") {
                        setVideoOutputSize(width, height)
                    }
                }
            }
        }
    }

    /**
     * Returns 0 before readiness; counted under the method name.
     */
    override fun getPreviewEffectApplyCount(): Int {
        val called = "media.${::getPreviewEffectApplyCount.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController.getPreviewEffectApplyCount()
        }
    }

    /**
     * Returns 0 before readiness; counted under the method name.
     */
    override fun getPreviewEffectSwitchCount(): Int {
        val called = "media.${::getPreviewEffectSwitchCount.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController.getPreviewEffectSwitchCount()
        }
    }

    /**
     * checkIntermediateEffect is ignored before readiness; the default is 0.
     */
    override fun getPreviewLagCount(checkIntermediateEffect: Boolean): Int {
        val called = "media.${::getPreviewLagCount.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController.getPreviewLagCount(checkIntermediateEffect)
        }
    }

    /**
     * checkIntermediateEffect is ignored before readiness; the default is 0.
     */
    override fun getPreviewSeriousLagCount(checkIntermediateEffect: Boolean): Int {
        val called = "media.${::getPreviewSeriousLagCount.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController.getPreviewSeriousLagCount(checkIntermediateEffect)
        }
    }

    /**
     * Default 0F before readiness.
     */
    override fun getCameraFps(): Float {
        val called = "media.${::getCameraFps.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0F
            }
            is PendingState -> {
                session.countCall(called)
                0F
            }
            is ReadyState -> state.recorder.mediaController.getCameraFps()
        }
    }

    /**
     * Default 0F before readiness.
     */
    override fun getPreviewRenderFps(): Float {
        val called = "media.${::getPreviewRenderFps.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0F
            }
            is PendingState -> {
                session.countCall(called)
                0F
            }
            is ReadyState -> state.recorder.mediaController.getPreviewRenderFps()
        }
    }

    /**
     * Literal key with MS in capitals, like the record-side counterpart; the default is 0F.
     */
    override fun getPreviewFirstNFrameIntervalsAverageMs(): Float {
        val called = "media.getPreviewFirstNFrameIntervalsAverageMS"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0F
            }
            is PendingState -> {
                session.countCall(called)
                0F
            }
            is ReadyState -> state.recorder.mediaController.getPreviewFirstNFrameIntervalsAverageMs()
        }
    }

    /**
     * The flag is only passed to the controller when ready; otherwise 0.
     */
    override fun getPreviewLagTotalDuration(checkIntermediateEffect: Boolean): Int {
        val called = "media.${::getPreviewLagTotalDuration.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController.getPreviewLagTotalDuration(checkIntermediateEffect)
        }
    }

    /**
     * Same fallback as getPreviewLagTotalDuration: count the call and return 0 whatever the flag.
     */
    override fun getPreviewSeriousLagTotalDuration(checkIntermediateEffect: Boolean): Int {
        val called = "media.${::getPreviewSeriousLagTotalDuration.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController
                .getPreviewSeriousLagTotalDuration(checkIntermediateEffect)
        }
    }

    /**
     * Default 0, counted under media.getPreviewLagMaxDuration.
     */
    override fun getPreviewLagMaxDuration(): Int {
        val called = "media.${::getPreviewLagMaxDuration.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController.getPreviewLagMaxDuration()
        }
    }

    /**
     * Default 0F before readiness.
     */
    override fun getRecordWriteFps(): Float {
        val called = "media.${::getRecordWriteFps.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0F
            }
            is PendingState -> {
                session.countCall(called)
                0F
            }
            is ReadyState -> state.recorder.mediaController.getRecordWriteFps()
        }
    }

    /**
     * Default 0F before readiness.
     */
    override fun getRecordRenderFps(): Float {
        val called = "media.${::getRecordRenderFps.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0F
            }
            is PendingState -> {
                session.countCall(called)
                0F
            }
            is ReadyState -> state.recorder.mediaController.getRecordRenderFps()
        }
    }

    /**
     * Before readiness this returns the local stopPrePlayState, so repeated calls in that period
     * return the same instance. After readiness the controller's LiveData is returned instead, and
     * the two are separate objects.
     */
    override fun getStopPrePlayState(): LiveData<Boolean> {
        val called = "media.${::getStopPrePlayState.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                stopPrePlayState
            }
            is PendingState -> {
                session.countCall(called)
                stopPrePlayState
            }
            is ReadyState -> state.recorder.mediaController.getStopPrePlayState()
        }
    }

    /**
     * A pre-play start before readiness is queued with plain enqueue under media.startPrePlay.
     */
    override fun startPrePlay() {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.startPrePlay()
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueue("media.startPrePlay") {
                        startPrePlay()
                    }
                    is ReadyState -> state.recorder.mediaController.startPrePlay()
                    is PendingState -> session.callTracker.enqueue("media.startPrePlay") {
                        startPrePlay()
                    }
                }
            }
        }
    }

    /**
     * The parameterless stop is queued under media.stopPreview, a separate key from
     * media.stopPreviewAsync.
     */
    override fun stopPreview() {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.stopPreview()
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueue("media.stopPreview") {
                        stopPreview()
                    }
                    is ReadyState -> state.recorder.mediaController.stopPreview()
                    is PendingState -> session.callTracker.enqueue("media.stopPreview") {
                        stopPreview()
                    }
                }
            }
        }
    }

    /**
     * doneCallback is non-null here and is held only in the queued lambda until replay.
     */
    override fun stopPrePlay(doneCallback: DoneCallback) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.stopPrePlay(doneCallback)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueue("media.stopPrePlay") {
                        stopPrePlay(doneCallback)
                    }
                    is ReadyState -> state.recorder.mediaController.stopPrePlay(doneCallback)
                    is PendingState -> session.callTracker.enqueue("media.stopPrePlay") {
                        stopPrePlay(doneCallback)
                    }
                }
            }
        }
    }

    /**
     * Default false before readiness. The pre-play started via startPrePlay is queued, not
     * running, until the controller replays it.
     */
    override fun isNowPrePlay(): Boolean {
        val called = "media.${::isNowPrePlay.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                false
            }
            is PendingState -> {
                session.countCall(called)
                false
            }
            is ReadyState -> state.recorder.mediaController.isNowPrePlay()
        }
    }

    /**
     * Default -1F rather than 0F, so a not-ready answer is distinguishable from a zero gap.
     */
    override fun getCameraFpsAppliedGap(): Float {
        val called = "media.${::getCameraFpsAppliedGap.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                -1F
            }
            is PendingState -> {
                session.countCall(called)
                -1F
            }
            is ReadyState -> state.recorder.mediaController.getCameraFpsAppliedGap()
        }
    }

    /**
     * Default empty string before readiness, counted under media.getTargetCameraFpsRange.
     */
    override fun getTargetCameraFpsRange(): String {
        val called = "media.${::getTargetCameraFpsRange.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                ""
            }
            is PendingState -> {
                session.countCall(called)
                ""
            }
            is ReadyState -> state.recorder.mediaController.getTargetCameraFpsRange()
        }
    }

    /**
     * Returns a new zero-length FloatArray for each not-ready call. Callers indexing into the
     * result must check its size first.
     */
    override fun getSuggestVolume(): FloatArray {
        val called = "media.${::getSuggestVolume.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                FloatArray(0)
            }
            is PendingState -> {
                session.countCall(called)
                FloatArray(0)
            }
            is ReadyState -> state.recorder.mediaController.getSuggestVolume()
        }
    }

    /**
     * Default 0, counted under media.getCameraFpsEnhanceCount.
     */
    override fun getCameraFpsEnhanceCount(): Int {
        val called = "media.${::getCameraFpsEnhanceCount.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController.getCameraFpsEnhanceCount()
        }
    }

    /**
     * Default 0, counted under media.getCameraFpsLowerCount.
     */
    override fun getCameraFpsLowerCount(): Int {
        val called = "media.${::getCameraFpsLowerCount.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController.getCameraFpsLowerCount()
        }
    }

    /**
     * Default 0, counted under media.getCameraFpsUpdateCount.
     */
    override fun getCameraFpsUpdateCount(): Int {
        val called = "media.${::getCameraFpsUpdateCount.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController.getCameraFpsUpdateCount()
        }
    }

    /**
     * Literal key with MS in capitals; the default is 0F.
     */
    override fun getCameraOpenPreviewFirstNFrameIntervalsAverageMs(): Float {
        val called = "media.getCameraOpenPreviewFirstNFrameIntervalsAverageMS"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0F
            }
            is PendingState -> {
                session.countCall(called)
                0F
            }
            is ReadyState -> state
                .recorder.mediaController.getCameraOpenPreviewFirstNFrameIntervalsAverageMs()
        }
    }

    /**
     * Default 0, counted under media.getCameraFpsEligibleCount.
     */
    override fun getCameraFpsEligibleCount(): Int {
        val called = "media.${::getCameraFpsEligibleCount.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0
            }
            is PendingState -> {
                session.countCall(called)
                0
            }
            is ReadyState -> state.recorder.mediaController.getCameraFpsEligibleCount()
        }
    }

    /**
     * Default 0L, matching the Long return type.
     */
    override fun getEndFrameTimeUS(): Long {
        val called = "media.${::getEndFrameTimeUS.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                0L
            }
            is PendingState -> {
                session.countCall(called)
                0L
            }
            is ReadyState -> state.recorder.mediaController.getEndFrameTimeUS()
        }
    }

    /**
     * Before readiness the result comes from CameraDefaults.defaultDisplaySettings(), not from any
     * value passed to setDisplaySettings. Settings queued by that method are not reflected here
     * until the controller answers.
     */
    override fun getDisplaySettings(): VEDisplaySettings {
        val called = "media.${::getDisplaySettings.name}"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                CameraDefaults.defaultDisplaySettings()
            }
            is PendingState -> {
                session.countCall(called)
                CameraDefaults.defaultDisplaySettings()
            }
            is ReadyState -> state.recorder.mediaController.getDisplaySettings()
        }
    }

    /**
     * Counted and queued before readiness with a 0 placeholder. getDisplaySettings does not see
     * the queued value in the meantime.
     */
    override fun setDisplaySettings(settings: VEDisplaySettings): Int {
        val called = "media.${::setDisplaySettings.name}"
        when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    setDisplaySettings(settings)
                }
            }
            is PendingState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    setDisplaySettings(settings)
                }
            }
            is ReadyState -> return state.recorder.mediaController.setDisplaySettings(settings)
        }
        return 0
    }

    /**
     * path, maxDuration and callback are captured and replayed unchanged under
     * media.startRecordMp4Async. callback is not invoked by this class.
     */
    override fun startRecordMp4Async(path: String, maxDuration: Double, callback: (Int) -> Unit) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.startRecordMp4Async(path, maxDuration, callback)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueue("media.startRecordMp4Async") {
                        startRecordMp4Async(path, maxDuration, callback)
                    }
                    is ReadyState -> state.recorder.mediaController.startRecordMp4Async(path, maxDuration, callback)
                    is PendingState -> session.callTracker.enqueue("media.startRecordMp4Async") {
                        startRecordMp4Async(path, maxDuration, callback)
                    }
                }
            }
        }
    }

    /**
     * Before readiness the shot is counted and queued, and 0 is returned. The key is built from
     * the method name, giving media.shotScreen.
     */
    override fun shotScreen(
        finalPath: String,
        width: Int,
        height: Int,
        interval: (Int) -> Unit
    ): Int {
        val called = "media.${::shotScreen.name}"
        when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    shotScreen(finalPath, width, height, interval)
                }
            }
            is PendingState -> {
                session.countCall(called)
                session.callTracker.enqueue(called) {
                    shotScreen(finalPath, width, height, interval)
                }
            }
            is ReadyState -> return state.recorder.mediaController.shotScreen(finalPath, width, height, interval)
        }
        return 0
    }

    /**
     * Queued under the literal media.shotScreen, the same key shotScreen derives. Calls to the two
     * methods are recorded under one name.
     */
    override fun shotScreenAsync(
        finalPath: String,
        width: Int,
        height: Int,
        cropFlag: Boolean,
        format: Bitmap.CompressFormat,
        interval: (Int) -> Unit,
        useYuv: Boolean
    ) {
        // All seven arguments, including the CompressFormat and the interval callback, are
        // repeated in four places below. A signature change must update each of them.
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.shotScreenAsync(
                finalPath, width, height, cropFlag,
                format, interval, useYuv
            )
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueue("media.shotScreen") {
                        shotScreenAsync(finalPath, width, height, cropFlag, format, interval, useYuv)
                    }
                    is ReadyState -> state.recorder.mediaController.shotScreenAsync(
                        finalPath, width, height, cropFlag,
                        format, interval, useYuv
                    )
                    is PendingState -> session.callTracker.enqueue("media.shotScreen") {
                        shotScreenAsync(finalPath, width, height, cropFlag, format, interval, useYuv)
                    }
                }
            }
        }
    }

    /**
     * Queued as a setting under media.useMusic.
     */
    override fun useMusic(enable: Boolean) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.useMusic(enable)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueueFlagged("media.useMusic") {
                        useMusic(enable)
                    }
                    is ReadyState -> state.recorder.mediaController.useMusic(enable)
                    is PendingState -> session.callTracker.enqueueFlagged("media.useMusic") {
                        useMusic(enable)
                    }
                }
            }
        }
    }

    /**
     * Queued as a setting under media.cameraFirstFrameOptimize.
     */
    override fun setCameraFirstFrameOptimize(cameraFlag: Boolean) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.setCameraFirstFrameOptimize(cameraFlag)
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueueFlagged("media.cameraFirstFrameOptimize") {
                        setCameraFirstFrameOptimize(cameraFlag)
                    }
                    is ReadyState -> state.recorder.mediaController.setCameraFirstFrameOptimize(cameraFlag)
                    is PendingState -> session.callTracker.enqueueFlagged("media.cameraFirstFrameOptimize") {
                        setCameraFirstFrameOptimize(cameraFlag)
                    }
                }
            }
        }
    }

    /**
     * All eight music arguments go under the single setting key media.musicTime and are replayed
     * together. No check is made here that musicInPoint is before musicOutPoint.
     */
    override fun setMusicTime(
        musicPath: String,
        musicInPoint: Long,
        musicOutPoint: Long,
        flag: Boolean,
        filter: Boolean,
        fadeIn: Boolean,
        loop: Int,
        avgLoudness: Long
    ) {
        val current = session.state
        if (session.initialized && current is ReadyState) {
            current.recorder.mediaController.setMusicTime(
                musicPath, musicInPoint, musicOutPoint,
                flag, filter, fadeIn, loop, avgLoudness
            )
        } else {
            synchronized(session.lock) {
                when (val state = session.state) {
                    IdleState -> session.callTracker.enqueueFlagged("media.musicTime") {
                        setMusicTime(
                            musicPath, musicInPoint, musicOutPoint,
                            flag, filter, fadeIn, loop, avgLoudness
                        )
                    }
                    is ReadyState -> state.recorder.mediaController.setMusicTime(
                        musicPath, musicInPoint, musicOutPoint,
                        flag, filter, fadeIn, loop, avgLoudness
                    )
                    is PendingState -> session.callTracker.enqueueFlagged("media.musicTime") {
                        setMusicTime(
                            musicPath, musicInPoint, musicOutPoint,
                            flag, filter, fadeIn, loop, avgLoudness
                        )
                    }
                }
            }
        }
    }

    /**
     * The literal key media.videoEncodeSettings names a property, not the method. Before readiness
     * the result is CameraDefaults.defaultVideoEncodeSettings(), and settings queued through
     * changeVideoEncodeSettings are not reflected in it.
     */
    override fun getVideoEncodeSettings(): VEVideoEncodeSettings {
        val called = "media.videoEncodeSettings"
        return when (val state = session.state) {
            IdleState -> {
                session.countCall(called)
                CameraDefaults.defaultVideoEncodeSettings()
            }
            is PendingState -> {
                session.countCall(called)
                CameraDefaults.defaultVideoEncodeSettings()
            }
            is ReadyState -> state.recorder.mediaController.getVideoEncodeSettings()
        }
    }

}
