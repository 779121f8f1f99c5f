/*
 * On selection, gives click feedback through the context first and then passes the sticker to the
 * listener. The bounds argument is ignored.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import com.ss.android.ugc.aweme.im.common.model.StickerItem

class StickerItemSelectHandler(
    val context: Context,
    val listener: (StickerItem) -> Unit
) : Function2<StickerItem, Rect?, Unit> {

    override fun invoke(sticker: StickerItem, bounds: Rect?) {
        ClickFeedback.perform(context)
        listener(sticker)
    }
}
