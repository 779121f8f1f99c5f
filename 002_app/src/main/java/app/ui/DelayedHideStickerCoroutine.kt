/*
 * Suspends for 100 ms, then hides the sticker editor if one exists, with the wait wrapped in trace
 * begin and end markers.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun StickerEditorFragment.hideStickerEditorAfterDelay() {
    TraceLogger.begin("CommentImageEditStickerTextComponent@2376.getStickerEventListener\$1\$onMoveBegin\$1")
    delay(100)
    stickerEditor?.hide()
    TraceLogger.end("CommentImageEditStickerTextComponent@2376.getStickerEventListener\$1\$onMoveBegin\$1")
}
