/*
 * Suspendable job for one favourite addition: run() wraps the sticker in an Add update and emits
 * it into the repository's favouriteStickerUpdates, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

/**
 * BasicStickerRepository 方法：addFavouriteSticker
 */
internal class AddFavouriteStickerJob(
    private val repository: BasicStickerRepository,
    private val sticker: StickerItem,
) {
    suspend fun run() {
        TraceLogger.beginSection("BasicStickerRepository@45d8.addFavouriteSticker\$1")
        repository.favouriteStickerUpdates.emit(Add(sticker))
        TraceLogger.endSection("BasicStickerRepository@45d8.addFavouriteSticker\$1")
    }
}
