/*
 * Waits 300 ms, then adds a sticker with a host-derived label and id through
 * EditorInfiniStickerApi, with enter and exit trace calls around the work. Apart from the editor
 * type and the trace label, it runs the same steps as AddMusicStickerAltCoroutine.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import online.lihon.tiktok.R

class AddMusicStickerCoroutine(
    private val editor: EditorInfiniStickerApi,
    private val stickerHost: StickerHost
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.enter("EditMusicStickerComponent@6f9.addSticker\$2\$1\$1\$1")

        // Short pause before the sticker is added
        delay(300L)

        val context = ActivityResolver.resolve(stickerHost)
        val musicMarker = context.getString(2131838845)
        val stickerModel: StickerModel? = stickerHost.stickerModel()
        // A null sticker model gives id 0 rather than skipping the add.
        val stickerId = stickerModel?.id ?: 0

        editor.addSticker(
            true,
            musicMarker,
            stickerId,
            StickerParams2.BOTTOM,
            52,
            R.attr.er,
            null,
            null,
            null
        )

        // This is skipped when delay or addSticker throws, including on cancellation.
        TraceLogger.exit("EditMusicStickerComponent@6f9.addSticker\$2\$1\$1\$1")
    }
}
