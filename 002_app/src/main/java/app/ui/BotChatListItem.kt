/*
 * Represents one bot conversation row in the chat list. It stores what the shared row interface
 * needs and adds its own typing-status text and flag. Features that bot rows never show (activity
 * text, star icon, camera status, light-interaction entry, streak reminder, activity status) are
 * fixed to null or false. copyData gives a shallow copy, and toString prints all 22 constructor
 * properties.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VOLightInteractionEntryConf
import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VORightOperationType
import com.ss.android.ugc.aweme.im.message.content.SystemContent

data class BotChatListItem(
    override val pageKey: ChatSession?,
    override val type: ChatListType<*>,
    override val key: ChatListKey,
    override val sortOrder: Long,
    override val unreadViewState: UnreadViewState?,
    override val name: String,
    override var content: CharSequence,
    override var avatar: AvatarData?,  // 头像数据源
    override val sessionUpdateTime: String?,
    override val msgDraft: ConversationModelImpl?,
    override val systemContentOfLastMsg: SystemContent?,
    override val chatStatus: ChatStatus?,
    @Transient override val readStatus: ReadStatus?,
    @Transient override val readText: CharSequence?,
    @Transient override val showReadStatus: Boolean,
    @Transient override val typingIndicatorInboxData: TypingIndicatorInboxData?,
    @Transient override var voContentType: ContentType?,
    @Transient override var timestamp: String?,
    @Transient override var rightOperationType: VORightOperationType?,
    @Transient val typingStatusText: CharSequence?,
    @Transient val isShowingTypingStatus: Boolean,
    override val extra: BotChatListExtra
) : ChatListRichItem<BotChatListExtra> {

    /**
     * This getter and the ones below return constants on each access and have no backing field. So
     * they never affect equals or copy.
     */
    override val activityText: String?
        get() = null

    override val showStarIcon: Boolean get() = false

    override val isLastMsgFakeMsg: Boolean get() = false

    override val chatListCameraStatus: ChatListCameraStatus? get() = null

    override val lightInteractionEntryConf: VOLightInteractionEntryConf? get() = null

    override val hasStreakReminderInlineMsg: Boolean get() = false

    /**
     * The no-argument copy() copies references only. Both items share the same avatar, extra and
     * other objects, while each keeps its own var slots.
     */
    override fun copyData(): BotChatListItem {
        return this.copy()
    }

    override val activityStatusViewData: ActivityStatusViewData? get() = null

    override val activityStatusTextWithType: ActivityStatusText? get() = null

    /**
     * Replaces the generated toString with the fixed prefix BotChatChatListVO. It lists the
     * properties in constructor order, with the computed getters left out.
     */
    override fun toString(): String {
        return "BotChatChatListVO(pageKey=$pageKey, type=$type, key=$key, sortOrder=$sortOrder" +
            ", unreadViewState=$unreadViewState, name=$name, content=$content, avatar=$avatar" +
            ", sessionUpdateTime=$sessionUpdateTime, msgDraft=$msgDraft" +
            ", systemContentOfLastMsg=$systemContentOfLastMsg, chatStatus=$chatStatus" +
            ", readStatus=$readStatus, readText=$readText, showReadStatus=$showReadStatus" +
            ", typingIndicatorInboxData=$typingIndicatorInboxData, voContentType=$voContentType" +
            ", timestamp=$timestamp, rightOperationType=$rightOperationType" +
            ", typingStatusText=$typingStatusText, isShowingTypingStatus=$isShowingTypingStatus" +
            ", extra=$extra)"
    }
}
