/*
 * Loads the similar-sticker grid for the given id, keyword and source id through
 * SimilarStickerGridLoader, inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

internal suspend fun similarDataGridCoroutine(id: Long?, keyword: String, sourceId: String): List<StickerItem> {
    TraceLogger.begin("UnifiedStickerDetailViewModel@de60.buildSimilarData\$grid\$1")
    val result = SimilarStickerGridLoader(id, keyword, sourceId).load()
    TraceLogger.end("UnifiedStickerDetailViewModel@de60.buildSimilarData\$grid\$1")
    return result
}
