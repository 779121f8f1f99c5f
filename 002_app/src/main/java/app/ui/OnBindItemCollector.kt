/*
 * Looks up the sticker flow for one set id through a service cached on the cell, then collects it
 * with a collector built from the listener and the presenter; the suspending call lasts as long as
 * that collection runs.
 */
package app.ui

import Y.AgS205S0200000_21_I1
import com.ss.android.ugc.aweme.im.sticker.basic.panel.BasicSetStickerPageCell
import kotlinx.coroutines.flow.SharedFlow

internal class OnBindItemCollector(
    private val cell: BasicSetStickerPageCell,
    private val setId: Long,
    private val target: EmojiPanelPresenter,
    private val listener: SetStickerPageItem,
) {
    suspend fun collectStickers() {
        // A null flow ends the call without collecting anything.
        val setStickersFlow = createSetStickersFlow() ?: return
        setStickersFlow.collect(AgS205S0200000_21_I1(listener, target, 14))
    }

    private fun createSetStickersFlow(): SharedFlow<*>? {
        // The cell's service is resolved lazily with double-checked locking on the cell.
        val service = cell.setStickerService ?: synchronized(cell) {
            cell.setStickerService
                ?: (ServiceLocator.getService() as SetStickerService).also { cell.setStickerService = it }
        }
        return service.getSetStickersFlow(setId)
    }
}
