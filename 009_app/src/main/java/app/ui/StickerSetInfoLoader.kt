/*
 * Runs component.loadStickerSet, turns its outcome into a StickerSetState and hands that to
 * updateStickerSetState on the main dispatcher.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StickerSetInfoLoader(
    private val component: StickerSetPanelComponent
) {

    suspend operator fun invoke() {
        TraceLogger.beginSection("StickerSetInfoChunk@8eb0.load$1")
        val stickerSetInfo: StickerSetState
        val sr = runCatching { component.loadStickerSet() }
        val exception = sr.exceptionOrNull()
        if (exception != null) {
            // The second argument is true only when the failure is a CronetRequestException, and
            // false for any other exception.
            stickerSetInfo = StickerSetErrorItem(component.stickerSetKey, exception is CronetRequestException)
        } else {
            // A missing result is shown as an error item as well.
            stickerSetInfo = sr.getOrNull() ?: StickerSetErrorItem(component.stickerSetKey, false)
        }
        // Only this step moves to Main, while the load above runs in the caller's own context.
        withContext(Dispatchers.Main) { component.updateStickerSetState(stickerSetInfo) }
        TraceLogger.endSection("StickerSetInfoChunk@8eb0.load$1")
    }
}
