package app.ui

import android.graphics.Bitmap
import android.hardware.Camera
import com.ss.android.ugc.aweme.veritas.veritas.fragment.selfie.scan.VeritasSelfieScanFragment
import kotlin.jvm.internal.Ref

/** What a sheet's button did: confirmed, reset the page, or dismissed the sheet. */
class ActionFlag {
    @JvmField
    var confirmed = false

    @JvmField
    var reset = false

    @JvmField
    var dismiss = false
}

/** The selfie camera: its preview and the camera itself, let go on release. */
class SelfieCameraHelper(private val camera: Camera) {
    fun start() = camera.startPreview()

    fun stop() = runCatching { camera.stopPreview() }

    fun release() = runCatching { camera.release() }
}

/** Shows the processed selfie (the camera's picture when processing failed) and keeps it. */
fun selfieRotateCapture(processed: Ref.ObjectRef<Any?>, fragment: VeritasSelfieScanFragment, captureResult: CaptureResult2) {
    val picture = processed.element as? Bitmap ?: captureResult.bitmap
    fragment.frames.add(picture)
    fragment.previewImage?.setImageBitmap(picture)
}

/** Uploads the kept selfie to the verification server and keeps its key. */
fun selfieProcess(captureResult: CaptureResult2, fragment: VeritasSelfieScanFragment) {
    val picture = fragment.frames.lastOrNull() ?: return
    uploadPicture(fragment.routeArg?.token.orEmpty(), "selfie", picture)?.let { synchronized(fragment.results) { fragment.results.addAll(it) } }
}
