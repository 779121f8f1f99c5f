/*
 * Builds a suspend block that collects the view model's editStickerScene flow with a
 * ChunkMountCollector built from the active chunk holder and the listener.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.UnifiedStickerDetailViewModel
import kotlinx.coroutines.CoroutineScope

fun chunkMount(
    sessionState: UnifiedStickerDetailViewModel,
    activeChunk: ValueHolder<ContentChunk>,
    listener: ChunkListener
): suspend CoroutineScope.() -> Unit = {
    TraceLogger.enter("UnifiedStickerDetailContentView@f81c.mountChunks\$1")
    // Collecting never completes normally
    sessionState.editStickerScene.collect(ChunkMountCollector(activeChunk, listener))
}
