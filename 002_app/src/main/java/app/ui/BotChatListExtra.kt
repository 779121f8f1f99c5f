/*
 * Holds the list-row data for a bot conversation. The shared ConversationExtra fields are
 * overridden as constructor properties, and the bot-specific user, block, chat-type and
 * content-prefix fields are added after them.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

/**
 * The backing field of lastMsg is marked transient by kotlin.jvm.Transient, so Java serialization
 * skips it. It still takes part in equals, hashCode and copy.
 */
data class BotChatListExtra(
    override val sessionType: Int,
    override val viewHolderType: Int,
    override val sessionId: String,
    override val isSupportMute: Boolean,
    override val isMute: Boolean,
    override val isCheckEmoji: Boolean,
    override val conversationUpdatedAt: Long,
    override val priority: Int,
    override val category: Int?,
    override val lastMessageScene: String?,
    override val lastMessageMsgType: Int,
    override val isStickyTop: Boolean,
    override val lastMsgCreatedAt: Long,
    override val isMediaMsgMasking: Boolean,
    override val isHighRiskConversation: Boolean,
    @Transient
    override val lastMsg: ChatMessage2?,
    override val lastMsgRecalled: Boolean,
    override val lastMsgSendBySelf: Boolean,
    val imUser: IMUser?,
    val isBlock: Boolean,
    val isBlocked: Boolean,
    val chatType: Int,
    val contentType: String?,
    val unreadCountForContentPrefix: Int?,
) : ConversationExtra {
    /**
     * Replaces the generated toString. Output starts with the BotChatChatListVOExtra label, so log
     * searches must use that prefix.
     */
    override fun toString(): String {
        return "BotChatChatListVOExtra(sessionType=$sessionType, viewHolderType=$viewHolderType, sessionId=$sessionId, isSupportMute=$isSupportMute, isMute=$isMute, isCheckEmoji=$isCheckEmoji, conversationUpdatedAt=$conversationUpdatedAt, priority=$priority, category=$category, lastMessageScene=$lastMessageScene, lastMessageMsgType=$lastMessageMsgType, isStickyTop=$isStickyTop, lastMsgCreatedAt=$lastMsgCreatedAt, isMediaMsgMasking=$isMediaMsgMasking, isHighRiskConversation=$isHighRiskConversation, lastMsg=$lastMsg, lastMsgRecalled=$lastMsgRecalled, lastMsgSendBySelf=$lastMsgSendBySelf, imUser=$imUser, isBlock=$isBlock, isBlocked=$isBlocked, chatType=$chatType, contentType=$contentType, unreadCountForContentPrefix=$unreadCountForContentPrefix)"
    }
}
