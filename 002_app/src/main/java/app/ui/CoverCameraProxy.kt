package app.ui

import lambdas.RetryRunnable
import android.content.Context
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import com.bytedance.bpea.basics.findCert
import com.ss.android.ugc.profile.business.ur.camera.datachannel.DataChannel
import kotlin.jvm.internal.AFwS164S0000000_38_I1

class CoverCameraProxy(
    @JvmField val context: Context,
    @JvmField val dataChannel: DataChannel
) {
    @JvmField
    val featureFlag: Int = FeatureFlags6.value
    @JvmField
    var camera: Camera? = null
    @JvmField
    var released = false
    @JvmField
    var autoRetry = true
    @JvmField
    var flashMode: FlashMode2 = FlashMode2.OFF
    @JvmField
    var flashEnabled = false
    @JvmField
    val loggerLazy: LazyValue<ContextLogger>? =
        if (featureFlag < 0) LazyProvider.create(AFwS164S0000000_38_I1.`get$arr$`(287)) else null
    @JvmField
    var logger: ContextLogger? = null
    @JvmField
    val handlerLazy: LazyValue<Handler>? =
        if (featureFlag < 0) LazyProvider.create(AFwS164S0000000_38_I1.`get$arr$`(288)) else null
    @JvmField
    var cachedHandler: Handler? = null
    @JvmField
    var retryCount = 0

    fun currentLogger(): ContextLogger {
        return if (featureFlag < 0) {
            loggerLazy!!.getValue()
        } else {
            logger ?: ContextLogger.of(CampusSource.EDIT_PROFILE).also { logger = it }
        }
    }

    fun getHandler(): Handler {
        return if (featureFlag < 0) {
            handlerLazy!!.getValue()
        } else {
            cachedHandler ?: Handler(Looper.getMainLooper()).also { cachedHandler = it }
        }
    }

    fun getCameraParameters(): Camera.Parameters? {
        return try {
            camera?.parameters
        } catch (e: Exception) {
            currentLogger().error("LiveCoverCameraProxy", e)
            null
        }
    }

    fun applyParameters(params: Camera.Parameters?) {
        try {
            camera?.parameters = params
        } catch (e: Exception) {
            currentLogger().error("LiveCoverCameraProxy", e)
        }
    }

    // Advances to the next flash mode, skipping modes the camera does not support.
    fun cycleFlashMode(): FlashMode2 {
        val modes = FlashMode2.values()
        val currentIndex = flashMode.ordinal
        val nextMode = modes[(currentIndex + 1) % modes.size]
        flashMode = nextMode

        val params = getCameraParameters()
        return if (params != null && params.supportedFlashModes?.contains(nextMode.mode) == true) {
            nextMode
        } else if (nextMode != FlashMode2.OFF) {
            cycleFlashMode()
        } else {
            nextMode
        }
    }

    fun setFlashMode(mode: FlashMode2) {
        val params = getCameraParameters()
        if (params != null && params.supportedFlashModes?.contains(mode.mode) == true) {
            val camera = camera
            val newParams = if (camera != null) {
                camera.parameters?.also { p -> p.flashMode = mode.mode }
            } else {
                null
            }
            applyParameters(newParams)
        }
    }

    @JvmField
    var retryAttempts = 0

    fun scheduleRetry() {
        if (retryAttempts < 20 && autoRetry) {
            val delay = retryAttempts * 10L
            ViewUtils.postDelayed(delay, getHandler(), RetryRunnable(this, 302))
            retryAttempts++
        }
    }

    fun release() {
        camera?.let {
            it.setPreviewCallback(null as Camera.PreviewCallback?)
            CameraApiGuard.unlock(it, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDnewuxPUCCa6JqknrXKmM2CRm4SJqgSPD3f6e/Ci75sJyp832ZQ7/W2u3mDzFckj1o0Jkaw==", null as String?))
            CameraHook.release(it, findCert("bpea-live_cover_camera_release", 1476788484))
        }
        camera = null
        released = false
    }
}
