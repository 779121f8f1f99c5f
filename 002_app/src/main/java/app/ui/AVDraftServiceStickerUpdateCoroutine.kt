/*
 * Builds a new DraftMenuHelper around the activity and asks whether the stickers are downloaded.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel

/**
 * AVDraftServiceImpl — 贴纸信息更新时的下载状态查询测速埋点。
 */
suspend fun AVDraftServiceStickerUpdateCoroutine(
    activity: HostActivity,
    stickers: List<StickerItemModel>,
): Any? {
    TraceLogger.begin("AVDraftServiceImpl@86a4.updateDraftSticker\$2\$1")
    val result = DraftMenuHelper.isDownload(DraftMenuHelper(activity), stickers)
    // The result is held until end is logged, so the trace spans only the isDownload call.
    TraceLogger.end("AVDraftServiceImpl@86a4.updateDraftSticker\$2\$1")
    return result
}
