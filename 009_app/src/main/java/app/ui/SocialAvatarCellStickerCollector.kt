/*
 * Looks up the sticker flow for one id from the cell's data source and collects it into a
 * collector tied to the cell.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.SocialAvatarStickersPageCell

suspend fun socialAvatarCellStickerCollector(cell: SocialAvatarStickersPageCell, stickerId: String) {
    TraceLogger.begin("SocialAvatarStickersPageCell@6f94.onItemViewCreated\$12")
    val stickerFlow = cell.stickerDataSource().stickerFlow(stickerId)
    // If the data source has no flow for this id, the trace section is closed and nothing is
    // collected.
    if (stickerFlow == null) {
        TraceLogger.end("SocialAvatarStickersPageCell@6f94.onItemViewCreated\$12")
        return
    }
    stickerFlow.collect(SocialAvatarStickerFlowCollector(cell))
}
