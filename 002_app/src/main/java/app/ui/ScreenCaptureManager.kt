/*
 * Captures the screen through a MediaProjection built from a permission result intent, and reports
 * failures to the capture listener. The constructor pulls a handler from the service registry,
 * sets up the video node and copies the configured size and fps into it. startCapture and
 * releaseCapture both run their work on that handler's thread through runOnHandlerSync, so
 * projection creation and teardown never overlap. Once releaseCapture sets hasReleased,
 * startCapture does nothing.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.os.Handler
import com.bytedance.bpea.basics.findCert
import com.ss.ttlivestreamer.core.utils.AVLog
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 通过 MediaProjection 实现屏幕采集。
 */
class ScreenCaptureManager : CaptureController {

    var handler: Handler? = null

    var context: Context? = null
    val listener: CaptureListener?
    var screenIntent: Intent? = null

    var mediaProjection: MediaProjection? = null
    var projectionCallback: MediaProjectionCallbackImpl? = null
    var projectionManager: MediaProjectionManager? = null
    var screenVideoNode: ScreenVideoNode? = null
    var fpsStatsNode: FpsStatsNode? = null
    /**
     * True once an error has been sent for the current projection attempt. Cleared by
     * releaseMediaProjection so the next attempt can report again.
     */
    var errorReported = false

    /**
     * Set once by releaseCapture and never cleared, so a released manager cannot start again.
     */
    val hasReleased = AtomicBoolean(false)
    /**
     * Guards against building a second projection while one attempt is already recorded.
     */
    val isCapturing = AtomicBoolean(false)

    constructor(service: ClientService, config: CaptureConfig?, context: Context?, intent: Intent?, listener: CaptureListener?, deviceConfig: DeviceConfig) {
        this.context = context
        this.screenIntent = intent
        this.listener = listener

        val handlerProvider = service.serviceRegistry.getService(HandlerProvider::class.java)
        handler = handlerProvider?.provideHandler()
        val currentContext = this.context
        projectionManager = (if (currentContext != null) ViewUtils.getSystemService(currentContext, "media_projection") else null) as MediaProjectionManager?
        screenVideoNode = ScreenVideoNode(service, handler, listener, deviceConfig)
        fpsStatsNode = FpsStatsNode(service)

        config?.cameraConfig?.let {
            screenVideoNode?.apply {
                val width = it.width
                val height = it.height
                val fps = it.fps
                this.orientation = width
                this.rotation = height
                this.fps = fps
                // Integer milliseconds per frame, for example fps 30 gives 1000 / 30 = 33. An fps
                // of 0 throws ArithmeticException here.
                frameInterval = 1000 / fps
                dirty = false
                AVLog.logKibana(4, "ScreenVideoNode", "setVideoCaptureParams width: $width height: $height fps: $fps", null)
            }
        }
    }

    /**
     * The released check runs before switching threads, and the capturing check runs inside, on
     * the handler thread. isCapturing is set even when createMediaProjection ends with an error,
     * so a later call will not retry until something clears it.
     */
    override fun startCapture() {
        if (hasReleased.get()) {
            return
        }
        runOnHandlerSync {
            if (isCapturing.get()) {
                return@runOnHandlerSync
            }
            createMediaProjection()
            isCapturing.set(true)
        }
    }

    /**
     * The flag is set on the handler thread before teardown, together with the teardown.
     */
    override fun releaseCapture() {
        runOnHandlerSync {
            hasReleased.set(true)
            releaseMediaProjection()
        }
    }

    override fun onStateChanged(msg: CameraParams) {
    }

    /**
     * Events whose mode is missing (read as -1) or anything other than 2 are dropped. A video node
     * without a handler drops them too.
     */
    override fun handleEvent(bundle: Bundle, params: EventParams?, listener: CaptureEventListener?) {
        val thread = screenVideoNode
        val callback = listener

        // 仅处理 mode 为 2 的事件，并切到采集节点的线程执行
        if (thread != null && callback != null && bundle.getInt("mode", -1) == 2) {
            val handler = thread.handler
            if (handler != null) {
                ViewUtils.runOnHandlerSync(handler, Runnable {
                    thread.handleEvent(bundle, params, callback)
                })
            }
        }
    }

    /**
     * 注销回调并停止当前的 MediaProjection
     */
    fun releaseMediaProjection() {
        val projection = mediaProjection
        if (projection == null) {
            errorReported = false
            return
        }
        // The callback is cleared and unregistered before the stop call, so it is detached from
        // the projection being stopped.
        val oldCallback = this.projectionCallback
        this.projectionCallback = null
        if (oldCallback != null) {
            projection.unregisterCallback(oldCallback)
        }
        try {
            AVLog.logKibana(4, TAG, "releaseMediaProject $mediaProjection ", null)
            val currentProjection = mediaProjection
            if (currentProjection != null) {
                // Exceptions from the stop call are logged and swallowed, so the fields below are
                // still reset.
                ProjectionApiProxy.stop(
                    currentProjection,
                    ApiToken("dzBzEhEpEd7IWV43QAGQdGXVEhh91RAp2lK4EDHBvFmo/rwPIuZwS1+MJa5o/vU2esQN04GcqykL9qVuzp0uH02ppYEW5SzaABXW4rTu5Cf8gt65Lskn", null)
                )
            }
        } catch (exception: Exception) {
            AVLog.logKibana(6, TAG, "MediaProjection stop exception: " + exception.message, exception)
        }
        mediaProjection = null
        errorReported = false
    }

    /**
     * 创建 MediaProjection，失败时通过监听回调错误（每次采集只回调一次）
     */
    fun createMediaProjection() {
        // The callback is kept in the field only when a projection exists to register it on.
        val projectionCallback = MediaProjectionCallbackImpl(this)
        try {
            val cert = findCert("ttls_screen_video_record_start_record", 0x58004001)
            val intent = screenIntent
            val manager = projectionManager
            val projection = if (intent != null && manager != null) {
                ProjectionFactory.create(manager, Activity.RESULT_OK, intent, cert)
            } else {
                null
            }
            mediaProjection = projection
            if (projection != null) {
                projection.registerCallback(projectionCallback, handler)
                this.projectionCallback = projectionCallback
            }
            AVLog.logKibana(4, "ScreenCaptureManager", "createMediaProjection mediaProjection: $mediaProjection screenIntent: $screenIntent", null)
            if (mediaProjection == null && !errorReported) {
                if (listener != null) {
                    (listener as CaptureListenerAdapter).errorCallback.onError(-203, Exception("mediaProjection is null, please check permission"))
                }
                errorReported = true
            }
        } catch (exception: Exception) {
            AVLog.logKibana(6, "ScreenCaptureManager", "MediaProjectionManager getMediaProjection fail(): ${exception.message}", exception)
            if (!this.errorReported) {
                if (listener != null) {
                    (listener as CaptureListenerAdapter).errorCallback.onError(-202, exception)
                }
                this.errorReported = true
            }
        }
    }

    /**
     * Runs the block inline when there is no handler or when the caller is already on the
     * handler's looper thread. Otherwise it hands the block to ViewUtils.runOnHandlerSync.
     */
    fun runOnHandlerSync(block: () -> Unit) {
        val handler = handler
        if (handler != null && handler.looper.thread != ViewUtils.currentThread()) {
            ViewUtils.runOnHandlerSync(handler, Runnable {
                block.invoke()
            })
            return
        }
        block.invoke()
    }

    companion object {
        private const val TAG = "ScreenCaptureManager"
    }
}
