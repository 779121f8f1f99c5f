/*
 * Reporting works in two steps, like the video handler. The IO step looks up the cached message by
 * conversation and message id, but only when the repository allows reporting. The trace section
 * opened on entry is closed both on the early return and after the main-thread step.
 */
package app.ui

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves the message off the main thread, then sends the report message
 * on the main thread.
 */
suspend fun reportAsMessageCoroutine(repository: DetailRepository, activity: Activity) {
    TraceLogger.begin("UnifiedStickerDetailDispatcher@e2c3.reportAsMessage\$1")
    val ioDispatcher = Dispatchers.IO
    val message = withContext(ioDispatcher) {
        val canReport = repository.canReportAsMessage()
        if (!canReport) return@withContext null
        ImMessageService.getInstance(false).chatService.getChatMessageByC2CCache(repository.conversationId, repository.messageId)
    } as com.bytedance.im.core.model.Message?
    if (message == null) {
        TraceLogger.end("UnifiedStickerDetailDispatcher@e2c3.reportAsMessage\$1")
        return
    }
    val mainDispatcher = Dispatchers.Main
    withContext(mainDispatcher) {
        // A finishing or destroyed activity skips the send, but the coroutine still falls through
        // to close the trace section.
        withContext(Dispatchers.Main) { activity.isFinishing || activity.isDestroyed }
                .takeIf { it == false } ?: return@withContext Unit
        StickerReportImMsgBuilder.buildMessage(message, null).send()
    }
    TraceLogger.end("UnifiedStickerDetailDispatcher@e2c3.reportAsMessage\$1")
}
