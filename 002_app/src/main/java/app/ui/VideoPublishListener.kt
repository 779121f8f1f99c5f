/*
 * Forwards video upload events for one creation to DMPublishManager. Success passes the
 * UploadResponse to that creation's callbacks, and failure passes the error code and exception.
 * Both then remove its creation state and CreationKeva entry. There is no completion callback.
 * Progress becomes a page event unless the creation is cancelled.
 */
package app.ui

import com.ss.android.ugc.aweme.creation.publisher.DMPublishManager
import kotlin.jvm.internal.AwS112S0101000_29_I1
import kotlin.jvm.internal.AwS563S0100000_29_I1

/**
 * 视频上传监听器：进度写入发布页面状态，成功或失败时通知该创作的回调并清理状态。
 */
class VideoPublishListener(
    val creationId: String
) : MediaUploadCallback {

    override fun onSuccess(result: Any) {
        // Throws ClassCastException if the result is not an UploadResponse.
        val response: UploadResponse = result as UploadResponse
        DMPublishManager.forEachCallbackOfType(
            creationId,
            AwS563S0100000_29_I1(response, 48)
        )
        DMPublishManager.removeCreationState(creationId)
        CreationKeva.remove(creationId)
    }

    override fun onProgress(progress: Int) {
        // Cancelled creations receive no further progress events.
        if (DMPublishManager.cancelledIds.contains(creationId)) {
            return
        }
        DMPublishManager.dispatchPageEvent(
            PageEvents.withProgress(DMPublishManager.getPageCache(), creationId, null, progress, 2),
            creationId
        )
    }

    override fun onFailure(errorCode: Int, throwable: Exception) {
        DMPublishManager.forEachCallback(creationId, AwS112S0101000_29_I1(throwable, errorCode, 3))
        DMPublishManager.removeCreationState(creationId)
        CreationKeva.remove(creationId)
    }
}
