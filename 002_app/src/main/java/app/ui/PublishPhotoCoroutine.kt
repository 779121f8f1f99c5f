/*
 * Waits for a photo publish bound to the given callback, inside a trace section, then marks the
 * creation's performance tracker as started, not retried and successful. If an Exception escapes,
 * it builds a publish model from the context and booleanValue. It publishes through
 * publishAndCallback with the same callback and extras, then marks the tracker as not retried and
 * failed.
 */
package app.ui

import com.ss.android.ugc.aweme.creation.publisher.DMPublishManager
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext

/**
 * 图片发布协程：等待发布并记录结果，异常时走失败发布流程。
 */
suspend fun publishPhotoCoroutine(
    str: String,
    baseShortVideoContext: BaseShortVideoContext,
    block: ((PublishResult, PublishStatus) -> Unit)?,
    booleanValue: Boolean,
    extras: Map<String, String>
) {
    TraceLogger.begin("DMPublishManager@fba1.publishPhoto\$1")
    try {
        // Any exception here, or in the success recording below, sends control to the catch path.
        DMPublishManager.awaitAndBindCallback(str, baseShortVideoContext, block)
        val exposureStatusMonitor = ChatRuntime.instance.getCreationService().getUploadPerformanceMonitor()
        // start() is called only on the success path.
        exposureStatusMonitor.getTracker(baseShortVideoContext.creationId).also { mediaPublishMonitor ->
            mediaPublishMonitor.start()
            mediaPublishMonitor.setRetry(false)
            mediaPublishMonitor.setSuccess(true)
        }
    } catch (e: Exception) {
        val publishModel = DMPublishManager.buildPublishModel(baseShortVideoContext, booleanValue)
        val creationId = baseShortVideoContext.creationId
        // The fallback reuses the original callback, so the caller can still receive a result
        // after the failure.
        DMPublishManager.publishAndCallback(
            str,
            publishModel,
            creationId,
            false,
            extraParams = extras,
            callback = block
        )
        val exposureStatusMonitor = ChatRuntime.instance.getCreationService().getUploadPerformanceMonitor()
        exposureStatusMonitor.getTracker(baseShortVideoContext.creationId).also { mediaPublishMonitor ->
            mediaPublishMonitor.setRetry(false)
            mediaPublishMonitor.setSuccess(false)
        }
    }
    // Reached after either branch finishes normally, closing the section opened above.
    TraceLogger.end("DMPublishManager@fba1.publishPhoto\$1")
}
