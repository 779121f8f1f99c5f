/*
 * Creates cover images inside a workspace. newCoverFile gives a timestamped .jpg in the
 * workspace's covers directory, and setRetrieverSource points a MediaMetadataRetriever at either a
 * content URI or a plain path. extractCover decodes an image source to a bitmap through
 * ImageLoader and writes it to such a file as JPEG at quality 85.
 */
package app.ui

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import kotlinx.coroutines.suspendCancellableCoroutine

object CoverExtractor {

    /**
     * Target width and height in pixels for decoded image covers, computed once from 240 dp.
     */
    @JvmField
    val coverSize = DpConverter.dpToPx(240).toInt()

    @JvmStatic
    fun newCoverFile(workspace: String): SafeFile? {
        return try {
            val path = InfoStickerService.get()
                .getToolsService()
                .pathService
                .getWorkspaceDir(
                    CreativeInfo(workspace),
                    AiChatEditorDir.AI_CHAT_EDITOR,
                    "covers",
                    true
                )
            val coverDir = SafeFile(path)
            coverDir.mkdirs()
            // The name uses the current time in milliseconds, so two calls within the same
            // millisecond get the same file; any failure resolving or creating the directory
            // returns null.
            SafeFile(coverDir, "cover_${System.currentTimeMillis()}.jpg")
        } catch (e: Exception) {
            null
        }
    }

    // Content URIs need a context; anything else is passed on as a file path.
    @JvmStatic
    fun setRetrieverSource(retriever: MediaMetadataRetriever, videoPath: String) {
        val uri = runCatching { UriProtector.parse(videoPath) }.getOrNull()
        if (uri != null && uri.scheme == "content") {
            retriever.setDataSource(AppContextHolder.getApplicationContext(), uri)
        } else {
            retriever.setDataSource(videoPath)
        }
    }

    suspend fun extractCover(workspace: String, source: String): String? {
        val bitmap = suspendCancellableCoroutine<Bitmap?> { cont ->
            val uri = runCatching { UriProtector.parse(source) }.getOrNull()
            // Only content URIs are passed through; anything else, including strings that fail to
            // parse, is treated as a local file path.
            val imageUri = if (uri?.scheme == "content") uri else Uri.fromFile(SafeFile(source))
            ImageLoader.loadUri(imageUri).apply {
                targetWidth = coverSize
                targetHeight = coverSize
                bitmapConfig = Bitmap.Config.ARGB_8888
                // Both caches are skipped so each call decodes the source afresh.
                skipMemoryCache = true
                skipDiskCache = true
                setContext(AppContextHolder.getApplicationContext())
                submit(CoverBitmapListener(source, cont))
            }
        }
        // A null bitmap, a missing cover file or a failed write each returns null instead of
        // throwing.
        bitmap ?: return null
        val coverFile = newCoverFile(workspace) ?: return null
        return try {
            SafeFileOutputStream(coverFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos)
            }
            coverFile.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
