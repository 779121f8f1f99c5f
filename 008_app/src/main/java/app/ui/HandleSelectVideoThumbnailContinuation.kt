/*
 * Makes a thumbnail for a picked video, saves it under a directory named after the editor session,
 * and then adds the video as a sticker on the main dispatcher. When background removal is on, the
 * thumbnail and the sticker width both use only half of the frame. After the file is written, the
 * fragment reports the addition, adds the sticker, applies the result and stores it on the view
 * model. It then notifies the active editor and handles the result. An IOException during this
 * work ends it with error logs and no sticker.
 */
package app.ui

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import com.bytedance.effectcreatormobile.ckeapi.api.album.EditMedia
import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTCreatorStickerFragment
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.ss.android.ies.ugc.cam.creator.panel.sticker.CreatorStickerFragment
import com.ss.android.ies.ugc.cam.creator.panel.sticker.CreatorStickerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

internal suspend fun handleSelectVideoThumbnailContinuation(
    media: EditMedia,
    fragment: TTCreatorStickerFragment,
    duration: Long
) {
    TraceLogger.enter("TTCreatorStickerFragment@eb94.handleSelectVideo\$1")
    try {
        Logger41.info("TTCreatorStickerFragment", "handleSelectVideo")
        val bitmap = ThumbnailUtils.createVideoThumbnail(
            media.path,
            2
        )

        // Background-removed videos keep the visible frame in the right half
        val thumbnail = if (media.isRemoveBackground && bitmap != null) {
            // The crop starts at half the width, so a 720-wide frame gives x 360 and width 360.
            Bitmap.createBitmap(bitmap, bitmap.width / 2, 0, bitmap.width / 2, bitmap.height)
        } else {
            bitmap
        }

        val session = CKEffectEditorContext.currentEditorSession()
        // With no editor session, the current time in milliseconds names the directory instead.
        val sessionId = session?.sessionId() ?: System.currentTimeMillis().toString()
        val thumbnailDir = FilePathHelper.getSubDirectory(FilePathHelper.baseDirectory, sessionId)

        LocalFile(thumbnailDir).mkdirs()

        val thumbnailPath = thumbnailDir + File.separator + System.currentTimeMillis() + ".png"
        val output = SafeFileOutputStream(LocalFile(thumbnailPath))
        // Compression is skipped when no bitmap was made, but the stream above has already opened
        // the file.
        thumbnail?.compress(Bitmap.CompressFormat.JPEG, 90, output)
        output.flush()
        output.close()
        Logger41.info("TTCreatorStickerFragment", "handleSelectVideo, make video thumbnail done")
        // The fragment and editor calls run on the main dispatcher only after the file work has
        // finished.
        withContext(Dispatchers.Main) {
            TraceLogger.enter("TTCreatorStickerFragment@eb94.handleSelectVideo\$1\$1")
            val videoPath = media.path
            fragment.reportStickerAdded(duration, videoPath, false)
            // This stays -1 when either trim bound is null; start 1000 and end 4000 give 3000.
            var durationMs = -1
            val endTime = media.videoEndTime
            if (endTime != null) {
                val startTime = media.videoStartTime
                if (startTime != null) {
                    durationMs = endTime - startTime
                }
            }

            // The width is halved to match the cropped thumbnail, so 1080 becomes 540.
            val width = if (media.isRemoveBackground) media.videoWidth / 2 else media.videoWidth
            val addVideoResult = fragment.addVideoSticker(media.path, width, media.videoHeight, thumbnailPath, durationMs.toLong(), media.isRemoveBackground, true)
            fragment.applyResult(addVideoResult)
            (fragment.getViewModel() as CreatorStickerViewModel).setStickerResult(addVideoResult)
            ActiveEditorHolder.get()?.notifyChanged(false, true)
            (fragment as CreatorStickerFragment).handleStickerResult(addVideoResult)
            TraceLogger.exit("TTCreatorStickerFragment@eb94.handleSelectVideo\$1\$1")
        }
    } catch (exception: IOException) {
        // Only IOException is caught; other exceptions propagate and skip the closing trace exit
        // below.
        Logger41.error("TTCreatorStickerFragment", "add video sticker failed")
        Logger41.error("TTCreatorStickerFragment", exception.toString())
    }
    TraceLogger.exit("TTCreatorStickerFragment@eb94.handleSelectVideo\$1")
}
