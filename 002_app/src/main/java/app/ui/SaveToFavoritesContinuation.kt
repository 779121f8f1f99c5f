/*
 * Adds a canvas card's sticker to favorites through the IM sticker store, inside a trace section.
 * The sticker source is passed as 2 only for GENERATE_AI_LIVE actions and as null for every other
 * action type.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

internal class SaveToFavoritesContinuation(
    private val card: TaskCardItem,
    private val holder: ShareActionDispatcher,
    private val actionType: IntentType,
) {
    suspend fun saveToFavorites() {
        TLM.beginSection("DmCanvasCardActionExecutor@3dc9.saveToFavorites\$1")
        try {
            // Without sticker metadata nothing is saved, yet the finally block still clears the
            // flag and closes the trace section.
            val metadata = card.stickerMetadata ?: return
            IMStickerApi.get(holder.container)
                .imStickerStoreService
                .addSticker(
                    "lui_creation_page",
                    "generation_card",
                    holder.container,
                    metadata.stickerId,
                    null,
                    metadata.index,
                    null,
                    null,
                    null,
                    false,
                    StickerSourceType.CANVAS.source,
                    2.takeIf { actionType == IntentType.GENERATE_AI_LIVE },
                    null,
                    SearchScope.TOP,
                    false,
                )
        } finally {
            // Cleared whether addSticker succeeds, throws or is skipped, so a new save can start.
            holder.saveInProgress = false
            TLM.endSection("DmCanvasCardActionExecutor@3dc9.saveToFavorites\$1")
        }
    }
}
