/*
 * Waits for a video publish and notifies it, inside a trace section, then marks the creation's
 * performance tracker as started, not retried and successful. If an Exception escapes, it builds a
 * chat publish model from the context and content. It publishes through publishAndCallback with
 * the extras but no callback, then marks the tracker as not retried and failed.
 */
package app.ui

import com.ss.android.ugc.aweme.creation.publisher.DMPublishManager
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext

/**
 * 视频发布协程：等待发布并记录结果，异常时走失败发布流程。
 */
suspend fun publishVideoCoroutine(
    str: String,
    baseShortVideoContext: BaseShortVideoContext,
    content: String,
    extras: Map<String, String>
) {
    TraceLogger.begin("DMPublishManager@fba1.publishVideo\$1")
    try {
        // Any exception here, or in the success recording below, sends control to the catch path.
        DMPublishManager.awaitAndNotifyPublish(str, baseShortVideoContext)
        val exposureStatusMonitor2 = ChatRuntime.instance.getCreationService().getUploadPerformanceMonitor()
        exposureStatusMonitor2.getTracker(baseShortVideoContext.creationId).also { mediaPublishMonitor ->
            mediaPublishMonitor.start()
            mediaPublishMonitor.setRetry(false)
            mediaPublishMonitor.setSuccess(true)
        }
    } catch (e: Exception) {
        val publishModel = DMPublishManager.buildChatPublishModel(baseShortVideoContext, content)
        val creationId = baseShortVideoContext.creationId
        // No callback is passed here, unlike the photo fallback.
        DMPublishManager.publishAndCallback(
            str,
            publishModel,
            creationId,
            false,
            extraParams = extras
        )
        val exposureStatusMonitor2 = ChatRuntime.instance.getCreationService().getUploadPerformanceMonitor()
        exposureStatusMonitor2.getTracker(baseShortVideoContext.creationId).also { mediaPublishMonitor ->
            mediaPublishMonitor.setRetry(false)
            mediaPublishMonitor.setSuccess(false)
        }
    }
    // Reached after either branch finishes normally.
    TraceLogger.end("DMPublishManager@fba1.publishVideo\$1")
}
