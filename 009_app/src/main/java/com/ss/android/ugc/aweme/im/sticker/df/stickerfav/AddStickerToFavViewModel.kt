/*
 * Decides whether a chat message offers an add-to-favourites action, and adds its sticker when
 * asked. prepare must run first over the message list: it records the uuid of one qualifying
 * sticker message. shouldShowAddToFav then answers true for that message alone, and only if its
 * sticker passes the type filter and is not already a favourite. addToFavorites turns the message
 * into a StickerInfo and runs addToFavFlow in viewModelScope.
 */
package com.ss.android.ugc.aweme.im.sticker.df.stickerfav

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.AddToFavState
import app.ui.ChatMessage
import app.ui.MessageCast
import app.ui.MessageStatus
import app.ui.MessageUtils
import app.ui.SearchScope
import app.ui.StickerInfo
import app.ui.StickerType
import com.ss.android.ugc.aweme.im.common.experiment.IMStickerFavSenderConfig
import com.ss.android.ugc.aweme.im.common.experiment.ImReplyToStickerSettings
import com.ss.android.ugc.aweme.im.message.content.GifContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IAddStickerToFavViewModel
import com.ss.android.ugc.aweme.util.IStickerStoreHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddStickerToFavViewModel : IAddStickerToFavViewModel() {
    @JvmField
    var lastSentStickerUUID: String? = null
    @JvmField
    var favUpdateJob: Job? = null

    fun prepare(messages: List<ChatMessage>) {
        // Only the last messageLookupLimit messages are scanned, and the first match in list order
        // is kept, so the result depends on how the caller orders the list. A match must be a chat
        // message, sent successfully, not recalled and of a sticker type. With no match, the uuid
        // becomes null and any earlier value is cleared.
        lastSentStickerUUID = messages.takeLast(
            ImReplyToStickerSettings.config.messageLookupLimit
        ).firstOrNull { message ->
            MessageUtils.isChatMessage(message)
                && message.isSuccessStatus
                && message.messageStatus != MessageStatus.RECALLED
                && isStickerMessage(message)
        }?.uuid
    }

    // 1805: sticker store template message, 5: GIF message
    private fun isStickerMessage(chatMessage: ChatMessage): Boolean {
        return chatMessage.msgType == 1805
                || chatMessage.msgType == 5
    }

    /**
     * Returns null whenever a required field is missing or cannot be parsed. Example: extras with
     * a:sticker_id "123" and a:sticker_type "2" give StickerInfo(2, null, 123, creator), while an
     * id of "abc" gives null.
     */
    private fun extractStickerInfo(chatMessage: ChatMessage): StickerInfo? {
        when (chatMessage.msgType) {
            1805 -> {
                val content = MessageCast.typedOrNull(chatMessage, StickerTemplate::class.java)
                    ?: return null
                val extra = content.baseRequestComponent.queryData.extras
                val stickerId = extra["a:sticker_id"]?.toLongOrNull()
                    ?: return null
                val stickerType = extra["a:sticker_type"]?.toIntOrNull()
                    ?: return null
                // The creator is optional and may stay null.
                val creator = extra["a:sticker_creator_user_id"]
                return StickerInfo(
                    stickerType,
                    null,
                    stickerId,
                    creator
                )
            }
            5 -> {
                val gifContent = chatMessage.getOrParseJsonContent(GifContent::class.java)
                    ?: return null
                // A GIF puts its string id in the second slot and 0L in the numeric id slot, and
                // is typed as GIPHY.
                return StickerInfo(
                    StickerType.GIPHY.type,
                    gifContent.stickerId ?: return null,
                    0L,
                    null
                )
            }
            else -> return null
        }
    }

    private fun shouldShowForGifSticker(chatMessage: ChatMessage): Boolean {
        val gifContent = chatMessage.getOrParseJsonContent(GifContent::class.java)
            ?: return false
        val stickerId = gifContent.stickerId ?: return false

        // A GIF whose content or id cannot be read never shows the action.
        return !IStickerStoreHelper.getInstance().isFavouriteSticker(stickerId)
    }

    private fun shouldShowForStoreSticker(chatMessage: ChatMessage): Boolean {
        val content = MessageCast.typedOrNull(chatMessage, StickerTemplate::class.java)
            ?: return false
        val extra = content.baseRequestComponent.queryData.extras
        val stickerType = extra["a:sticker_type"]?.toIntOrNull()
            ?: return false

        // Sticker types listed in the config filter are never offered, even when they are not yet
        // favourites.
        val filterTypes = IMStickerFavSenderConfig.config.filterTypes
        if (stickerType in filterTypes) {
            return false
        }

        // Here the id is checked as the raw extras string and is not parsed to Long.
        val stickerId = extra["a:sticker_id"]
            ?: return false

        return !IStickerStoreHelper.getInstance().isFavouriteSticker(stickerId)
    }

    fun shouldShowAddToFav(chatMessage: ChatMessage): Boolean {
        // Only the message recorded by prepare can show the action; every other message returns
        // false at once.
        if (chatMessage.uuid != lastSentStickerUUID) return false

        return when (chatMessage.msgType) {
            5 -> shouldShowForGifSticker(chatMessage)
            1805 -> shouldShowForStoreSticker(chatMessage)
            else -> false
        }
    }

    /**
     * Add the sticker to favorites.
     */
    fun addToFavorites(chatMessage: ChatMessage, anchorView: View, scope: SearchScope?) {
        // Nothing is launched when no sticker info can be extracted. Otherwise the flow runs in
        // viewModelScope and is cancelled when the ViewModel is cleared.
        val stickerInfo = extractStickerInfo(chatMessage) ?: return
        viewModelScope.launch {
            addToFavFlow(stickerInfo, anchorView, scope)
        }
    }

    override fun defaultState(): AddToFavState {
        return AddToFavState(0)
    }
}
