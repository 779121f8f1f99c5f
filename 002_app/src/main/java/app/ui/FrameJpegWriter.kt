/*
 * Turns one raw frame into a JPEG file and passes either the file path or an extraction error to
 * the callback given at construction. processFrame returns true only when it reports the path.
 */
package app.ui

import android.graphics.Bitmap
import java.nio.ByteBuffer

class FrameJpegWriter(cont: CancellableResultCallback<String>, val fileNamer: FileNamer, private val baseName: String) : FrameProcessor {

    private val callback = cont as ResultCallback<String>

    override fun processFrame(buffer: ByteBuffer?, frameWidth: Int, frameHeight: Int, pts: Int): Boolean {
        if (buffer == null) {
            CallbackDispatcher.resumeWithError(
                NleErrorCode.POSTPROC_FRAME_EXTRACTION_FAILED.toException(),
                callback)
            return false
        }
        try {
            val bitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888).apply {
                // Rewinds the buffer so pixels are copied from its start. The buffer must hold
                // width*height*4 ARGB bytes, e.g. 8,294,400 for 1920x1080.
                copyPixelsFromBuffer(buffer.apply {
                    position(0)
                })
            }
            val resultPath = fileNamer.buildPath(baseName, ".jpeg")
            BitmapCompressor.compress(100, Bitmap.CompressFormat.JPEG, bitmap, LocalFile(resultPath))
            CallbackDispatcher.resumeWithValue(resultPath, callback)
            return true
        } catch (e: IllegalArgumentException) {
            CallbackDispatcher.resumeWithError(
                NleErrorCode.POSTPROC_FRAME_EXTRACTION_FAILED.toException(e),
                callback)
            return false
        }
    }
}
