/*
 * Opens a trace section and sends each value of the cell's stickerStateFlow to a
 * SocialAvatarStickerStateFlowCollector tied to that cell.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.SocialAvatarStickersPageCell

suspend fun socialAvatarStickerStateCollector(cell: SocialAvatarStickersPageCell) {
    TraceLogger.begin("SocialAvatarStickersPageCell@6f94.onItemViewCreated\$14")
    cell.stickerStateFlow.collect(SocialAvatarStickerStateFlowCollector(cell))
}
