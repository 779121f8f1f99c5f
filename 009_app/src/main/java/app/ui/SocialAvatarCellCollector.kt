/*
 * Opens a trace section and then collects the cell's stickerPanelState, sending each value to a
 * SocialAvatarCellFlowCollector built on the cell.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.SocialAvatarStickersPageCell

suspend fun socialAvatarCellCollector(cell: SocialAvatarStickersPageCell) {
    TraceLogger.begin("SocialAvatarStickersPageCell@6f94.onItemViewCreated\$9")
    val panelState = cell.stickerPanelState
    panelState.collect(SocialAvatarCellFlowCollector(cell))
}
