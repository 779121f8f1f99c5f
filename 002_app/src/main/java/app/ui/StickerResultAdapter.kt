/*
 * Delivers sticker results on the main thread to a three-argument callback. An error gives the
 * code, a null id and an empty list. A success gives the JSON, the sticker id and the sub-sticker
 * ids, all as strings.
 */
package app.ui

import com.bytedance.android.livesdk.model.RoomSticker
import kotlin.Unit

class StickerResultAdapter(
    private val callback: Function3<String?, String?, List<String>, Unit>
) : EffectCallback<RoomSticker> {

    override fun onError(errorCode: String?) {
        ViewUtils4.runOnMainThread {
            callback(errorCode, null, emptyList())
        }
    }

    override fun onSuccess(result: RoomSticker?, jsonData: String?) {
        ViewUtils4.runOnMainThread {
            callback(
                jsonData,
                result?.stickerId?.toString(),
                result?.subStickers?.map { it.toString() } ?: emptyList()
            )
        }
    }
}
