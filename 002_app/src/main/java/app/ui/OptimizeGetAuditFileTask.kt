/*
 * Awaits a deferred bitmap, shrinks it to at most the first configured width with its aspect ratio
 * kept, and passes it with the path from a shared reference to AuditUploader.upload, returning
 * that result. A null bitmap clears the shared path instead.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.common.utility.BitmapUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import photoprocessor.AuditUploader

class OptimizeGetAuditFileTask(
    private val deferredBitmap: Deferred<Pair<Bitmap?, Long?>>,
    private val processor: AuditUploader,
    private val outputPath: Ref.ObjectRef<String?>
) {
    suspend fun run(): Any? {
        TraceLogger.begin("OptimizeTakePhotoProcessor@e73a.onProcess\$2\$getAuditFileTask\$1")

        val pair = deferredBitmap.await()
        val bitmap = pair.first

        val result = if (bitmap == null) {
            outputPath.element = null
            null
        } else {
            val maxSize = ImageSizeConfig.sizes[0]
            var outWidth = bitmap.width
            var outHeight = bitmap.height
            if (maxSize < outWidth) {
                outWidth = maxSize
                // Example: 3000x4000 with a limit of 1080 gives 1080x1440; narrower bitmaps keep
                // their size.
                outHeight = (maxSize * (1.0 * bitmap.height / bitmap.width)).toInt()
            }

            val resized = BitmapUtils.resizeBitmap(bitmap, outWidth, outHeight)
            // A bitmap with no path set throws here rather than skipping the upload.
            val path = outputPath.element ?: throw IllegalArgumentException("Required value was null.")
            AuditUploader.upload(resized, path)
        }

        TraceLogger.end("OptimizeTakePhotoProcessor@e73a.onProcess\$2\$getAuditFileTask\$1")
        return result
    }
}
