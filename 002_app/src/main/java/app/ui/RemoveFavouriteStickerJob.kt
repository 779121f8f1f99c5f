/*
 * Suspendable job for one favourite removal: run() emits a Remove update carrying only the sticker
 * id into the repository's favouriteStickerUpdates, inside a trace section.
 */
package app.ui

/**
 * BasicStickerRepository 方法：removeFavouriteSticker
 */
internal class RemoveFavouriteStickerJob(
    private val repository: BasicStickerRepository,
    private val stickerId: String,
) {
    suspend fun run() {
        TraceLogger.beginSection("BasicStickerRepository@45d8.removeFavouriteSticker\$1")
        repository.favouriteStickerUpdates.emit(Remove(stickerId))
        TraceLogger.endSection("BasicStickerRepository@45d8.removeFavouriteSticker\$1")
    }
}
