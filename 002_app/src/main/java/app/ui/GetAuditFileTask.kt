/*
 * Awaits an optional deferred bitmap, shrinks it to at most the first configured width with its
 * aspect ratio kept, and saves it to the path held in a shared reference, returning the save's
 * result. When no bitmap arrives, it clears that reference and returns null.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.common.utility.BitmapUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred

class GetAuditFileTask(
    private val deferredBitmap: Deferred<Pair<Bitmap, Long>?>?,
    private val outputPath: Ref.ObjectRef<String?>,
    private val processor: EditorHost5
) {
    suspend fun run(): Any? {
        TraceLogger.begin("PhotoProcessor@9c21.enterEditPageAfterImageCapture\$getAuditFileTask\$1")

        // A null deferred and a null awaited pair both fall back to a pair of nulls, so the
        // missing-bitmap branch covers either case.
        val pair = deferredBitmap?.await() ?: Pair<Bitmap?, Long?>(null, null)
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
                // Example: a 4000x3000 bitmap with a limit of 1080 becomes 1080x810.
                outHeight = (maxSize * (1.0 * bitmap.height / bitmap.width)).toInt()
            }

            val resized = BitmapUtils.resizeBitmap(bitmap, outWidth, outHeight)
            outputPath.element?.let { path ->
                EditorHost5.saveImage(resized, path)
            }
        }

        TraceLogger.end("PhotoProcessor@9c21.enterEditPageAfterImageCapture\$getAuditFileTask\$1")
        return result
    }
}
