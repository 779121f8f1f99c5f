/*
 * Stores a sticker through the view's sticker store service, inside a trace section.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

suspend fun gifFavouriteCoroutine(
    view: View,
    stickerId: String?,
    index: Int,
) {
    TraceLogger.begin("GifCardProtocolKt@f0b4.buildGifFavouriteAction\$1\$1")
    // Passes 0L as the chat id, an Unknown create scene and a null variant, unlike the
    // template-driven favourite actions in this package.
    IMStickerApi.getStickerApi(view).imStickerStoreService.storeSticker(
        "chat",
        "reaction_view_store_button",
        view,
        0L,
        stickerId,
        index,
        null,
        null,
        null,
        false,
        StickerCreateScene.StickerCreateScene_Unknown.value,
        null,
        null,
        SearchScope.TOP,
        false
    )
    TraceLogger.end("GifCardProtocolKt@f0b4.buildGifFavouriteAction\$1\$1")
}
