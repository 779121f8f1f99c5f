/*
 * Models one bot conversation row in the chat list as a data class that implements ChatItem3. The
 * constructor carries the session's message, read-state, typing, mute, block and sorting data,
 * plus mutable view-object slots that are marked transient. Unread state is delegated to
 * UnreadMsgHelper, and several interface members return fixed values. copyData returns a shallow
 * duplicate built from the current field values.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VOLightInteractionEntryConf
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.SystemContent

data class BotChatSessionVOWrapper(
  override val pageKey: ConversationPageKey?,
  val lastMsgCreatedAt: Long,
  val lastMsgSendBySelf: Boolean,
  @Transient var typingStatusText: CharSequence?,
  @Transient var isShowingTypingStatus: Boolean,
  @Transient var typingIndicatorInboxData: TypingIndicatorInboxData,
  val imUser: IMUser?,
  @Transient override val readStatus: ReadStatus?,
  @Transient override var readText: CharSequence?,
  @Transient override var showReadStatus: Boolean,
  override val sessionId: String,
  override val name: String,
  override var content: CharSequence,
  override var previewContentType: String?,
  val lastMsgRecalled: Boolean,
  override var avatar: Any?,
  override val sessionUnreadViewState: UnreadViewState?,
  val unreadCountForContentPrefix: Int?,
  val isBlock: Boolean,
  val isBlocked: Boolean,
  override val isSupportMute: Boolean,
  override val isMute: Boolean,
  override val isCheckEmoji: Boolean,
  @Transient override val sessionUpdateTime: String?,
  override val priority: Int,
  override var sortOrder: Long,
  override val conversationUpdatedAt: Long,
  override var isSnapshot: Boolean,
  override val msgDraft: ConversationModelImpl?,
  override val lastMsg: ChatMessage2?,
  override val lastMessageScene: String?,
  override val lastMessageMsgType: Int,
  override val category: Int?,
  override val systemContentOfLastMsg: SystemContent?,
  @Transient override var leftViewVO: LeftViewVO?,
  @Transient override var middleViewVO: ChatSessionInfo2?,
  @Transient override var rightViewVO: ChatRightOperation?,
  @Transient var isNotSupportSelectable: Boolean,
  var chatType: Int
) : ChatItem3 {
  // Declared in the body rather than the constructor, so equals, hashCode, toString and copy
  // ignore it. Every copy starts with null here.
  override var lightInteractionEntryConf: VOLightInteractionEntryConf? = null

  // Stored per instance but fixed, so every wrapper reports the same view holder type.
  override val viewHolderType: Int = 108


  // region ChatItem3 interface implementation

  override val hasUnreadMsg: Boolean
    get() =
      UnreadMsgHelper.hasUnreadMessage(this)

  // Bot sessions never show the star icon and always report session type 0.
  override val showStarIcon: Boolean
    get() = false

  override val sessionType: Int
    get() = 0

  // Activity text, activity status and camera status are always absent for this item type.
  override val activityText: String?
    get() = null

  override val activityStatusTextWithType: ActivityStatusText?
    get() = null

  override val activityStatusViewData: ActivityStatusViewData?
    get() = null

  override val chatListCameraStatus: ChatListCameraStatus?
    get() = null

  // endregion

  // Falls back to an id derived from the session id when no user uid is available.
  fun getUid(): String =
    imUser?.uid
      ?: ImRuntimeBridge.parseTimestamp(sessionId).toString()

  // Passes each constructor property its current value, so the result equals copy() with no
  // arguments. References such as imUser, lastMsg and the view objects are shared with the
  // original, not cloned. lightInteractionEntryConf resets to null in the copy.
  override  fun copyData(): BotChatSessionVOWrapper = copy(
    pageKey = pageKey, lastMsgCreatedAt = lastMsgCreatedAt, lastMsgSendBySelf = lastMsgSendBySelf,
    typingStatusText = typingStatusText,
    isShowingTypingStatus = isShowingTypingStatus,
    typingIndicatorInboxData = typingIndicatorInboxData,
    imUser = imUser, readStatus = readStatus, readText = readText,
    showReadStatus = showReadStatus, sessionId = sessionId, name = name,
    content = content, previewContentType = previewContentType, lastMsgRecalled = lastMsgRecalled,
    avatar = avatar, sessionUnreadViewState = sessionUnreadViewState,
    unreadCountForContentPrefix = unreadCountForContentPrefix, isBlock = isBlock, isBlocked = isBlocked,
    isSupportMute = isSupportMute, isMute = isMute, isCheckEmoji = isCheckEmoji,
    sessionUpdateTime = sessionUpdateTime,
    priority = priority, sortOrder = sortOrder, conversationUpdatedAt = conversationUpdatedAt,
    isSnapshot = isSnapshot, msgDraft = msgDraft, lastMsg = lastMsg,
    lastMessageScene = lastMessageScene, lastMessageMsgType = lastMessageMsgType,
    category = category,
    systemContentOfLastMsg = systemContentOfLastMsg, leftViewVO = leftViewVO,
    middleViewVO = middleViewVO, rightViewVO = rightViewVO,
    isNotSupportSelectable = isNotSupportSelectable, chatType = chatType,
  )
}
