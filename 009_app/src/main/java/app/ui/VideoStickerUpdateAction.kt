/*
 * Replaces the list entry for a video sticker with a new item built from the given sticker and the
 * view model's current label, leaving every other entry untouched.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.videosticker.viewmodel.VideoStickerContentViewModel

class VideoStickerUpdateAction(
    val sticker: VideoSticker,
    val model: VideoStickerContentViewModel
) : Function1<ListUiState, Unit> {

    override fun invoke(it: ListUiState) {
        it.content.items?.let { items ->
            for ((index, item) in items.withIndex()) {
                // Entries are matched by videoStickerId, and each entry checked is cast to
                // StickerItem5. Only the first match is replaced; with null items or no match,
                // nothing changes.
                if ((item as StickerItem5).sticker.videoStickerId == sticker.videoStickerId) {
                    model.listSetItemAt(
                        index,
                        StickerItem5(
                            sticker = sticker,
                            element = model.currentState()?.label
                        )
                    )
                    break
                }
            }
        }
    }
}
