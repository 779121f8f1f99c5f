/*
 * On each video location update, attaches the holder's listener to the player view and, when that
 * view is a TextureView, captures a frame at the reported size. From API 24 the capture is
 * scheduled on the helper with the render listener as callback. Below API 24 the bitmap is read at
 * once and handed to the same listener. The helper and the full-screen holder are stored in
 * FrameCaptureState before the location is passed on.
 */
package app.ui

import android.os.Build
import android.view.TextureView
import kotlin.jvm.functions.Function1

class VideoFrameCaptureAction(
    val holder: SearchPlayerController,
    val callback: LocationCallback?
) : Function1<VideoLocationInfo, Unit> {
    override fun invoke(loc: VideoLocationInfo) {
        holder.playerView.addOnAttachStateChangeListener(holder.attachStateListener)
        val view = holder.playerView
        if (view is TextureView) {
            val width = loc.viewWidth
            val height = loc.viewHeight

            val captureHelper = VideoFrameHelper(view, width, height)
            val render = RenderListener(holder)
            if (!captureHelper.isCapturing) {
                captureHelper.isCapturing = true
                // Resetting the counter makes a new capture run start from zero.
                captureHelper.captureCount = 0
                if (Build.VERSION.SDK_INT >= 24) {
                    captureHelper.frameCallback = render
                    captureHelper.scheduleCapture(0L)
                } else if (view.isAvailable) {
                    // Below API 24 the frame is read synchronously from the TextureView.
                    val startTime = System.currentTimeMillis()
                    val bitmap = view.getBitmap(width, height)
                    val duration = System.currentTimeMillis() - startTime
                    if (FrameCaptureDebug.enabled) {
                        val message =
                            "capture video frame bitmap success for <24, w*h:$width*$height, duration:$duration ms"
                    }
                    render.invoke(bitmap)
                }
            }
            // This is stored whether or not a capture was started.
            FrameCaptureState.captureHelper = captureHelper
        }
        FrameCaptureState.frameListener = holder.fullScreenHolder
        callback?.onLocation(loc)
    }
}
