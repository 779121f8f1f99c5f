/*
 * Adapts a RoomSticker search to StickerLookupCallback: failure reports the id as not found, while
 * success scans each group for a Sticker whose id equals stickerId and passes the outcome,
 * possibly null, to onFound.
 */
package app.ui

import com.bytedance.android.livesdk.model.RoomSticker
import com.bytedance.android.livesdk.model.Sticker

class StickerSearchCallback(
    private val callback: StickerLookupCallback<Any?>,
    private val stickerId: String
) : SearchResultListener<RoomSticker> {
    override fun onFail() {
        callback.onNotFound(stickerId)
    }

    override fun onSuccess(list: MutableList<EffectItem<RoomSticker>>) {
        var sticker: Any? = null
        var target = stickerId
        // Each group replaces the result, so only the last group's first match is kept.
        for (effect in list) {
            var match: Any? = null
            for (item in effect.items) {
                // Each item is cast to Sticker, so any other item type throws ClassCastException.
                if ((item as Sticker).id == target) {
                    match = item
                    break
                }
            }
            sticker = match
        }

        callback.onFound(sticker, stickerId)
    }
}
