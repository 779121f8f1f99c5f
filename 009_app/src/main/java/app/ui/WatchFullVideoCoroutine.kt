/*
 * Two IO steps run in sequence. First the cached message is fetched, but only when the repository
 * allows full-video watching. Then its video URL is read from that message. If either step
 * produces nothing, the coroutine closes the trace section and returns early; otherwise the
 * main-thread step opens the preview for that URL.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.UnifiedStickerDetailDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves the message and its video URL off the main thread, then opens the
 * fullscreen preview on the main thread.
 */
suspend fun watchFullVideoCoroutine(repository: DetailRepository, activity: Activity) {
    TraceLogger.begin("UnifiedStickerDetailDispatcher@e2c3.handleWatchFullVideo\$1")
    val ioDispatcher = Dispatchers.IO
    val message = withContext(ioDispatcher) {
        val canWatch = repository.canWatchFullVideo()
        if (!canWatch) return@withContext null
        ImMessageService.getInstance(false).chatService.getChatMessageByC2CCache(repository.conversationId, repository.messageId)
    } as com.bytedance.im.core.model.Message?
    if (message == null) {
        TraceLogger.end("UnifiedStickerDetailDispatcher@e2c3.handleWatchFullVideo\$1")
        return
    }
    val videoUrl = withContext(ioDispatcher) {
        val url = UnifiedStickerDetailDispatcher.getVideoUrl(message)
        // A null or blank URL both become null here, so the check after the block covers each
        // case; for example, a URL of only spaces ends the call.
        if (url == null || url.isBlank()) return@withContext null
        url
    } as String?
    if (videoUrl == null || videoUrl.isBlank()) {
        TraceLogger.end("UnifiedStickerDetailDispatcher@e2c3.handleWatchFullVideo\$1")
        return
    }
    val mainDispatcher = Dispatchers.Main
    withContext(mainDispatcher) {
        // A finishing or destroyed activity skips the preview, but the coroutine still reaches the
        // trace end below.
        withContext(Dispatchers.Main) { activity.isFinishing || activity.isDestroyed }
                .takeIf { it == false } ?: return@withContext Unit
        // The preview is given a freshly constructed StickerItem, not sticker data taken from the
        // message.
        IMShortVideoExternalServiceImpl.createIIMShortVideoExternalServicebyMonsterPlugin(false)
                .showFullscreenVideoPreview(activity, videoUrl, com.ss.android.ugc.aweme.im.common.model.StickerItem())
    }
    TraceLogger.end("UnifiedStickerDetailDispatcher@e2c3.handleWatchFullVideo\$1")
}
