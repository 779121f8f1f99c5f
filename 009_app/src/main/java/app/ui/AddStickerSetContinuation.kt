/*
 * Saves a sticker set, then refreshes stickers for just that set's id.
 */
package app.ui

import java.util.Collections

suspend fun StickersRepoImpl.addStickerSet(stickerSet: StickerSetEntity) {
    val capturedSet = stickerSet

    database.stickerSetDao().insertStickerSet(capturedSet)
    val setIds = Collections.singletonList(capturedSet.setId)
    refreshSetStickers(setIds, null)
}
