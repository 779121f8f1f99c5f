/*
 * Stores a sticker from a message through the view's sticker store service, inside a trace
 * section, reading the create scene and variant from the message's StickerTemplate.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

suspend fun storyStickerFavouriteCoroutine(
    view: View,
    chatId: Long?,
    messageContent: ChatMessage2,
    sessionKey: String?,
    position: Int,
    extraText: String?,
) {
    TraceLogger.begin("StoryReactionProtocolKt@148c.buildStoreStickerFavouriteAction\$1\$1")
    val imStickerStoreService = IMStickerApi.getStickerApi(view).imStickerStoreService
    // A null chatId becomes 0L; without a StickerTemplate the create scene falls back to Unknown,
    // while the variant falls back to the literal 0 rather than a named constant.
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
        TemplateExtractor.extract(messageContent, StickerTemplate::class.java)?.stickerVariant ?: 0,
        null,
        SearchScope.TOP,
        false
    )
    TraceLogger.end("StoryReactionProtocolKt@148c.buildStoreStickerFavouriteAction\$1\$1")
}
