/*
 * Holds the display state of one single-chat row in a conversation list and exposes it through the
 * ChatItem3 interface. Callers build it from the constructor, and list code reads the derived
 * properties and clones rows through copyData. Several fields are var, so a row can be changed in
 * place after it is built. Fields marked @Transient get JVM-transient backing fields, so Java
 * serialization skips them.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VOLightInteractionEntryConf
import com.ss.android.ugc.aweme.im.common.model.RelationshipCelebrationTarget
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.SystemContent
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo

/**
 * Six parameters have no default and must always be passed: sessionUnreadViewState,
 * unreadCountForContentPrefix, lastMsg, showStarIcon, chatListCameraStatus and chatLabels. The
 * generated equals, hashCode and copy cover every constructor parameter, including the transient
 * and mutable ones. Two rows that differ only in typing status are therefore not equal.
 */
data class SingleChatSessionVOWrapper(
    override val pageKey: ConversationPageKey? = null,
    @Transient override val activityStatusViewData: ActivityStatusViewData? = ActivityStatusViewData.DEFAULT,
    @Transient override val activityText: String? = null,
    val showVerifyIcon: Boolean = false,
    val lastMsgCreatedAt: Long = 0,
    val lastMsgSendBySelf: Boolean = false,
    var showSayHiButton: Boolean = false,
    var showStreakButton: Boolean = false,
    val sayHiContent: String? = null,
    @Transient var typingStatusText: CharSequence? = null,
    @Transient var isShowingTypingStatus: Boolean = false,
    @Transient var typingIndicatorInboxData: TypingIndicatorInboxData = TypingIndicatorInboxDataDefaults.DEFAULT,
    val imUser: IMUser? = null,
    val isTCM: Boolean = false,
    @Transient override val readStatus: ReadStatus? = null,
    @Transient override var readText: CharSequence? = "",
    @Transient override var showReadStatus: Boolean = false,
    val showingReactionContent: Boolean = false,
    override val sessionId: String = "",
    override val name: String = "",
    override var content: CharSequence = "",
    override var previewContentType: String? = null,
    val lastMsgRecalled: Boolean = false,
    override var avatar: Any? = null,
    override val sessionUnreadViewState: UnreadViewState?,
    val unreadCountForContentPrefix: Int?,
    val isBlock: Boolean = false,
    val isBlocked: Boolean = false,
    override val isSupportMute: Boolean = false,
    override val isMute: Boolean = false,
    override val isCheckEmoji: Boolean = false,
    @Transient override val sessionUpdateTime: String? = "",
    override val priority: Int = 0,
    override var sortOrder: Long = 0L,
    override val conversationUpdatedAt: Long = 0L,
    override var isSnapshot: Boolean = false,
    override val msgDraft: ConversationModelImpl? = null,
    override val lastMsg: ChatMessage2?,
    override val lastMessageScene: String? = null,
    override val lastMessageMsgType: Int = -1,
    override val category: Int? = null,
    @Transient override val activityStatusTextWithType: ActivityStatusText? = null,
    override val systemContentOfLastMsg: SystemContent? = null,
    override var lightInteractionEntryConf: VOLightInteractionEntryConf? = null,
    override val showStarIcon: Boolean,
    @Transient override val chatListCameraStatus: ChatListCameraStatus?,
    val isLastMsgFakeMsg: Boolean = false,
    var hasStreakReminderInlineMsg: Boolean = false,
    @Transient override var leftViewVO: LeftViewVO? = null,
    @Transient override var middleViewVO: ChatSessionInfo2? = null,
    @Transient override var rightViewVO: ChatRightOperation? = null,
    @Transient var isNotSupportSelectable: Boolean = false,
    var recentActivity: RecentActivityHolder? = null,
    var storyFriendAnniversary: RelationshipCelebrationTarget? = null,
    var thoughtBubble: ThoughtInfo? = null,
    var canvasInboxPreview: CanvasInboxPreview? = null,
    var chatType: Int = 0,
    @Transient val chatLabels: List<PriorityItem>?,
    val chatHint: CharSequence = ""
) : ChatItem3 {
    // This constant is declared in the body, so it is not part of equals or copy. Every instance
    // reports 104.
    override val viewHolderType: Int = 104

    // Computed again on each read by passing this row to the checker. The result is not cached, so
    // it tracks later changes to the var fields.
    override val hasUnreadMsg: Boolean
        get() = ChatSessionUnreadChecker.check(this)

    // Falls back to an id derived from the session id when the user has no uid.
    val uid: String
        get() = (this.imUser?.uid ?: ImRuntimeBridge.parseTimestamp(this.sessionId)).toString()

    // copy() with no arguments is shallow. Referenced objects such as imUser, lastMsg and avatar
    // stay shared with the original, while reassigning a var on the clone leaves the original
    // unchanged.
    override fun copyData(): SingleChatSessionVOWrapper = copy()

    // A getter rather than a stored field, so it stays out of equals, hashCode and toString. It
    // always returns 0.
    override val sessionType: Int
        get() = 0
}
