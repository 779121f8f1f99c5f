/*
 * Suspendable job that emits the chosen StickerSetInfo into the repository's useStickerSetEvents,
 * inside a trace section, so collectors of that stream learn which set was used.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo

/**
 * BasicStickerRepository 方法：useStickerSet
 */
internal class UseStickerSetJob(
    private val repository: BasicStickerRepository,
    private val stickerSetInfo: StickerSetInfo,
) {
    suspend fun run() {
        TraceLogger.beginSection("BasicStickerRepository@45d8.useStickerSet\$1")
        repository.useStickerSetEvents.emit(stickerSetInfo)
        TraceLogger.endSection("BasicStickerRepository@45d8.useStickerSet\$1")
    }
}
