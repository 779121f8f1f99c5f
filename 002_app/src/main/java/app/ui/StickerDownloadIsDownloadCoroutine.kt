/*
 * Asks DraftMenuHelper whether the given sticker models are downloaded, and wraps that call in
 * begin and end trace marks that use the same tag.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel

/**
 * ClickDraftHelper — 贴纸下载状态查询测速埋点。
 */
suspend fun StickerDownloadIsDownloadCoroutine(
    helper: DraftMenuHelper,
    stickerModels: List<StickerItemModel>,
): Any? {
    TraceLogger.begin("ClickDraftHelper@c135.updateSticker\$isDownload\$1")
    return DraftMenuHelper.isDownload(helper, stickerModels).also {
        TraceLogger.end("ClickDraftHelper@c135.updateSticker\$isDownload\$1")
    }
}
