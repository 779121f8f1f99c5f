/*
 * Between breadcrumb markers, applies the sticker, clears live events on the audio model and shows
 * a countdown for countdown-type stickers.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel

internal suspend fun addLiveEventSticker1(sticker: StickerItem7<out StickerModel>?, it: AudioModelImpl, info: StickerModel){
    UhAppsBreadCrumb.begin(
        "RecordLiveEventStickerComponent@ada8.addLiveEventSticker\$1"
    )
    sticker?.applySticker(false)
    // Runs even when sticker is null.
    it.clearLiveEvents()
    (info as? LiveEventCountDownStickerModel)?.let { info -> it.showCountDown(info) }
    UhAppsBreadCrumb.end(
        "RecordLiveEventStickerComponent@ada8.addLiveEventSticker\$1"
    )
}
