/*
 * Wraps the sticker store's similar-sticker request in a trace section and returns its list
 * unchanged on success.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

/**
 * Fetches similar stickers from the sticker store; any failure yields an empty list.
 */
suspend fun similarStickerFetchCoroutine(count: Int?, sinceId: Long?, keyword: String?, stickerId: String?, market: String?): List<StickerItem> {
    TraceLogger.begin("UnifiedStickerDetailViewModel@de60.buildSimilarData\$grid\$2")
    // A null count makes count!! throw inside runCatching, so it also yields the empty list
    // instead of propagating.
    val result = runCatching {
        IMStickerApi.Companion.getInstance()
                .imStickerStoreService.fetchSimilarStickers(count!!, sinceId, keyword, stickerId, market)
    }.getOrDefault(emptyList())
    TraceLogger.end("UnifiedStickerDetailViewModel@de60.buildSimilarData\$grid\$2")
    return result
}
