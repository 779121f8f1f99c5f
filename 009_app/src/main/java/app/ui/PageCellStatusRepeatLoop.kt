package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.AISelfStickerPageCell

/**
 * Collects the AI sticker status each time the cell is resumed.
 */
internal suspend fun repeatPageCellStatus(cell: AISelfStickerPageCell) {
    TraceLogger.beginSection("AISelfStickerPageCell@d323.onItemViewCreated\$10")
    // Starts collecting on each resume and cancels below RESUMED; returns only once the lifecycle
    // is destroyed.
    cell.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectPageCellStatus(cell)
    }
    TraceLogger.endSection("AISelfStickerPageCell@d323.onItemViewCreated\$10")
}
