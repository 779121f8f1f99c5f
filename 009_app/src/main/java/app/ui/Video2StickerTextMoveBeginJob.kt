/*
 * After a 100 ms pause, hides everything around the text sticker once a move begins: the panel's
 * mask, the sticker listener and the slot API, and then sets the component's visibility to 8. Each
 * part is skipped when its getter returns null, and trace begin and end calls bracket the work.
 */
package app.ui

import kotlinx.coroutines.delay

class Video2StickerTextMoveBeginJob(private val textComponent: Video2StickerTextComponent) {

    suspend fun invoke() {
        TraceLogger.begin("Video2StickerTextComponent@98a7.getStickerEventListener\$1\$onMoveBegin\$1")
        // Only after this pause are the panel, the listener and the slot looked up, so they are
        // read in their state 100 ms later.
        delay(100L)
        val iStickerPanel = textComponent.asTarget()
        if (iStickerPanel != null) {
            iStickerPanel.setMaskVisible(false)
        }
        val stickerListener = textComponent.getStickerListener()
        if (stickerListener != null) {
            stickerListener.hide()
        }
        val slotApi = textComponent.getSlotApi()
        if (slotApi != null) {
            slotApi.hide()
        }
        textComponent.setVisibility(8)
        TraceLogger.end("Video2StickerTextComponent@98a7.getStickerEventListener\$1\$onMoveBegin\$1")
    }
}
