/*
 * Drives the suggestion panel that offers emojis and stickers in chat input. It resolves the
 * current conversation id from the ChatContext and uses that id together with the session's chat
 * type to report panel opens, emoji impressions and reply-to-sticker clicks. panelListener is told
 * when suggestions show and is dismissed after an open or a reply is reported. callbackCleaner
 * drops the listener on ON_DESTROY. The companion function builds the list of suggestion items for
 * a search text, independent of any instance.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji

import app.ui.AccountService2
import app.ui.ActionItem2
import app.ui.AiMojiFeature
import app.ui.ChatContext
import app.ui.ChatNoticeListener
import app.ui.ChatTypeMapper
import app.ui.EmojiHelper
import app.ui.EmojiKeywordStore
import app.ui.FeatureFlags52
import app.ui.HashUtils
import app.ui.ImRuntimeBridge
import app.ui.LazyFactory
import app.ui.LazyValue3
import app.ui.ParamMap
import app.ui.StateFactory2
import app.ui.StickerConverter
import app.ui.StickerFeatureFlag
import app.ui.StickerPanelView2
import app.ui.TypedWrapper
import app.ui.ViewState

import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.feature.input.emoji.analytics.IMEmojiAnalytics
import com.ss.android.ugc.aweme.im.sdk.chat.feature.replytosticker.analytics.ReplyToStickerAnalytics
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

import java.math.BigInteger

class SuggestedEmojiViewModel : AssemViewModel<ViewState>(), StickerPanelView2 {
    // A negative mode resolves the conversation id through a lazy value instead of caching it on first use.
    private val featureFlag = FeatureFlags52.initMode
    private var cachedConversationId: String? = null
    /**
     * The ChatContext comes from StateFactory2 and may be null, so every read below goes through
     * ?. and returns early when it is missing.
     */
    private val chatContextHolder = LazyValue3<ChatContext>(true, StateFactory2(this, ChatContext::class.java, null))
    private val lazyConversationId = if (featureFlag < 0) {
        LazyFactory.create {
            chatContextHolder.value?.conversationInfo?.conversationId
        }
    } else null

    private val emojiAnalytics = IMEmojiAnalytics
    override fun defaultState(): ViewState = TypedWrapper(16)
    /**
     * In the caching branch a null id is stored as null and looked up again on the next read. A
     * non-null id is kept for the life of the view model.
     */
    val conversationId: String?
        get() = if (featureFlag < 0) {
            lazyConversationId!!.value
        } else {
            cachedConversationId ?: chatContextHolder.value?.conversationInfo?.conversationId.also {
                cachedConversationId = it
            }
        }

    /**
     * Assigned from outside this class. It receives onShow when suggestions appear and onDismiss
     * after an open or a reply is reported.
     */
    var panelListener: ChatNoticeListener? = null

    init {
        // Touches the keyword store so it is set up before the view model is used.
        EmojiKeywordStore.unicodeKeywordMap
    }

    private val callbackCleaner = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            panelListener = null
        }
    }

    override fun onReplyToSticker(keyword: String?, panelType: String?, replyStickerId: String?) {
        // Both the id and the session info are required. If either is missing, nothing is logged
        // and the listener is not dismissed.
        val id = conversationId ?: return
        val sessionInfo = chatContextHolder.value?.conversationInfo ?: return
        ReplyToStickerAnalytics.logSuggestionClick(
            keyword,
            id,
            panelType,
            ChatTypeMapper.toChatType(sessionInfo.chatType),
            replyStickerId,
            null
        )
        panelListener?.onDismiss()
    }

    fun reportEmojiShown(position: Int, panelType: String?, aiSearch: String?, aiSearch2: String?) {
        val analytics = emojiAnalytics
        val id = conversationId ?: return
        // The recipient id is derived from conversationId through ImRuntimeBridge.parseTimestamp
        // and turned into a string. The sender id falls back to "" when there is no current user
        // id.
        val toUserId = ImRuntimeBridge.parseTimestamp(conversationId).toString()
        val fromUserId = AccountService2.get().curUserId ?: ""
        val sessionInfo = chatContextHolder.value?.conversationInfo ?: return
        analytics.logEmojiShow(
            id,
            toUserId,
            fromUserId,
            ChatTypeMapper.toChatType(sessionInfo.chatType),
            panelType,
            aiSearch,
            aiSearch2,
            null,
            null,
            null,
            false,
            null,
            position,
            null,
            null,
            null,
            AccountService2.accountState()
        )
    }

    override fun onSuggestionShown() {
        panelListener?.onShow()
    }

    override fun onOpenPanel(
        panelType: String?,
        hashedKeyword: String?,
        hashedKeywordV2: String?,
        inputLanguage: String?,
        hasAiSticker: Boolean
    ) {
        val id = conversationId ?: return
        val toUserId = ImRuntimeBridge.parseTimestamp(conversationId).toString()
        val fromUserId = AccountService2.get().curUserId ?: ""
        val sessionInfo = chatContextHolder.value?.conversationInfo ?: return
        val chatType = ChatTypeMapper.toChatType(sessionInfo.chatType)
        // The shared reported collections in IMEmojiAnalytics are emptied on every panel open,
        // before the new panel params are stored.
        IMEmojiAnalytics.reportedEmojis.clear()
        IMEmojiAnalytics.reportedStickers.clear()
        // The sender's empty fallback "" produces no hash, so the hash_uid key is left out in that
        // case.
        val hashUid: BigInteger? = if (fromUserId.length > 0) {
            HashUtils.hashUid(fromUserId)
        } else {
            null
        }
        // Optional values are omitted rather than stored as empty. For example, a null panelType
        // with hasAiSticker = true yields no panel_type key and has_ai_sticker = "1".
        val params = ParamMap<String, String>()
        params.put("conversation_id", id)
        params.put("to_user_id", toUserId)
        params.put("from_user_id", fromUserId)
        params.put("chat_type", chatType)
        if (panelType != null) {
            params.put("panel_type", panelType)
        }
        if (hashedKeyword != null) {
            params.put("hashed_keyword", hashedKeyword)
        }
        if (hashedKeywordV2 != null) {
            params.put("hashed_keyword_v2", hashedKeywordV2)
        }
        params.put("has_ai_sticker", if (hasAiSticker) "1" else "0")
        if (hashUid != null) {
            params.put("hash_uid", hashUid.toString())
        }
        if (inputLanguage != null) {
            params.put("input_language", inputLanguage)
        }
        // The whole map replaces the previous panelParams, so no key from an earlier open carries
        // over.
        IMEmojiAnalytics.panelParams = params
        panelListener?.onDismiss()
    }

    companion object {
        const val DEFAULT_FLAG = 0

        // Builds the suggestion row: AI stickers first, then matching emojis, then set stickers.
        fun searchSuggestions(searchText: String): List<ActionItem2> {
            val content = mutableListOf<ActionItem2>()
            val unicodeKeywordToEmoji = EmojiKeywordStore.unicodeKeywordMap
            // The emoji lookup is skipped when the unicode keyword map or the search text is
            // empty. The unicode map is tried only when the primary map returns null; an empty
            // list from the primary map is kept as the result.
            val emoji = if (
                unicodeKeywordToEmoji.isNotEmpty()
                && !TextUtils.isEmpty(searchText)
            ) {
                EmojiKeywordStore.findEmojis(searchText, EmojiKeywordStore.primaryKeywordMap)
                    ?: EmojiKeywordStore.findEmojis(searchText, unicodeKeywordToEmoji)
                    ?: emptyList()
            } else {
                emptyList()
            }
            // The AI sticker lookup runs even for empty search text, and a null result becomes an
            // empty list.
            val aiSticker = AiMojiFeature.aiStickerApi().findAiStickers(searchText, null)?.map {
                ActionItem2().apply {
                    stickerType = it.stickerBase?.stickerType
                    sticker = StickerConverter.toSticker(it)
                }
            } ?: emptyList()

            for (item in emoji) {
                content.add(ActionItem2().apply {
                    emojiText = EmojiHelper.textOf(item)
                    this.emoji = item
                })
            }

            // Set stickers are searched only when the sticker feature flag is enabled and the
            // input panel service exists; otherwise this part is empty.
            val stickerList = if (StickerFeatureFlag.get().enable) {
                IMStickerApi.getInstance().imStickerInputPanelService?.findSetStickers(searchText)?.let { stickers ->
                    stickers.map { set -> ActionItem2().apply { sticker = set } }
                } ?: emptyList()
            } else emptyList()

            // For example, 1 AI sticker, 2 emojis and 3 set stickers give 6 items: the AI sticker
            // at index 0, the emojis at 1 and 2, and the stickers at 3 to 5.
            return aiSticker + content + stickerList
        }
    }
}
