/*
 * Routes each audio-controller operation to the controller held by the owner's tesdk, choosing the
 * route from the owner's current state. Read-only properties never record anything: before the
 * ready state they count the access and return false or throw, except that audioCapture is already
 * readable while pending. The two Int-returning methods check state without taking owner.lock,
 * count and record the call, and hand back -1. Every other mutating method takes a lock-free fast
 * path when owner.fastPathEnabled is set and the state is ready; otherwise it locks owner.lock,
 * reads the state again, and either forwards the call or records it through owner.callTracker.
 */
package app.ui

import com.bytedance.bpea.basics.Cert
import com.ss.android.vesdk.VEAudioCapture
import com.ss.android.vesdk.algorithm.VEAudioAlgorithmParam

/**
 * Proxy of [AudioController] owned by a [DelayedRecorder]. While the recorder is not ready, calls are
 * recorded in its call tracker; once it is ready they go straight to the real audio controller.
 */
class AudioControllerProxy(val owner: DelayedRecorder) : AudioController {
    /**
     * In the idle state there is no tesdk to read from, so the access is counted and then fails.
     * In the pending and ready states the value comes straight from the tesdk's controller, so
     * this property works before the recorder is fully ready.
     */
    override val audioCapture: VEAudioCapture
        get() {
            // Used only as the key for countCall, not for the call tracker.
            val method = "audio.audioCapture"
            val audioController = when (val state = owner.state) {
                DelayedRecorder.IdleState -> {
                    owner.countCall(method)
                    // error() throws IllegalStateException. countCall runs first, so the failed
                    // access is still counted.
                    error("audioCapture accessed before attach()")
                }
                is DelayedRecorder.PendingState -> state.tesdk.audioController
                is DelayedRecorder.ReadyState -> state.tesdk.audioController
            }
            return audioController.audioCapture
        }

    /**
     * Reports false in both the idle and pending states, even though a tesdk already exists while
     * pending. The access is only counted; no call is recorded.
     */
    override val isUsingMic: Boolean
        get() {
            val method = "audio.isUsingMic"
            val audioController = when (val state = owner.state) {
                DelayedRecorder.IdleState,
                is DelayedRecorder.PendingState ->  {
                    owner.countCall(method)
                    // This return leaves the getter itself, so the when expression only yields a
                    // value in the ready branch.
                    return false
                }
                is DelayedRecorder.ReadyState -> state.tesdk.audioController
            }
            return audioController.isUsingMic
        }

    /**
     * Same shape as isUsingMic: false until ready, counted but not recorded.
     */
    override val isInited: Boolean
        get() {
            val method = "audio.isInited"
            val audioController = when (val state = owner.state) {
                DelayedRecorder.IdleState,
                is DelayedRecorder.PendingState -> {
                    owner.countCall(method)
                    return false
                }
                is DelayedRecorder.ReadyState -> state.tesdk.audioController
            }
            return audioController.isInited
        }

    /**
     * Listeners go through recordListener, not recordCall. That method takes both the lambda and
     * the listener, and the lambda receives the tesdk and the listener when it runs.
     */
    override fun addStateListener(listener: AudioStateListener?) {
        val state = owner.state
        // The state is read once without locking. This branch runs only when the fast path is
        // enabled and that read already sees ready; in every other case the lock below decides.
        if (owner.fastPathEnabled && state is DelayedRecorder.ReadyState) {
            state.tesdk.audioController.addStateListener(listener)
            return
        }
        synchronized(owner.lock) {
            // Reading owner.state again under the lock means a switch to ready between the first
            // read and acquiring the lock is caught here. The call is then forwarded instead of
            // being recorded.
            when (val current = owner.state) {
                DelayedRecorder.IdleState ->
                    owner.callTracker.recordListener("audio.stateListeners", { tesdk, l -> tesdk.audioController.addStateListener(l) }, listener)
                is DelayedRecorder.PendingState ->
                    owner.callTracker.recordListener("audio.stateListeners", { tesdk, l -> tesdk.audioController.addStateListener(l) }, listener)
                is DelayedRecorder.ReadyState -> current.tesdk.audioController.addStateListener(listener)
            }
        }
    }

    /**
     * Unlike the void methods, this one reads the state without owner.lock and has no fast-path
     * flag check. Before ready it both counts and records the call.
     */
    override fun addTrackAlgorithm(audioAlgorithmParams: VEAudioAlgorithmParam?): Int {
        val method = "audio.addTrackAlgorithm"
        val audioController = when (val state = owner.state) {
            DelayedRecorder.IdleState,
            is DelayedRecorder.PendingState -> {
                owner.countCall(method)
                owner.callTracker.recordCall("audio.addTrackAlgorithm") { it.audioController.addTrackAlgorithm(audioAlgorithmParams) }
                // The caller gets -1 while not ready, not the value the real controller returns
                // when the recorded call runs.
                return -1
            }
            is DelayedRecorder.ReadyState -> state.tesdk.audioController
        }
        return audioController.addTrackAlgorithm(audioAlgorithmParams)
    }

    /**
     * Before ready, init is recorded with recordCall under the key "audio.init", and the type
     * argument is captured in the lambda.
     */
    override fun init(type: String?) {
        val state = owner.state
        if (owner.fastPathEnabled && state is DelayedRecorder.ReadyState) {
            state.tesdk.audioController.init(type)
            return
        }
        synchronized(owner.lock) {
            when (val current = owner.state) {
                DelayedRecorder.IdleState ->
                    owner.callTracker.recordCall("audio.init") { it.audioController.init(type) }
                is DelayedRecorder.PendingState ->
                    owner.callTracker.recordCall("audio.init") { it.audioController.init(type) }
                is DelayedRecorder.ReadyState -> current.tesdk.audioController.init(type)
            }
        }
    }

    /**
     * Follows the same fast-path-then-lock pattern as init. The cert is captured in the recorded
     * lambda.
     */
    override fun release(cert: Cert?) {
        val state = owner.state
        if (owner.fastPathEnabled && state is DelayedRecorder.ReadyState) {
            state.tesdk.audioController.release(cert)
            return
        }
        synchronized(owner.lock) {
            when (val current = owner.state) {
                DelayedRecorder.IdleState ->
                    owner.callTracker.recordCall("audio.release") { it.audioController.release(cert) }
                is DelayedRecorder.PendingState ->
                    owner.callTracker.recordCall("audio.release") { it.audioController.release(cert) }
                is DelayedRecorder.ReadyState -> current.tesdk.audioController.release(cert)
            }
        }
    }

    /**
     * Same shape as addTrackAlgorithm: no lock, counted and recorded before ready, and -1 is
     * returned in that case.
     */
    override fun removeTrackAlgorithm(id: Int): Int {
        val method = "audio.removeTrackAlgorithm"
        val audioController = when (val state = owner.state) {
            DelayedRecorder.IdleState,
            is DelayedRecorder.PendingState -> {
                owner.countCall(method)
                owner.callTracker.recordCall("audio.removeTrackAlgorithm") { it.audioController.removeTrackAlgorithm(id) }
                return -1
            }
            is DelayedRecorder.ReadyState -> state.tesdk.audioController
        }
        return audioController.removeTrackAlgorithm(id)
    }

    /**
     * Setters use recordSetter with a key per property. This overload's key "audio.audioDevice"
     * differs from the Boolean overload's "audio.audioDeviceSpeaker", so the two are tracked
     * separately.
     */
    override fun setAudioDevice(headSet: AudioDevice?) {
        val state = owner.state
        if (owner.fastPathEnabled && state is DelayedRecorder.ReadyState) {
            state.tesdk.audioController.setAudioDevice(headSet)
            return
        }
        synchronized(owner.lock) {
            when (val current = owner.state) {
                DelayedRecorder.IdleState ->
                    owner.callTracker.recordSetter("audio.audioDevice") { it.audioController.setAudioDevice(headSet) }
                is DelayedRecorder.PendingState ->
                    owner.callTracker.recordSetter("audio.audioDevice") { it.audioController.setAudioDevice(headSet) }
                is DelayedRecorder.ReadyState -> current.tesdk.audioController.setAudioDevice(headSet)
            }
        }
    }

    /**
     * Recorded through recordSetter under "audio.controllerCallback" while not ready, and
     * forwarded directly once ready.
     */
    override fun setControllerCallback(controller: ControllerCallback?) {
        val state = owner.state
        if (owner.fastPathEnabled && state is DelayedRecorder.ReadyState) {
            state.tesdk.audioController.setControllerCallback(controller)
            return
        }
        synchronized(owner.lock) {
            when (val current = owner.state) {
                DelayedRecorder.IdleState ->
                    owner.callTracker.recordSetter("audio.controllerCallback") { it.audioController.setControllerCallback(controller) }
                is DelayedRecorder.PendingState ->
                    owner.callTracker.recordSetter("audio.controllerCallback") { it.audioController.setControllerCallback(controller) }
                is DelayedRecorder.ReadyState -> current.tesdk.audioController.setControllerCallback(controller)
            }
        }
    }

    /**
     * Same pattern, keyed "audio.sensitiveApiCallback". The callback object itself is captured in
     * the lambda.
     */
    override fun setSensitiveApiCallback(sensitiveApiCallback: SensitiveApiCallback?) {
        val state = owner.state
        if (owner.fastPathEnabled && state is DelayedRecorder.ReadyState) {
            state.tesdk.audioController.setSensitiveApiCallback(sensitiveApiCallback)
            return
        }
        synchronized(owner.lock) {
            when (val current = owner.state) {
                DelayedRecorder.IdleState ->
                    owner.callTracker.recordSetter("audio.sensitiveApiCallback") { it.audioController.setSensitiveApiCallback(sensitiveApiCallback) }
                is DelayedRecorder.PendingState ->
                    owner.callTracker.recordSetter("audio.sensitiveApiCallback") { it.audioController.setSensitiveApiCallback(sensitiveApiCallback) }
                is DelayedRecorder.ReadyState -> current.tesdk.audioController.setSensitiveApiCallback(sensitiveApiCallback)
            }
        }
    }

    /**
     * The Boolean overload of setAudioDevice. It is tracked under its own setter key, separate
     * from the AudioDevice overload.
     */
    override fun setAudioDevice(open: Boolean) {
        val state = owner.state
        if (owner.fastPathEnabled && state is DelayedRecorder.ReadyState) {
            state.tesdk.audioController.setAudioDevice(open)
            return
        }
        synchronized(owner.lock) {
            when (val current = owner.state) {
                DelayedRecorder.IdleState ->
                    owner.callTracker.recordSetter("audio.audioDeviceSpeaker") { it.audioController.setAudioDevice(open) }
                is DelayedRecorder.PendingState ->
                    owner.callTracker.recordSetter("audio.audioDeviceSpeaker") { it.audioController.setAudioDevice(open) }
                is DelayedRecorder.ReadyState -> current.tesdk.audioController.setAudioDevice(open)
            }
        }
    }

    /**
     * Recorded under the key "audio.isAudioGraph". The use flag is captured in the lambda.
     */
    override fun setAudioGraph(use: Boolean) {
        val state = owner.state
        if (owner.fastPathEnabled && state is DelayedRecorder.ReadyState) {
            state.tesdk.audioController.setAudioGraph(use)
            return
        }
        synchronized(owner.lock) {
            when (val current = owner.state) {
                DelayedRecorder.IdleState ->
                    owner.callTracker.recordSetter("audio.isAudioGraph") { it.audioController.setAudioGraph(use) }
                is DelayedRecorder.PendingState ->
                    owner.callTracker.recordSetter("audio.isAudioGraph") { it.audioController.setAudioGraph(use) }
                is DelayedRecorder.ReadyState -> current.tesdk.audioController.setAudioGraph(use)
            }
        }
    }

    /**
     * Uses recordCall, not recordSetter, like init and release. The cert is captured for the later
     * call.
     */
    override fun startRecord(cert: Cert?) {
        val state = owner.state
        if (owner.fastPathEnabled && state is DelayedRecorder.ReadyState) {
            state.tesdk.audioController.startRecord(cert)
            return
        }
        synchronized(owner.lock) {
            when (val current = owner.state) {
                DelayedRecorder.IdleState ->
                    owner.callTracker.recordCall("audio.startRecord") { it.audioController.startRecord(cert) }
                is DelayedRecorder.PendingState ->
                    owner.callTracker.recordCall("audio.startRecord") { it.audioController.startRecord(cert) }
                is DelayedRecorder.ReadyState -> current.tesdk.audioController.startRecord(cert)
            }
        }
    }

    /**
     * Both the cert and shouldUploadBenchMarkEvent are captured together in one recorded lambda.
     */
    override fun stopRecord(cert: Cert?, shouldUploadBenchMarkEvent: Boolean) {
        val state = owner.state
        if (owner.fastPathEnabled && state is DelayedRecorder.ReadyState) {
            state.tesdk.audioController.stopRecord(cert, shouldUploadBenchMarkEvent)
            return
        }
        synchronized(owner.lock) {
            when (val current = owner.state) {
                DelayedRecorder.IdleState ->
                    owner.callTracker.recordCall("audio.stopRecord") { it.audioController.stopRecord(cert, shouldUploadBenchMarkEvent) }
                is DelayedRecorder.PendingState ->
                    owner.callTracker.recordCall("audio.stopRecord") { it.audioController.stopRecord(cert, shouldUploadBenchMarkEvent) }
                is DelayedRecorder.ReadyState -> current.tesdk.audioController.stopRecord(cert, shouldUploadBenchMarkEvent)
            }
        }
    }

    /**
     * All four flags are captured in one lambda under a single setter key, so they are recorded
     * and applied as one unit.
     */
    override fun useAudioGraphOutput(addAudioEffect: Boolean, recoverGraphWhileSpeakerOn: Boolean, useRecordAudioEffect: Boolean, recoverRecordAudioEffectWhileSpeakerOn: Boolean) {
        val state = owner.state
        if (owner.fastPathEnabled && state is DelayedRecorder.ReadyState) {
            state.tesdk.audioController.useAudioGraphOutput(addAudioEffect, recoverGraphWhileSpeakerOn, useRecordAudioEffect, recoverRecordAudioEffectWhileSpeakerOn)
            return
        }
        synchronized(owner.lock) {
            when (val current = owner.state) {
                DelayedRecorder.IdleState ->
                    owner.callTracker.recordSetter("audio.useAudioGraphOutput") {
                        it.audioController.useAudioGraphOutput(addAudioEffect, recoverGraphWhileSpeakerOn, useRecordAudioEffect, recoverRecordAudioEffectWhileSpeakerOn)
                    }
                is DelayedRecorder.PendingState ->
                    owner.callTracker.recordSetter("audio.useAudioGraphOutput") {
                        it.audioController.useAudioGraphOutput(addAudioEffect, recoverGraphWhileSpeakerOn, useRecordAudioEffect, recoverRecordAudioEffectWhileSpeakerOn)
                    }
                is DelayedRecorder.ReadyState -> current.tesdk.audioController.useAudioGraphOutput(addAudioEffect, recoverGraphWhileSpeakerOn, useRecordAudioEffect, recoverRecordAudioEffectWhileSpeakerOn)
            }
        }
    }

    /**
     * Returns null in every state and never consults the owner or its tesdk.
     */
    override fun getDebugInfo(): String? {
        return null
    }
}
