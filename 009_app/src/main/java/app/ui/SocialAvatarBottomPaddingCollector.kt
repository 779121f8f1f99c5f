/*
 * Opens a trace section, then collects the padding state from the social avatar cell's
 * bottomPaddingLazy into a SocialAvatarBottomPaddingFlowCollector that keeps a reference to the
 * cell.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.SocialAvatarStickersPageCell

suspend fun socialAvatarBottomPaddingCollector(cell: SocialAvatarStickersPageCell) {
    TraceLogger.begin("SocialAvatarStickersPageCell@6f94.onItemViewCreated\$3")
    val lazy = cell.bottomPaddingLazy
    val paddingFlow = lazy.value.paddingState
    paddingFlow.collect(SocialAvatarBottomPaddingFlowCollector(cell))
}
