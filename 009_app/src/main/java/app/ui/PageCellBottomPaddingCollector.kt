/*
 * Feeds each bottomPadding value from the cell's lazily resolved EmojiPanelBottomPaddingVM to a
 * PageCellBottomPaddingHandler inside a trace section, and logs any Exception raised on the way.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.emoji.emojiPageV2.EmojiPanelBottomPaddingVM
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.AISelfStickerPageCell

/**
 * Collects the emoji panel bottom padding for the page cell; errors are logged.
 */
internal suspend fun collectPageCellBottomPadding(cell: AISelfStickerPageCell) {
    TraceLogger.beginSection("AISelfStickerPageCell@d323.onItemViewCreated\$3")
    try {
        val lazy: AssemVMLazy = cell.vmLazy
        // A lazy value that is not an EmojiPanelBottomPaddingVM throws ClassCastException here, so
        // the catch logs it and no collection starts.
        val bottomPadding = (lazy.value as EmojiPanelBottomPaddingVM).bottomPadding
        bottomPadding.collect(PageCellBottomPaddingHandler(cell))
    } catch (e: Exception) {
        StringBuilderUtils.log(StringBuilderUtils.get().append("collect bot padding error: ").append(e))
    }
    TraceLogger.endSection("AISelfStickerPageCell@d323.onItemViewCreated\$3")
}
