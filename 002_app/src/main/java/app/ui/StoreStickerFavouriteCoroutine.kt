/*
 * Stores the sticker carried by a chat message through the view's sticker store service, taking
 * the create scene and variant from the message's StickerTemplate when one is found.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

suspend fun storeStickerFavouriteCoroutine(
    view: View,
    chatId: Long?,
    messageContent: ChatMessage2,
    sessionKey: String?,
    position: Int,
    extraText: String?,
) {
    TraceLogger.begin("StoreStickerCardProtocolKt@a8a3.buildStoreStickerFavouriteAction\$1\$1")
    val imStickerStoreService = IMStickerApi.getStickerApi(view).imStickerStoreService
    // A null chatId becomes 0L; if TemplateExtractor finds no StickerTemplate, the create scene
    // and variant fall back to their Unknown values. The extraction runs once for each of the two
    // fields.
    imStickerStoreService.storeSticker(
        "chat",
        "reaction_view_store_button",
        view,
        chatId ?: 0L,
        sessionKey,
        position,
        extraText,
        null,
        null,
        false,
        TemplateExtractor.extract(messageContent, StickerTemplate::class.java)?.stickerCreateScene
            ?: StickerCreateScene.StickerCreateScene_Unknown.value,
        TemplateExtractor.extract(messageContent, StickerTemplate::class.java)?.stickerVariant
            ?: StickerVariantType.StickerVariant_Unknown.value,
        null,
        SearchScope.TOP,
        false
    )
    TraceLogger.end("StoreStickerCardProtocolKt@a8a3.buildStoreStickerFavouriteAction\$1\$1")
}
