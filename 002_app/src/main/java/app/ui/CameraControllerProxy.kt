/*
 * Lets each CameraControllerApi method here be called whether or not the camera session of a
 * DelayedRecorder exists yet: when recorder.state is a ReadyState the call goes straight to
 * state.session.cameraController, and before that the call is recorded on the recorder. Setters
 * and listener registrations first try an unlocked fast path, then take recorder.lock, read the
 * state again, and hand recorder.callTracker a closure over the controller: enqueueLatest for
 * property setters, enqueue for one-shot actions, and addItem/removeItem for listener collections.
 * Getters and value-returning actions read the state once without the lock; while not ready most
 * of them pass a "camera."-prefixed tag to recorder.countCall and return a fixed value, and the
 * value-returning actions also enqueue the call. Each tag is built by appending to a builder from
 * StringBuilderPool.acquire and taking what StringBuilderPool.release returns, and matching tag
 * strings are what pair an addItem with its removeItem.
 */
package app.ui

import android.os.Bundle
import com.bytedance.bpea.basics.Cert
import com.ss.android.ugc.asve.recorder.camera.VECameraController
import com.ss.android.vesdk.VECameraSettings
import com.ss.android.vesdk.VEFocusSettings
import com.ss.android.vesdk.VESize
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/** [CameraControllerApi] proxy that defers calls until the recorder is ready. */
class CameraControllerProxy(@JvmField val recorder: DelayedRecorder) : CameraControllerApi {

    /**
     * Getter pattern used throughout the class: one unlocked read of recorder.state, then either
     * the controller's answer or a fixed value. Before a ReadyState exists the position comes back
     * as 0, which a caller cannot tell apart by value from a controller that reports position 0.
     */
    override fun getCameraPosition(): Int {
        // The tag is "camera." followed by the member name, appended to a pooled builder; the
        // value StringBuilderPool.release returns is the tag string, so the builder is handed back
        // before countCall ever runs.
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("cameraPosition"))
        // This when is the return value and has no else, so Idle, Pending and Ready must cover
        // every state; adding a new state subtype will not compile until a branch is added here
        // and in every other value-returning when below.
        return when (val state = recorder.state) {
            IdleState -> {
                // Idle and Pending only record the tag for a plain getter; nothing is queued,
                // because a getter has no later caller to deliver a result to.
                recorder.countCall(callTag)
                0
            }
            is PendingState -> {
                recorder.countCall(callTag)
                0
            }
            is ReadyState -> state.session.cameraController.getCameraPosition()
        }
    }

    /**
     * Setter pattern shared by most void methods below: a lock-free fast path for the ready case,
     * then a locked slow path that checks the state again and either forwards or queues.
     */
    override fun setDeviceRotation(rotation: Int) {
        // The state is copied into a local once so that the smart cast to ReadyState in the if
        // applies to the same object used on the next line, even if recorder.state changes
        // concurrently.
        val current = recorder.state
        // The fast path needs both recorder.initialized and a ReadyState; if either test fails,
        // even with a ready state, the call falls through to the locked branch, whose ReadyState
        // case still forwards directly.
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setDeviceRotation(rotation)
            // Returning here keeps a call that was already forwarded from also being handed to
            // callTracker by the locked branch.
            return
        }
        // Reading recorder.state again under recorder.lock covers a change between the unlocked
        // check and this point: if the state became ready in between, the ReadyState branch
        // forwards the call instead of queuing it.
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                // Rotation is treated as a property, so before ready it goes to enqueueLatest
                // under "camera.deviceRotationInt"; the closure captures rotation and, given a
                // controller, calls setDeviceRotation on it. For example, rotations 90 and then
                // 180 set before ready both reach enqueueLatest with that same tag.
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("deviceRotationInt"))) { it.setDeviceRotation(rotation) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("deviceRotationInt"))) { it.setDeviceRotation(rotation) }
                is ReadyState -> state.session.cameraController.setDeviceRotation(rotation)
            }
        }
    }

    /**
     * Adds a callback to a collection rather than setting a single slot; a null callback is
     * dropped at once, so it is neither forwarded, queued nor counted.
     */
    override fun addExternalOnInfoCallback(callback: ExternalInfoCallback?) {
        // The elvis return also smart-casts callback to non-null for the rest of the method, which
        // is what lets it be passed to addItem and the controller.
        callback ?: return
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.addExternalOnInfoCallback(callback)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                // Before ready, addItem receives the collection tag
                // "camera.externalOnInfoCallbacks", a two-argument lambda that adds an item to a
                // given controller, and the callback itself; removeExternalOnInfoCallback passes
                // the same tag to removeItem, so the two strings have to stay identical.
                IdleState -> recorder.callTracker.addItem(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("externalOnInfoCallbacks")), { controller, item -> controller.addExternalOnInfoCallback(item) }, callback)
                is PendingState -> recorder.callTracker.addItem(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("externalOnInfoCallbacks")), { controller, item -> controller.addExternalOnInfoCallback(item) }, callback)
                is ReadyState -> state.session.cameraController.addExternalOnInfoCallback(callback)
            }
        }
    }

    /**
     * Although this is a callback, it is a single non-null slot and is routed like a setter, so
     * before ready it goes to enqueueLatest under "camera.controllerCallback" rather than to
     * addItem.
     */
    override fun setControllerCallback(callback: ControllerCallback) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setControllerCallback(callback)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("controllerCallback"))) { it.setControllerCallback(callback) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("controllerCallback"))) { it.setControllerCallback(callback) }
                is ReadyState -> state.session.cameraController.setControllerCallback(callback)
            }
        }
    }

    /**
     * Returns 0 while Idle or Pending after counting "camera.flashMode"; only a ReadyState reaches
     * the controller's real flash mode.
     */
    override fun getFlashMode(): Int {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("flashMode"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                0
            }
            is PendingState -> {
                recorder.countCall(callTag)
                0
            }
            is ReadyState -> state.session.cameraController.getFlashMode()
        }
    }

    /**
     * Value-returning action: before ready it both counts and enqueues the call and returns 0 at
     * once, so the int a caller receives then is not the result of the queued switch.
     */
    override fun switchFrontRearCamera(rebuildCert: Cert): Int {
        // Two tags are built, one here for countCall and one inside each branch for enqueue, each
        // from its own pooled builder; both spell "camera.switchFrontRearCamera".
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("switchFrontRearCamera"))
        // Unlike the setters, value-returning methods read the state once with no lock and have no
        // fast path, so the branch taken reflects that single read.
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                // Actions use enqueue rather than enqueueLatest; the closure captures rebuildCert
                // and calls switchFrontRearCamera on whatever controller it is given.
                recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("switchFrontRearCamera"))) {
                    it.switchFrontRearCamera(rebuildCert)
                }
                // This 0 is returned for both Idle and Pending and does not depend on the cert or
                // on the queued closure.
                0
            }
            is PendingState -> {
                recorder.countCall(callTag)
                recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("switchFrontRearCamera"))) {
                    it.switchFrontRearCamera(rebuildCert)
                }
                0
            }
            is ReadyState -> state.session.cameraController.switchFrontRearCamera(rebuildCert)
        }
    }

    /**
     * Mirror of addExternalOnInfoCallback: a null callback returns at once, a ready controller
     * receives the removal directly, and otherwise removeItem is asked to drop the callback from
     * the collection kept under the same tag.
     */
    override fun removeExternalOnInfoCallback(callback: ExternalInfoCallback?) {
        callback ?: return
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.removeExternalOnInfoCallback(callback)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                // removeItem takes the item first and the tag second, the reverse of the order
                // addItem uses, and the tag must match the one used when adding for the pairing to
                // hold.
                IdleState -> recorder.callTracker.removeItem(callback, StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("externalOnInfoCallbacks")))
                is PendingState -> recorder.callTracker.removeItem(callback, StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("externalOnInfoCallbacks")))
                is ReadyState -> state.session.cameraController.removeExternalOnInfoCallback(callback)
            }
        }
    }

    /**
     * The level is forwarded as given with no range check here, so any bound is left to the
     * controller; before ready it is held through enqueueLatest under "camera.bodyBeautyLevel".
     */
    override fun setBodyBeautyLevel(level: Int) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setBodyBeautyLevel(level)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("bodyBeautyLevel"))) { it.setBodyBeautyLevel(level) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("bodyBeautyLevel"))) { it.setBodyBeautyLevel(level) }
                is ReadyState -> state.session.cameraController.setBodyBeautyLevel(level)
            }
        }
    }

    /**
     * No copy of fpsRange is made here: the queued closure holds the same IntArray the caller
     * passed, so changing its elements after this call changes what a later controller call
     * receives.
     */
    override fun setFpsRange(fpsRange: IntArray) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setFpsRange(fpsRange)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("fpsRange"))) { it.setFpsRange(fpsRange) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("fpsRange"))) { it.setFpsRange(fpsRange) }
                is ReadyState -> state.session.cameraController.setFpsRange(fpsRange)
            }
        }
    }

    /**
     * Before ready a new empty Bundle is built on every call and never null, so a caller reading a
     * key such as getInt from it gets the Bundle's own default for a missing key, 0 for getInt.
     */
    override fun queryCameraAllFeatures(): Bundle {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("queryCameraAllFeatures"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                Bundle()
            }
            is PendingState -> {
                recorder.countCall(callTag)
                Bundle()
            }
            is ReadyState -> state.session.cameraController.queryCameraAllFeatures()
        }
    }

    /**
     * Kept under its own tag, "camera.captureDeviceRotationInt", separate from the
     * "camera.deviceRotationInt" tag used by setDeviceRotation, so values for the two rotations
     * set before ready are recorded apart.
     */
    override fun setCaptureDeviceRotationInt(rotationInt: Int) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setCaptureDeviceRotationInt(rotationInt)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("captureDeviceRotationInt"))) { it.setCaptureDeviceRotationInt(rotationInt) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("captureDeviceRotationInt"))) { it.setCaptureDeviceRotationInt(rotationInt) }
                is ReadyState -> state.session.cameraController.setCaptureDeviceRotationInt(rotationInt)
            }
        }
    }

    /**
     * The exposure value is passed through unchanged; note that isSupportedExposureCompensation
     * answers false before ready, so a caller gating on that check will not call this until the
     * controller answers.
     */
    override fun setExposureCompensation(exposure: Int) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setExposureCompensation(exposure)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("exposureCompensation"))) { it.setExposureCompensation(exposure) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("exposureCompensation"))) { it.setExposureCompensation(exposure) }
                is ReadyState -> state.session.cameraController.setExposureCompensation(exposure)
            }
        }
    }

    /**
     * Before ready the ratio is counted and enqueued as an action and false is returned, so true
     * here only ever comes from a ReadyState controller that handled the call directly.
     */
    override fun scaleCameraByRatio(ratio: Float): Boolean {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("scaleCameraByRatio"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("scaleCameraByRatio"))) {
                    it.scaleCameraByRatio(ratio)
                }
                // false is returned for a call that was still queued, so a caller cannot read
                // false as "the scale was rejected".
                false
            }
            is PendingState -> {
                recorder.countCall(callTag)
                recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("scaleCameraByRatio"))) {
                    it.scaleCameraByRatio(ratio)
                }
                false
            }
            is ReadyState -> state.session.cameraController.scaleCameraByRatio(ratio)
        }
    }

    /**
     * An action with no arguments; before ready every call goes to enqueue under
     * "camera.newSurfaceTexture" rather than enqueueLatest, on the same path as the other one-shot
     * actions.
     */
    override fun newSurfaceTexture() {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.newSurfaceTexture()
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("newSurfaceTexture"))) { it.newSurfaceTexture() }
                is PendingState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("newSurfaceTexture"))) { it.newSurfaceTexture() }
                is ReadyState -> state.session.cameraController.newSurfaceTexture()
            }
        }
    }

    /**
     * The ISO result is delivered through the three-argument callback, not a return value, which
     * is why this query can be queued before ready: the callback travels inside the queued
     * closure.
     */
    override fun queryISO(callback: TriFunction<Int, Int, Int, Unit>) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.queryISO(callback)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("queryISO"))) { it.queryISO(callback) }
                is PendingState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("queryISO"))) { it.queryISO(callback) }
                is ReadyState -> state.session.cameraController.queryISO(callback)
            }
        }
    }

    /**
     * Idle and Pending report 0; a value given to setLastFlashMode before ready is not reflected
     * here, because this getter does not look at callTracker.
     */
    override fun getLastFlashMode(): Int {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("getLastFlashMode"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                0
            }
            is PendingState -> {
                recorder.countCall(callTag)
                0
            }
            is ReadyState -> state.session.cameraController.getLastFlashMode()
        }
    }

    /**
     * Returns 0 until ready, like getFlashMode; it is counted under "camera.getNextFlashMode",
     * which keeps the get prefix where the tag for getFlashMode does not.
     */
    override fun getNextFlashMode(): Int {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("getNextFlashMode"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                0
            }
            is PendingState -> {
                recorder.countCall(callTag)
                0
            }
            is ReadyState -> state.session.cameraController.getNextFlashMode()
        }
    }

    /**
     * The 0 returned before ready cannot be told apart by value from a controller state code of 0;
     * the recorder state, not this number, shows whether a session exists.
     */
    override fun getCameraState(): Int {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("getCameraState"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                0
            }
            is PendingState -> {
                recorder.countCall(callTag)
                0
            }
            is ReadyState -> state.session.cameraController.getCameraState()
        }
    }

    /**
     * The Function0 is held through enqueueLatest under "camera.closeCameraInfoCallback", so it is
     * handled as a single slot rather than as an added listener.
     */
    override fun setCloseCameraInfoCallback(callback: Function0<Unit>) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setCloseCameraInfoCallback(callback)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("closeCameraInfoCallback"))) { it.setCloseCameraInfoCallback(callback) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("closeCameraInfoCallback"))) { it.setCloseCameraInfoCallback(callback) }
                is ReadyState -> state.session.cameraController.setCloseCameraInfoCallback(callback)
            }
        }
    }

    /**
     * The parameter is a callback object, yet the call is routed as a setter through enqueueLatest
     * under "camera.multiCamMode".
     */
    override fun setMultiCamMode(callback: CameraCallback3) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setMultiCamMode(callback)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("multiCamMode"))) { it.setMultiCamMode(callback) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("multiCamMode"))) { it.setMultiCamMode(callback) }
                is ReadyState -> state.session.cameraController.setMultiCamMode(callback)
            }
        }
    }

    /**
     * Paired with scaleCamera and scaleCameraByRatio: all three go to enqueue before ready, so the
     * end of a scale gesture travels on the same action path as the scale steps.
     */
    override fun scaleEnd() {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.scaleEnd()
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("scaleEnd"))) { it.scaleEnd() }
                is PendingState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("scaleEnd"))) { it.scaleEnd() }
                is ReadyState -> state.session.cameraController.scaleEnd()
            }
        }
    }

    /**
     * The only getter here that returns null before ready, so callers must handle a null
     * CameraEcInfo; the declared type also lets a ready controller return null.
     */
    override fun getCameraECInfo(): CameraEcInfo? {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("getCameraECInfo"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                null
            }
            is PendingState -> {
                recorder.countCall(callTag)
                null
            }
            is ReadyState -> state.session.cameraController.getCameraECInfo()
        }
    }

    /**
     * A boolean switch treated as a setter: before ready it goes to enqueueLatest under
     * "camera.aiAugmentationMode".
     */
    override fun setAiAugmentationMode(enable: Boolean) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setAiAugmentationMode(enable)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("aiAugmentationMode"))) { it.setAiAugmentationMode(enable) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("aiAugmentationMode"))) { it.setAiAugmentationMode(enable) }
                is ReadyState -> state.session.cameraController.setAiAugmentationMode(enable)
            }
        }
    }

    /**
     * Returns 0 before ready after counting and enqueueing; enableMultiCamera has the same shape,
     * so each enable or disable made before ready becomes its own queued action.
     */
    override fun disableMultiCamera(rebuildCert: Cert): Int {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("disableMultiCamera"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("disableMultiCamera"))) {
                    it.disableMultiCamera(rebuildCert)
                }
                0
            }
            is PendingState -> {
                recorder.countCall(callTag)
                recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("disableMultiCamera"))) {
                    it.disableMultiCamera(rebuildCert)
                }
                0
            }
            is ReadyState -> state.session.cameraController.disableMultiCamera(rebuildCert)
        }
    }

    /**
     * false while Idle or Pending, so a true result means a ReadyState controller answered; the
     * tag "camera.currentValid" drops the is prefix of the method name.
     */
    override fun isCurrentValid(): Boolean {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("currentValid"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                false
            }
            is PendingState -> {
                recorder.countCall(callTag)
                false
            }
            is ReadyState -> state.session.cameraController.isCurrentValid()
        }
    }

    /**
     * Switching flash is an action and goes to enqueue under "camera.switchFlashMode", whereas
     * setFlashModeData and setLastFlashMode are setters that go through enqueueLatest.
     */
    override fun switchFlashMode(mode: Int) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.switchFlashMode(mode)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("switchFlashMode"))) { it.switchFlashMode(mode) }
                is PendingState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("switchFlashMode"))) { it.switchFlashMode(mode) }
                is ReadyState -> state.session.cameraController.switchFlashMode(mode)
            }
        }
    }

    /**
     * Returns false before ready after queueing the start with initZoomRatio captured; later
     * resetZoom, scaleCamera and scaleEnd calls before ready go through the same enqueue path.
     */
    override fun startZoom(initZoomRatio: Float): Boolean {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("startZoom"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("startZoom"))) {
                    it.startZoom(initZoomRatio)
                }
                false
            }
            is PendingState -> {
                recorder.countCall(callTag)
                recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("startZoom"))) {
                    it.startZoom(initZoomRatio)
                }
                false
            }
            is ReadyState -> state.session.cameraController.startZoom(initZoomRatio)
        }
    }

    /**
     * Before ready a reset is an action under "camera.resetZoom", not a setter, so it is handed to
     * enqueue each time it is called.
     */
    override fun resetZoom() {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.resetZoom()
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("resetZoom"))) { it.resetZoom() }
                is PendingState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("resetZoom"))) { it.resetZoom() }
                is ReadyState -> state.session.cameraController.resetZoom()
            }
        }
    }

    /**
     * The only action here that answers true before ready: the size change is counted and
     * enqueued, and true is returned although no controller has applied it yet.
     */
    override fun changePreviewSize(size: VESize): Boolean {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("changePreviewSize"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("changePreviewSize"))) {
                    it.changePreviewSize(size)
                }
                true
            }
            is PendingState -> {
                recorder.countCall(callTag)
                recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("changePreviewSize"))) {
                    it.changePreviewSize(size)
                }
                true
            }
            is ReadyState -> state.session.cameraController.changePreviewSize(size)
        }
    }

    /**
     * Removes from the "camera.firstFrameRefreshListeners" collection that
     * addFirstFrameRefreshListener fills; a null listener returns at once.
     */
    override fun removeFirstFrameRefreshListener(listener: FirstFrameListener?) {
        listener ?: return
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.removeFirstFrameRefreshListener(listener)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.removeItem(listener, StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("firstFrameRefreshListeners")))
                is PendingState -> recorder.callTracker.removeItem(listener, StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("firstFrameRefreshListeners")))
                is ReadyState -> state.session.cameraController.removeFirstFrameRefreshListener(listener)
            }
        }
    }

    /**
     * Counted and enqueued under "camera.setFocusAreas", the same tag setFocusAreasWithParams
     * uses, so calls from the two entry points share one tag; false is returned before ready.
     */
    override fun setFocusAreas(focusSettings: VEFocusSettings): Boolean {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("setFocusAreas"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("setFocusAreas"))) {
                    it.setFocusAreas(focusSettings)
                }
                false
            }
            is PendingState -> {
                recorder.countCall(callTag)
                recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("setFocusAreas"))) {
                    it.setFocusAreas(focusSettings)
                }
                false
            }
            is ReadyState -> state.session.cameraController.setFocusAreas(focusSettings)
        }
    }

    /**
     * The builder lambda goes to enqueue, not enqueueLatest; it is only run against a
     * VECameraSettings.Builder by the controller that receives the call.
     */
    override fun updateCameraSetting(update: Function1<in VECameraSettings.Builder, Unit>) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.updateCameraSetting(update)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("updateCameraSetting"))) { it.updateCameraSetting(update) }
                is PendingState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("updateCameraSetting"))) { it.updateCameraSetting(update) }
                is ReadyState -> state.session.cameraController.updateCameraSetting(update)
            }
        }
    }

    /**
     * 0f before ready; in floating point, dividing by it gives Infinity or NaN rather than an
     * exception, for example 2f / 0f is Infinity.
     */
    override fun getCurrentZoomValue(): Float {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("getCurrentZoomValue"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                0f
            }
            is PendingState -> {
                recorder.countCall(callTag)
                0f
            }
            is ReadyState -> state.session.cameraController.getCurrentZoomValue()
        }
    }

    /**
     * The record mode is a setter, held before ready through enqueueLatest under
     * "camera.recordMode".
     */
    override fun setRecordMode(mode: RecordMode) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setRecordMode(mode)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("recordMode"))) { it.setRecordMode(mode) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("recordMode"))) { it.setRecordMode(mode) }
                is ReadyState -> state.session.cameraController.setRecordMode(mode)
            }
        }
    }

    /**
     * Both scale factors are captured in the queued closure; false is returned before ready, as
     * with scaleCameraByRatio.
     */
    override fun scaleCamera(scaleX: Float, scaleY: Float): Boolean {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("scaleCamera"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("scaleCamera"))) {
                    it.scaleCamera(scaleX, scaleY)
                }
                false
            }
            is PendingState -> {
                recorder.countCall(callTag)
                recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("scaleCamera"))) {
                    it.scaleCamera(scaleX, scaleY)
                }
                false
            }
            is ReadyState -> state.session.cameraController.scaleCamera(scaleX, scaleY)
        }
    }

    /**
     * forceCloseMulti may be null and is passed on untouched on both the direct and the queued
     * path; before ready 0 is returned.
     */
    override fun enableMultiCamera(enable: Boolean, forceCloseMulti: Boolean?, cert: Cert): Int {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("enableMultiCamera"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("enableMultiCamera"))) {
                    it.enableMultiCamera(enable, forceCloseMulti, cert)
                }
                0
            }
            is PendingState -> {
                recorder.countCall(callTag)
                recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("enableMultiCamera"))) {
                    it.enableMultiCamera(enable, forceCloseMulti, cert)
                }
                0
            }
            is ReadyState -> state.session.cameraController.enableMultiCamera(enable, forceCloseMulti, cert)
        }
    }

    /**
     * Returns 0 before ready; an integer division such as width / height then throws
     * ArithmeticException, so callers computing an aspect ratio must check for 0 first.
     */
    override fun getCameraPreviewHeight(): Int {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("cameraPreviewHeight"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                0
            }
            is PendingState -> {
                recorder.countCall(callTag)
                0
            }
            is ReadyState -> state.session.cameraController.getCameraPreviewHeight()
        }
    }

    /**
     * Same 0 as getCameraPreviewHeight before ready, counted under "camera.cameraPreviewWidth".
     */
    override fun getCameraPreviewWidth(): Int {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("cameraPreviewWidth"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                0
            }
            is PendingState -> {
                recorder.countCall(callTag)
                0
            }
            is ReadyState -> state.session.cameraController.getCameraPreviewWidth()
        }
    }

    /**
     * A boolean setter held through enqueueLatest under "camera.photoMode" before ready.
     */
    override fun setPhotoMode(enable: Boolean) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setPhotoMode(enable)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("photoMode"))) { it.setPhotoMode(enable) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("photoMode"))) { it.setPhotoMode(enable) }
                is ReadyState -> state.session.cameraController.setPhotoMode(enable)
            }
        }
    }

    /**
     * Queued as an action with cameraSpec, cert and zoomRatio captured, so the controller receives
     * the values as they were at call time.
     */
    override fun switchCameraInsteadOfOpen(cameraSpec: CameraSpec, cert: Cert, zoomRatio: Float) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.switchCameraInsteadOfOpen(cameraSpec, cert, zoomRatio)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("switchCameraInsteadOfOpen"))) { it.switchCameraInsteadOfOpen(cameraSpec, cert, zoomRatio) }
                is PendingState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("switchCameraInsteadOfOpen"))) { it.switchCameraInsteadOfOpen(cameraSpec, cert, zoomRatio) }
                is ReadyState -> state.session.cameraController.switchCameraInsteadOfOpen(cameraSpec, cert, zoomRatio)
            }
        }
    }

    /**
     * Counts under "camera.cameraZoomList", the tag getCameraZoomList also uses, and returns 0
     * before ready, matching the size of the empty list that getter returns then.
     */
    override fun getCameraZoomCount(): Int {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("cameraZoomList"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                0
            }
            is PendingState -> {
                recorder.countCall(callTag)
                0
            }
            is ReadyState -> state.session.cameraController.getCameraZoomCount()
        }
    }

    /**
     * Flash mode data is a setter held through enqueueLatest under "camera.flashModeData".
     */
    override fun setFlashModeData(flashModeData: Int) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setFlashModeData(flashModeData)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("flashModeData"))) { it.setFlashModeData(flashModeData) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("flashModeData"))) { it.setFlashModeData(flashModeData) }
                is ReadyState -> state.session.cameraController.setFlashModeData(flashModeData)
            }
        }
    }

    /**
     * The return type is non-null, so before ready the value comes from
     * CameraDefaults.wideCameraComponent() instead of null.
     */
    override fun getWideCameraComponent(): WideCameraComponent {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("wideCameraComponent"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                CameraDefaults.wideCameraComponent()
            }
            is PendingState -> {
                recorder.countCall(callTag)
                CameraDefaults.wideCameraComponent()
            }
            is ReadyState -> state.session.cameraController.getWideCameraComponent()
        }
    }

    /**
     * Queued as an action under "camera.removeVeBlurTrackWithIndex"; a caller holding the -1 that
     * addVeBlurTrackWithCameraIndex returns before ready would pass -1 here.
     */
    override fun removeVeBlurTrackWithIndex(trackIndex: Int) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.removeVeBlurTrackWithIndex(trackIndex)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("removeVeBlurTrackWithIndex"))) { it.removeVeBlurTrackWithIndex(trackIndex) }
                is PendingState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("removeVeBlurTrackWithIndex"))) { it.removeVeBlurTrackWithIndex(trackIndex) }
                is ReadyState -> state.session.cameraController.removeVeBlurTrackWithIndex(trackIndex)
            }
        }
    }

    /**
     * false before ready, counted under "camera.canZoomInWideMode".
     */
    override fun canZoomInWideMode(): Boolean {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("canZoomInWideMode"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                false
            }
            is PendingState -> {
                recorder.countCall(callTag)
                false
            }
            is ReadyState -> state.session.cameraController.canZoomInWideMode()
        }
    }

    /**
     * Each call before ready builds a new empty ArrayList, so callers see size 0 and never share
     * one list between calls.
     */
    override fun getCameraZoomList(): List<Int> {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("cameraZoomList"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                ArrayList<Int>()
            }
            is PendingState -> {
                recorder.countCall(callTag)
                ArrayList<Int>()
            }
            is ReadyState -> state.session.cameraController.getCameraZoomList()
        }
    }

    /**
     * Before ready the size comes from CameraDefaults.previewSize(), not from the 0 returned by
     * getCameraPreviewWidth and getCameraPreviewHeight.
     */
    override fun getPreviewSize(): VESize {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("getPreviewSize"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                CameraDefaults.previewSize()
            }
            is PendingState -> {
                recorder.countCall(callTag)
                CameraDefaults.previewSize()
            }
            is ReadyState -> state.session.cameraController.getPreviewSize()
        }
    }

    /**
     * A single callback slot, held through enqueueLatest under "camera.sensitiveApiCallback".
     */
    override fun setSensitiveApiCallback(callback: SensitiveApiCallback) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setSensitiveApiCallback(callback)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("sensitiveApiCallback"))) { it.setSensitiveApiCallback(callback) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("sensitiveApiCallback"))) { it.setSensitiveApiCallback(callback) }
                is ReadyState -> state.session.cameraController.setSensitiveApiCallback(callback)
            }
        }
    }

    /**
     * Added to "camera.cameraStateExternalOnInfoCallbacks" through addItem; unlike
     * addExternalOnInfoCallback the parameter is non-null, so there is no early return.
     */
    override fun addCameraStateExternalOnInfoCallback(callback: TriFunction<Int, Int, String, Unit>) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.addCameraStateExternalOnInfoCallback(callback)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.addItem(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("cameraStateExternalOnInfoCallbacks")), { controller, item -> controller.addCameraStateExternalOnInfoCallback(item) }, callback)
                is PendingState -> recorder.callTracker.addItem(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("cameraStateExternalOnInfoCallbacks")), { controller, item -> controller.addCameraStateExternalOnInfoCallback(item) }, callback)
                is ReadyState -> state.session.cameraController.addCameraStateExternalOnInfoCallback(callback)
            }
        }
    }

    /**
     * false before ready, counted under "camera.isARCoreSupported".
     */
    override fun isARCoreSupported(): Boolean {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("isARCoreSupported"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                false
            }
            is PendingState -> {
                recorder.countCall(callTag)
                false
            }
            is ReadyState -> state.session.cameraController.isARCoreSupported()
        }
    }

    /**
     * params and rebuildCert are captured in the queued closure, and the switch goes to enqueue as
     * an action.
     */
    override fun switchToARMode(params: ArModeSwitchParams, rebuildCert: Cert) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.switchToARMode(params, rebuildCert)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("switchToARMode"))) { it.switchToARMode(params, rebuildCert) }
                is PendingState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("switchToARMode"))) { it.switchToARMode(params, rebuildCert) }
                is ReadyState -> state.session.cameraController.switchToARMode(params, rebuildCert)
            }
        }
    }

    /**
     * A boolean setter held through enqueueLatest under "camera.antiShake".
     */
    override fun setAntiShake(enable: Boolean) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setAntiShake(enable)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("antiShake"))) { it.setAntiShake(enable) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("antiShake"))) { it.setAntiShake(enable) }
                is ReadyState -> state.session.cameraController.setAntiShake(enable)
            }
        }
    }

    /**
     * The listener is typed CameraSpec; removal before ready goes to removeItem under
     * "camera.cameraStateChangeListeners", the tag addCameraStateChangeListener uses.
     */
    override fun removeCameraStateChangeListener(listener: CameraSpec) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.removeCameraStateChangeListener(listener)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.removeItem(listener, StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("cameraStateChangeListeners")))
                is PendingState -> recorder.callTracker.removeItem(listener, StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("cameraStateChangeListeners")))
                is ReadyState -> state.session.cameraController.removeCameraStateChangeListener(listener)
            }
        }
    }

    /**
     * No null check, because the parameter is non-null; before ready addItem keeps the listener
     * under "camera.zoomListeners".
     */
    override fun addZoomListener(listener: ZoomListener3) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.addZoomListener(listener)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.addItem(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("zoomListeners")), { controller, item -> controller.addZoomListener(item) }, listener)
                is PendingState -> recorder.callTracker.addItem(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("zoomListeners")), { controller, item -> controller.addZoomListener(item) }, listener)
                is ReadyState -> state.session.cameraController.addZoomListener(listener)
            }
        }
    }

    /**
     * Must use "camera.zoomListeners", the tag addZoomListener uses, for removeItem to find the
     * listener.
     */
    override fun removeZoomListener(listener: ZoomListener3) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.removeZoomListener(listener)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.removeItem(listener, StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("zoomListeners")))
                is PendingState -> recorder.callTracker.removeItem(listener, StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("zoomListeners")))
                is ReadyState -> state.session.cameraController.removeZoomListener(listener)
            }
        }
    }

    /**
     * A single zoom listener slot, held through enqueueLatest, separate from the
     * "camera.zoomListeners" collection used by addZoomListener.
     */
    override fun setSATZoomListener(listener: SATZoomListener) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setSATZoomListener(listener)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("satZoomListener"))) { it.setSATZoomListener(listener) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("satZoomListener"))) { it.setSATZoomListener(listener) }
                is ReadyState -> state.session.cameraController.setSATZoomListener(listener)
            }
        }
    }

    /**
     * A null listener returns at once; otherwise it is added under
     * "camera.firstFrameRefreshListeners", the tag removeFirstFrameRefreshListener uses.
     */
    override fun addFirstFrameRefreshListener(listener: FirstFrameListener?) {
        listener ?: return
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.addFirstFrameRefreshListener(listener)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.addItem(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("firstFrameRefreshListeners")), { controller, item -> controller.addFirstFrameRefreshListener(item) }, listener)
                is PendingState -> recorder.callTracker.addItem(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("firstFrameRefreshListeners")), { controller, item -> controller.addFirstFrameRefreshListener(item) }, listener)
                is ReadyState -> state.session.cameraController.addFirstFrameRefreshListener(listener)
            }
        }
    }

    /**
     * The return type is non-null, so before ready an empty string literal is returned rather than
     * null.
     */
    override fun getCameraTypeString(): String {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("getCameraTypeString"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                ""
            }
            is PendingState -> {
                recorder.countCall(callTag)
                ""
            }
            is ReadyState -> state.session.cameraController.getCameraTypeString()
        }
    }

    /**
     * Before ready this only hands a closure to enqueue; it does not itself clear what addItem or
     * enqueueLatest already hold in callTracker.
     */
    override fun unregisterAllCallback() {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.unregisterAllCallback()
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("unregisterAllCallback"))) { it.unregisterAllCallback() }
                is PendingState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("unregisterAllCallback"))) { it.unregisterAllCallback() }
                is ReadyState -> state.session.cameraController.unregisterAllCallback()
            }
        }
    }

    /**
     * Reports false before ready even if setFocusAreas has been queued, because this getter does
     * not look at callTracker.
     */
    override fun getHasSetFocusAreas(): Boolean {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("hasSetFocusAreas"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                false
            }
            is PendingState -> {
                recorder.countCall(callTag)
                false
            }
            is ReadyState -> state.session.cameraController.getHasSetFocusAreas()
        }
    }

    /**
     * A single listener slot held through enqueueLatest under "camera.onInfoListener".
     */
    override fun setOnInfoListener(listener: CameraListener) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setOnInfoListener(listener)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("onInfoListener"))) { it.setOnInfoListener(listener) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("onInfoListener"))) { it.setOnInfoListener(listener) }
                is ReadyState -> state.session.cameraController.setOnInfoListener(listener)
            }
        }
    }

    /**
     * A single listener slot held through enqueueLatest under "camera.cameraPreviewListener".
     */
    override fun setCameraPreviewListener(listener: CameraPreviewListener) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setCameraPreviewListener(listener)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("cameraPreviewListener"))) { it.setCameraPreviewListener(listener) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("cameraPreviewListener"))) { it.setCameraPreviewListener(listener) }
                is ReadyState -> state.session.cameraController.setCameraPreviewListener(listener)
            }
        }
    }

    /**
     * Returns -1 before ready, the only negative value here apart from getCurrentCameraType in
     * Idle; the track request is still counted and enqueued with all four arguments.
     */
    override fun addVeBlurTrackWithCameraIndex(cameraIndex: Int?, trackType: Int, trackIndex: Int, callback: Function0<Unit>): Int {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("addVeBlurTrackWithCameraIndex"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("addVeBlurTrackWithCameraIndex"))) {
                    // cameraIndex may be null and is passed on as given, together with the
                    // callback.
                    it.addVeBlurTrackWithCameraIndex(cameraIndex, trackType, trackIndex, callback)
                }
                -1
            }
            is PendingState -> {
                recorder.countCall(callTag)
                recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("addVeBlurTrackWithCameraIndex"))) {
                    it.addVeBlurTrackWithCameraIndex(cameraIndex, trackType, trackIndex, callback)
                }
                -1
            }
            is ReadyState -> state.session.cameraController.addVeBlurTrackWithCameraIndex(cameraIndex, trackType, trackIndex, callback)
        }
    }

    /**
     * A single listener slot held through enqueueLatest under "camera.previewSizeListener",
     * separate from the "camera.cameraPreviewListener" slot.
     */
    override fun setPreviewSizeListener(listener: CameraPreviewListener2) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setPreviewSizeListener(listener)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("previewSizeListener"))) { it.setPreviewSizeListener(listener) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("previewSizeListener"))) { it.setPreviewSizeListener(listener) }
                is ReadyState -> state.session.cameraController.setPreviewSizeListener(listener)
            }
        }
    }

    /**
     * The client state is a setter held through enqueueLatest under "camera.clientState".
     */
    override fun setClientState(clientState: Int) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setClientState(clientState)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("clientState"))) { it.setClientState(clientState) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("clientState"))) { it.setClientState(clientState) }
                is ReadyState -> state.session.cameraController.setClientState(clientState)
            }
        }
    }

    /**
     * Before ready the listener is kept by addItem under "camera.cameraStateChangeListeners", with
     * a lambda that adds it to a given controller.
     */
    override fun addCameraStateChangeListener(listener: CameraSpec) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.addCameraStateChangeListener(listener)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.addItem(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("cameraStateChangeListeners")), { controller, item -> controller.addCameraStateChangeListener(item) }, listener)
                is PendingState -> recorder.callTracker.addItem(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("cameraStateChangeListeners")), { controller, item -> controller.addCameraStateChangeListener(item) }, listener)
                is ReadyState -> state.session.cameraController.addCameraStateChangeListener(listener)
            }
        }
    }

    /**
     * setBodyBeauty and setBodyBeautyLevel use separate tags, "camera.bodyBeauty" and
     * "camera.bodyBeautyLevel", so the flag and the level are recorded apart before ready.
     */
    override fun setBodyBeauty(enable: Boolean) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setBodyBeauty(enable)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("bodyBeauty"))) { it.setBodyBeauty(enable) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("bodyBeauty"))) { it.setBodyBeauty(enable) }
                is ReadyState -> state.session.cameraController.setBodyBeauty(enable)
            }
        }
    }

    /**
     * false before ready; see setExposureCompensation, which forwards or queues regardless of this
     * answer.
     */
    override fun isSupportedExposureCompensation(): Boolean {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("isSupportedExposureCompensation"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                false
            }
            is PendingState -> {
                recorder.countCall(callTag)
                false
            }
            is ReadyState -> state.session.cameraController.isSupportedExposureCompensation()
        }
    }

    /**
     * 0L before ready, counted under "camera.getAvgExpTime".
     */
    override fun getAvgExpTime(): Long {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("getAvgExpTime"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                0L
            }
            is PendingState -> {
                recorder.countCall(callTag)
                0L
            }
            is ReadyState -> state.session.cameraController.getAvgExpTime()
        }
    }

    /**
     * A single slot held through enqueueLatest under "camera.cameraPreviewSizeInterface".
     */
    override fun setCameraPreviewSizeInterface(callback: CameraPreviewSizeInterface) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setCameraPreviewSizeInterface(callback)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("cameraPreviewSizeInterface"))) { it.setCameraPreviewSizeInterface(callback) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("cameraPreviewSizeInterface"))) { it.setCameraPreviewSizeInterface(callback) }
                is ReadyState -> state.session.cameraController.setCameraPreviewSizeInterface(callback)
            }
        }
    }

    /**
     * No fixed CameraCapture value is available, so Idle and Pending count the call and then throw
     * IllegalStateException through error(); callers must only use this once the recorder is
     * ready.
     */
    override fun getCameraCapture(): CameraCapture {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("cameraCapture"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                // error() throws, so this branch never yields a value, which is why it type-checks
                // as CameraCapture.
                error("cameraCapture accessed before recorder init")
            }
            is PendingState -> {
                recorder.countCall(callTag)
                error("cameraCapture accessed before recorder init")
            }
            is ReadyState -> state.session.cameraController.getCameraCapture()
        }
    }

    /**
     * Timing values exist only on VECameraController: the as? cast gives null for any other
     * controller type, and the elvis turns that into 0L, so 0L can mean either not ready or a
     * different controller class.
     */
    override fun getCameraSessionEndMillis(): Long {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("cameraSessionEndMillis"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                0L
            }
            is PendingState -> {
                recorder.countCall(callTag)
                0L
            }
            is ReadyState -> (state.session.cameraController as? VECameraController)?.cameraSessionEndMillis ?: 0L
        }
    }

    /**
     * The tag is "camera.open", not the method name; before ready the open is queued as an action
     * with index, spec, cert and zoomRatio captured.
     */
    override fun openCamera(cameraIndex: Int, cameraSpec: CameraSpec, rebuildCert: Cert, zoomRatio: Float) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.openCamera(cameraIndex, cameraSpec, rebuildCert, zoomRatio)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("open"))) { it.openCamera(cameraIndex, cameraSpec, rebuildCert, zoomRatio) }
                is PendingState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("open"))) { it.openCamera(cameraIndex, cameraSpec, rebuildCert, zoomRatio) }
                is ReadyState -> state.session.cameraController.openCamera(cameraIndex, cameraSpec, rebuildCert, zoomRatio)
            }
        }
    }

    /**
     * false before ready, counted under "camera.isTorchSupported".
     */
    override fun isTorchSupported(): Boolean {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("isTorchSupported"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                false
            }
            is PendingState -> {
                recorder.countCall(callTag)
                false
            }
            is ReadyState -> state.session.cameraController.isTorchSupported()
        }
    }

    /**
     * Same as getCameraSessionEndMillis: 0L before ready, and 0L when the ready controller is not
     * a VECameraController.
     */
    override fun getRenderPipelineCreatedMillis(): Long {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("renderPipelineCreatedMillis"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                0L
            }
            is PendingState -> {
                recorder.countCall(callTag)
                0L
            }
            is ReadyState -> (state.session.cameraController as? VECameraController)?.renderPipelineCreatedMillis ?: 0L
        }
    }

    /**
     * Before ready, close goes into the same enqueue path as openCamera, under "camera.close", so
     * an open and a close made before ready are both handed to callTracker, each as its own
     * closure.
     */
    override fun close(closeCamera: Cert, forceCurrentContext: Boolean) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.close(closeCamera, forceCurrentContext)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("close"))) { it.close(closeCamera, forceCurrentContext) }
                is PendingState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("close"))) { it.close(closeCamera, forceCurrentContext) }
                is ReadyState -> state.session.cameraController.close(closeCamera, forceCurrentContext)
            }
        }
    }

    /**
     * The last flash mode is a setter held through enqueueLatest under "camera.lastFlashMode";
     * getLastFlashMode does not read it back before ready.
     */
    override fun setLastFlashMode(flashMode: Int) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setLastFlashMode(flashMode)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("lastFlashMode"))) { it.setLastFlashMode(flashMode) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("lastFlashMode"))) { it.setLastFlashMode(flashMode) }
                is ReadyState -> state.session.cameraController.setLastFlashMode(flashMode)
            }
        }
    }

    /**
     * Shares the tag "camera.setFocusAreas" with setFocusAreas for both counting and queueing; the
     * tag does not tell the two apart, but the queued closure calls setFocusAreasWithParams. The
     * points array is captured without a copy.
     */
    override fun setFocusAreasWithParams(areaWidth: Int, areaScale: Float, points: FloatArray, areaHeight: Int): Boolean {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("setFocusAreas"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("setFocusAreas"))) {
                    it.setFocusAreasWithParams(areaWidth, areaScale, points, areaHeight)
                }
                false
            }
            is PendingState -> {
                recorder.countCall(callTag)
                recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("setFocusAreas"))) {
                    it.setFocusAreasWithParams(areaWidth, areaScale, points, areaHeight)
                }
                false
            }
            is ReadyState -> state.session.cameraController.setFocusAreasWithParams(areaWidth, areaScale, points, areaHeight)
        }
    }

    /**
     * Queued as an action before ready with cameraIndex, cameraSpec and rebuildCert captured.
     */
    override fun changeCamera(cameraIndex: Int, cameraSpec: CameraSpec, rebuildCert: Cert) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.changeCamera(cameraIndex, cameraSpec, rebuildCert)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("changeCamera"))) { it.changeCamera(cameraIndex, cameraSpec, rebuildCert) }
                is PendingState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("changeCamera"))) { it.changeCamera(cameraIndex, cameraSpec, rebuildCert) }
                is ReadyState -> state.session.cameraController.changeCamera(cameraIndex, cameraSpec, rebuildCert)
            }
        }
    }

    /**
     * The main camera index is a setter held through enqueueLatest under
     * "camera.dualCamModeMainCamera".
     */
    override fun setDualCamModeMainCamera(cameraIndex: Int) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.setDualCamModeMainCamera(cameraIndex)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("dualCamModeMainCamera"))) { it.setDualCamModeMainCamera(cameraIndex) }
                is PendingState -> recorder.callTracker.enqueueLatest(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("dualCamModeMainCamera"))) { it.setDualCamModeMainCamera(cameraIndex) }
                is ReadyState -> state.session.cameraController.setDualCamModeMainCamera(cameraIndex)
            }
        }
    }

    /**
     * cameraUpdate may be null and is passed on as given; the whole update-and-restart is one
     * queued action, not separate setting and restart entries.
     */
    override fun updateSettingsAndRestartCamera(fpsUpdate: CameraSettingsUpdate, cameraUpdate: Function1<in VECameraSettings.Builder, Unit>?, cameraSpec: CameraSpec, rebuildCert: Cert) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.updateSettingsAndRestartCamera(fpsUpdate, cameraUpdate, cameraSpec, rebuildCert)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("updateSettingsAndRestartCamera"))) { it.updateSettingsAndRestartCamera(fpsUpdate, cameraUpdate, cameraSpec, rebuildCert) }
                is PendingState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("updateSettingsAndRestartCamera"))) { it.updateSettingsAndRestartCamera(fpsUpdate, cameraUpdate, cameraSpec, rebuildCert) }
                is ReadyState -> state.session.cameraController.updateSettingsAndRestartCamera(fpsUpdate, cameraUpdate, cameraSpec, rebuildCert)
            }
        }
    }

    /**
     * 0f before ready; a clamp such as minOf(requested, getMaxZoom()) would then give 0f for any
     * positive request.
     */
    override fun getMaxZoom(): Float {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("maxZoom"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                0f
            }
            is PendingState -> {
                recorder.countCall(callTag)
                0f
            }
            is ReadyState -> state.session.cameraController.getMaxZoom()
        }
    }

    /**
     * Queued as an action before ready under "camera.switchToNormalCamera".
     */
    override fun switchToNormalCamera(rebuildCert: Cert) {
        val current = recorder.state
        if (recorder.initialized && current is ReadyState) {
            current.session.cameraController.switchToNormalCamera(rebuildCert)
            return
        }
        synchronized(recorder.lock) {
            when (val state = recorder.state) {
                IdleState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("switchToNormalCamera"))) { it.switchToNormalCamera(rebuildCert) }
                is PendingState -> recorder.callTracker.enqueue(StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("switchToNormalCamera"))) { it.switchToNormalCamera(rebuildCert) }
                is ReadyState -> state.session.cameraController.switchToNormalCamera(rebuildCert)
            }
        }
    }

    /**
     * Unlike the other getters, PendingState already forwards to state.session.cameraController,
     * so a pending recorder carries a session whose controller answers this; only IdleState is
     * counted and gets -1.
     */
    override fun getCurrentCameraType(): Int {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("currentCameraType"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                -1
            }
            is PendingState -> state.session.cameraController.getCurrentCameraType()
            is ReadyState -> state.session.cameraController.getCurrentCameraType()
        }
    }

    /**
     * false before ready, counted under "camera.canZoom".
     */
    override fun canZoom(): Boolean {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("canZoom"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                false
            }
            is PendingState -> {
                recorder.countCall(callTag)
                false
            }
            is ReadyState -> state.session.cameraController.canZoom()
        }
    }

    /**
     * 0L before ready, and 0L when the ready controller is not a VECameraController, through the
     * as? cast and elvis.
     */
    override fun getStartCameraPreviewMillis(): Long {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("startCameraPreviewMillis"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                0L
            }
            is PendingState -> {
                recorder.countCall(callTag)
                0L
            }
            is ReadyState -> (state.session.cameraController as? VECameraController)?.startCameraPreviewMillis ?: 0L
        }
    }

    /**
     * Same as getStartCameraPreviewMillis: 0L until ready and 0L for a controller of another
     * class.
     */
    override fun getCameraHwFirstFrameMillis(): Long {
        val callTag = StringBuilderPool.release(StringBuilderPool.acquire().append("camera.").append("cameraHwFirstFrameMillis"))
        return when (val state = recorder.state) {
            IdleState -> {
                recorder.countCall(callTag)
                0L
            }
            is PendingState -> {
                recorder.countCall(callTag)
                0L
            }
            is ReadyState -> (state.session.cameraController as? VECameraController)?.cameraHwFirstFrameMillis ?: 0L
        }
    }
}
