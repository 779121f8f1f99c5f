package app.ui

import com.ss.android.ugc.aweme.im.ai.canvas.api.IIMAiCanvasService

/** Forwards the canvas preview updates of [sessionId] to [previewUpdater]. */
internal suspend fun IIMAiCanvasService.collectCanvasPreview(
    sessionId: String,
    previewUpdater: ChatListCanvasInboxPreviewUpdater,
    pageKey: PageKey,
) {
    // Suspends until the flow ends or the caller is cancelled, forwarding each ID in order.
    getCanvasPreviewFlow(sessionId).collect { previewId ->
        previewUpdater.onCanvasPreviewId(sessionId, previewId, pageKey)
    }
}
