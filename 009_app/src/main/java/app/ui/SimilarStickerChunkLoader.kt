/*
 * Loads similar stickers on the IO dispatcher through the supplied block, drops those rejected by
 * SetIdMismatchFilter, maps the rest with ListItemMapper and submits them to the chunk's
 * editStickerScene.
 */
package app.ui

import X._05uU
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SimilarStickerChunkLoader(
    private val chunk: SimilarStickersChunk,
    private val block: suspend () -> List<StickerItem>
) {

    suspend operator fun invoke() {
        TraceLogger.beginSection("SimilarStickerChunk@ddf6.load$1")
        var stickers: List<StickerItem>
        try {
            stickers = withContext(Dispatchers.IO) {
                TraceLogger.beginSection("SimilarStickerChunk@ddf6.load$1\$list$1$1")
                val loaded = block()
                TraceLogger.endSection("SimilarStickerChunk@ddf6.load$1\$list$1$1")
                loaded
            }
        } catch (_: Throwable) {
            // A failed load is treated as an empty result.
            stickers = emptyList<StickerItem>()
        }
        val items = stickers.asSequence().filter(SetIdMismatchFilter(chunk)).map(ListItemMapper(chunk)).toList()
        // When no sticker survives, for example after a failed load, this code makes no submission
        // and closes the outer trace section here instead.
        if (items.isEmpty()) {
            TraceLogger.endSection("SimilarStickerChunk@ddf6.load$1")
            return
        }
        // The submitted list starts with FeatureFlag.featureEnabledCache, followed by the mapped
        // items in their loaded order.
        val list = mutableListOf<_05uU>(FeatureFlag.featureEnabledCache)
        list.addAll(items)
        chunk.editStickerScene.submit(list, null)
        TraceLogger.endSection("SimilarStickerChunk@ddf6.load$1")
    }
}
