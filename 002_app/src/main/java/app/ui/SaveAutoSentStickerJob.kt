/*
 * Saves an auto-sent sticker to the panel through the sticker store service and reports the
 * outcome as a Result instead of throwing.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

/**
 * SaStickerFusionHostImpl 方法：saveAutoSentStickerToPanel
 */
internal class SaveAutoSentStickerJob(
    private val type: Int,
    private val sourceId: Long,
) {
    suspend fun run(): Result<Unit> {
        TraceLogger.beginSection("SaStickerFusionHostImpl@77f4.saveAutoSentStickerToPanel\$3")
        // runCatching turns any exception into a failed Result, so endSection still runs and the
        // caller decides how to handle the failure.
        val result: Result<Unit> = runCatching {
            val service = IMStickerApi.Companion.getInstance().imStickerStoreService
            service.saveToPanel(type, sourceId, true)
        }
        TraceLogger.endSection("SaStickerFusionHostImpl@77f4.saveAutoSentStickerToPanel\$3")
        return result
    }
}
