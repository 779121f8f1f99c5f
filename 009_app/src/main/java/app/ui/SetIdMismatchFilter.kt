/*
 * Keeps a sticker unless its stickerBase id, as a string, equals the chunk's stickerId. For
 * example, stickerId "42" with id 42 gives false, while a null stickerId, base or id gives true.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerBase
import com.ss.android.ugc.aweme.im.common.model.StickerItem

class SETIDMISMATCHFILTER(val chunk: SimilarStickersChunk) : (StickerItem) -> Boolean {

    public override fun invoke(stickerItem: StickerItem): Boolean {
        val message: String? = chunk.params.stickerId
        var data: String? = null
        val stickerBase: StickerBase? = stickerItem.stickerBase
        if (stickerBase != null) {
            val setId: Long? = stickerBase.id
            if (setId != null) {
                data = setId.toString()
            }
        }
        return (message == null || data == null || data != message)
    }
}
