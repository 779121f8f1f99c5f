/*
 * Forwards image upload events for one creation to DMPublishManager, keyed by creationId. Success
 * and failure both notify that creation's callbacks, then remove its creation state and its
 * CreationKeva entry. Only success also runs the optional completion callback, after that cleanup.
 * Progress becomes a page event unless the id is in cancelledIds.
 */
package app.ui

import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult
import com.ss.android.ugc.aweme.creation.publisher.DMPublishManager
import kotlin.jvm.internal.AwS112S0101000_29_I1
import kotlin.jvm.internal.AwS563S0100000_29_I1

/**
 * 图片上传监听器：
 *  - onProgress: 未取消时把上传进度写入发布页面状态；
 *  - onSuccess: 把上传结果通知给该创作的回调，清理状态后执行完成回调；
 *  - onFailure: 把错误码与异常通知给该创作的回调并清理状态。
 */
class ImagePublishListener(
    val creationId: String,
    val callback: (() -> Unit)?
) : MediaUploadCallback {

    override fun onSuccess(result: Any) {
        // Throws ClassCastException if the result is not a DMUploadImageResult.
        val uploadResult: DMUploadImageResult = result as DMUploadImageResult
        DMPublishManager.forEachCallbackOfType(
            creationId,
            AwS563S0100000_29_I1(uploadResult, 47)
        )
        DMPublishManager.removeCreationState(creationId)
        CreationKeva.remove(creationId)
        // Runs after cleanup, so the creation's state is already gone.
        this.callback?.invoke()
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
        DMPublishManager.forEachCallback(creationId, AwS112S0101000_29_I1(throwable, errorCode, 2))
        DMPublishManager.removeCreationState(creationId)
        CreationKeva.remove(creationId)
    }
}
