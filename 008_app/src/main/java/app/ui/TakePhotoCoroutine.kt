/*
 * Captures one frame from the recorder, saves it as a JPEG under filePath and reports the outcome
 * through the helper's photoCallback. A capture counts only when the frame is non-null and the
 * result code is 0. On success the callback gets the full file path and true. On a capture or save
 * failure it gets an empty string and false. If the callback is null, nothing is reported.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper
import com.ss.android.vesdk.VERecorder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class TakePhotoCoroutine(
    private val helper: EffectImgCreatorCameraHelper,
    private val filePath: String,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("EffectImgCreatorCameraHelper@1908.takePhoto\$1")
        // Suspends until the recorder delivers the captured frame and its result code.
        val result = suspendCancellableCoroutine<Pair<Bitmap?, Int>> { continuation ->
            val captureCallback = PhotoCaptureCallback(continuation)
            val recorder: VERecorder? = helper.featureEnabledCache.recorder
            if (recorder != null) {
                recorder.LJJIIZI(720, 1280, false, true, captureCallback, true)
            }
        }
        val frame = result.first
        val ret = result.second
        if (frame != null && ret == 0) {
            // The file name comes from the current time in milliseconds. The path given to the
            // callback is built from the same filePath and name, with no extension added.
            val fileName = "cke_photo_" + System.currentTimeMillis()
            val saved = BitmapFrameDecoder.save(frame, filePath, fileName, Bitmap.CompressFormat.JPEG)
            if (!saved) {
                Logger.warn("EffectImgCreatorCameraHelper", "save photo failed ret = $saved")
                val failedCallback = helper.photoCallback
                if (failedCallback != null) {
                    failedCallback.onResult("", false)
                }

                TraceLogger.end("EffectImgCreatorCameraHelper@1908.takePhoto\$1")
                return
            } else {
                val savedCallback = helper.photoCallback
                if (savedCallback != null) {
                    // For example, a filePath of "/x" yields "/x/cke_photo_" followed by the
                    // millisecond count.
                    savedCallback.onResult(filePath + File.separator + fileName, true)
                }

                TraceLogger.end("EffectImgCreatorCameraHelper@1908.takePhoto\$1")
            }
        } else {
            // This branch covers both a null frame and any non-zero result code, and the code is
            // logged.
            Logger.warn("EffectImgCreatorCameraHelper", "takePhoto failed ret = $ret")
            val failedCallback = helper.photoCallback
            if (failedCallback != null) {
                failedCallback.onResult("", false)
            }

            TraceLogger.end("EffectImgCreatorCameraHelper@1908.takePhoto\$1")
        }
    }
}
