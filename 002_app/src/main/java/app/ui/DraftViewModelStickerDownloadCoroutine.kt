/*
 * This is the same sticker download check, timed under the DraftViewModel tag, and the helper's
 * answer is returned unchanged to the caller.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel

/**
 * DraftViewModel — 贴纸下载状态查询测速埋点。
 */
suspend fun DraftViewModelStickerDownloadCoroutine(
    helper: DraftMenuHelper,
    models: List<StickerItemModel>,
): Any? {
    TraceLogger.begin("DraftViewModel@38a5.updateSticker\$isDownload\$1")
    return DraftMenuHelper.isDownload(helper, models).also {
        TraceLogger.end("DraftViewModel@38a5.updateSticker\$isDownload\$1")
    }
}
