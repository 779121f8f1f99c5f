package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.util.Log
import android.widget.FrameLayout
import java.io.ByteArrayOutputStream

/** Stops a camera. */
interface CameraController {
    fun stop()
}

/** Reports a camera's failures. */
interface CameraEventReporter {
    fun reportError(reason: String)
}

/** Tags log lines of a part of the app. */
class LogHelper private constructor(private val tag: String) {
    fun log(priority: Int, message: String) = Log.println(priority, tag, message)

    companion object {
        @JvmStatic
        fun tag(tag: String) = LogHelper(tag)
    }
}

/** The capture page's camera: its preview, frozen on a taken picture, and the pictures it takes. */
class CameraPreviewView(context: Context) : FrameLayout(context), CameraController, CameraEventReporter {
    var camera: Camera? = null
        private set

    /** True while a picture is being taken. */
    @JvmField
    var capturing = false
    private var startTime = 0L

    fun open() {
        if (camera == null) camera = runCatching { Camera.open() }.getOrNull()
        startTime = System.currentTimeMillis()
    }

    fun getStartTime() = startTime

    /** Told when the pictures are to be taken with another camera, of the type it names. */
    var onSwitchCamera: ((String) -> Unit)? = null

    /** Lets go of this camera and hands the taking of pictures to the [type] camera. */
    fun switchCamera(type: String, front: Boolean, autoCapture: Boolean) {
        stop()
        onSwitchCamera?.invoke(type)
    }

    fun startPreview() {
        open()
        camera?.startPreview()
    }

    fun stopPreview() {
        camera?.stopPreview()
    }

    fun setPreviewFrozen(frozen: Boolean) {
        if (frozen) stopPreview()
    }

    /** Takes the next preview frame as a picture, then freezes the preview on it. */
    fun takeFrame(onPicture: (Bitmap) -> Unit) {
        val current = camera ?: return
        capturing = true
        current.setOneShotPreviewCallback { data, cam ->
            capturing = false
            val size = cam.parameters.previewSize
            val jpeg = ByteArrayOutputStream().also {
                YuvImage(data, ImageFormat.NV21, size.width, size.height, null).compressToJpeg(Rect(0, 0, size.width, size.height), 90, it)
            }.toByteArray()
            setPreviewFrozen(true)
            BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)?.let(onPicture)
        }
    }

    override fun stop() {
        camera?.release()
        camera = null
    }

    override fun reportError(reason: String) = VeritasTracker.report("rd_pipo_veritas_camera_error", mapOf("reason" to reason))
}
