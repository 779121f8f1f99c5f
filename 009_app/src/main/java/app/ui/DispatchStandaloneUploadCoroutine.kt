/*
 * Uploads one image for a direct-message session and passes the result to a listener, unless the
 * uploader is already cancelled. The manager returns a Result-style value, and its exception picks
 * the branch: onSuccess gets the cast upload result, while onFailure gets an UploadError built
 * from the exception text with code -1. Tracing ends on both the early return and the normal path.
 */
package app.ui

import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult
import com.ss.android.ugc.aweme.creation.publish.IMediaPublishManager

/**
 * Coroutine implementation that uploads an image via the IMediaPublishManager.
 * Checks cancellation before upload, handles success/failure results.
 */
internal suspend fun dispatchStandaloneUploadCoroutine(
    uploader: DMAlbumUploader,
    manager: IMediaPublishManager,
    path: String,
    callback: MediaStateListener<UploadImageResult>
) {
    TraceLogger.begin("DMAlbumPreuploadManager@aeda.dispatchStandaloneUpload\$1")

    // --- Check cancellation ---
    if (uploader.cancelled.get()) {
        TraceLogger.end("DMAlbumPreuploadManager@aeda.dispatchStandaloneUpload\$1")
        // Neither callback runs here, so a cancelled upload produces no notification.
        return
    }

    // --- Upload DM image ---
    val sessionId = uploader.sessionId
    val imageScene = StickerScene2.PRIVATE_MEDIA.scene
    val result = manager.uploadDmImage(sessionId, path, imageScene, true)
    
    // --- Handle result ---
    val exceptionOrNull = result.exceptionOrNull()
    if (exceptionOrNull == null) {
        callback.onSuccess(result.getOrThrow() as DMUploadImageResult)
    } else {
        val error = UploadError(exceptionOrNull.toString(), -1)
        callback.onFailure(error)
    }

    TraceLogger.end("DMAlbumPreuploadManager@aeda.dispatchStandaloneUpload\$1")
}
