/*
 * Produces a JPEG cover path for a media file. Blank paths give null, images go through
 * CoverExtractor.extractCover, and videos have one frame pulled with MediaMetadataRetriever and
 * written at quality 85 into a new cover file. The trace section is closed in also, after
 * whichever branch returns.
 */
package app.ui

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

suspend fun extractCoverPath(workspace: String, sourcePath: String): String? {
    MethodTracer.begin("LeanParentTask@4a7d.doCoverExtraction\$coverPath\$1")
    return when {
        sourcePath.isBlank() -> null
        MediaTypeUtils.isImage(MediaTypeUtils.getMediaType(sourcePath, null)) -> {
            CoverExtractor.extractCover(workspace, sourcePath)
        }
        else -> {
            var retriever: MediaMetadataRetriever? = null
            try {
                retriever = MediaMetadataRetriever()
                CoverExtractor.setRetrieverSource(retriever, sourcePath)
                // frameAtTime with no arguments asks the retriever for a representative frame; a
                // null frame or a missing cover file yields null.
                val frame = retriever.frameAtTime
                if (frame != null) {
                    val file = CoverExtractor.newCoverFile(workspace)
                    if (file != null) {
                        SafeFileOutputStream(file).use { fos ->
                            frame.compress(Bitmap.CompressFormat.JPEG, 85, fos)
                        }
                        frame.recycle()
                        BitmapCrashChecker.recordBitmapRecyclePoint(frame)
                        file.absolutePath
                    } else null
                } else null
            } catch (e: Exception) {
                null
            } finally {
                // Release failures are swallowed so they cannot replace the result computed above;
                // any exception earlier in the block has already become null.
                try { retriever?.release() } catch (e: Exception) {}
            }
        }
    }.also { MethodTracer.end("LeanParentTask@4a7d.doCoverExtraction\$coverPath\$1") }
}
