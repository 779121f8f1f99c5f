/*
 * Builds the preview text of a chat list row for ContentCellDescriptor. For conversation events, a
 * DecoratedText is filled by a chain of cases inside the ok block, and the first case that applies
 * sets the text, the status key and the flags, then leaves the block. The cases run in this order:
 * group ban notice, liked-message notice, streak reminder, bot name, and finally the formatted
 * last message. The last-message property is taken from the event's earlier cell results when
 * present. After the block, optional emoji-id replacement runs, then the fields are copied into
 * the caller's result or a new ChatContentValue. The message-request entry only uses the payload
 * text.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.chatlist.api.adapter.ISessionConverterDeps

class ChatListContentDecorator : ChatListDecorator {

    private val _flagValue = FeatureFlags52.VALUE
    private val _style: DecoratorStyle = DecoratorStyle.DEFAULT
    private val _tag: String = "ChatListContentDecorator"
    override val key: String = "content_decorator"
    override val enabled: Boolean = true
    var _itemsCache: List<ChatCellDescriptor<*, ChatListContentDecorator>>? = null
    private val _itemsDeferred: LazyValue<List<ChatCellDescriptor<*, ChatListContentDecorator>>>? =
        if (_flagValue < 0) LazyFactory.create<List<ChatCellDescriptor<*, ChatListContentDecorator>>>(ContentItemsFactory()) else null

    override val style: DecoratorStyleBase
        get() = _style

    // A negative flag value selects the lazily created descriptor list
    override val items: List<ChatCellDescriptor<*, *>>
        get() {
            val _local = if (_flagValue < 0) {
                _itemsDeferred!!.getValue()
            } else {
                _itemsCache ?: listOf(ContentCellDescriptor).also { _itemsCache = it }
            }
            return _local
        }

    override val tag: String
        get() = _tag

    override fun bindEvent(
        event: ChatEvent<*>,
        session: ChatSession,
    ) {
        ChatDecoratorHelper.bind(this, session, event)
    }

    @Suppress("UNCHECKED_CAST")
    override fun decorate(
        session: ChatSession,
        event: ChatEvent<*>,
        descriptor: ChatCellDescriptor<*, *>,
        result: ChatCellResult<*, *>?,
    ): ChatCellResult<*, *>? {
        // Other descriptors get null and are left alone.
        if (descriptor != ContentCellDescriptor) return null

        val chatType = event.type
        when (chatType) {
            is ChatTypeTag -> {
                // A payload that is not a Conversation returns null, so the caller's result is not
                // touched.
                val conv = event.payload as? Conversation ?: return null
                // If no last-message cell result exists yet, lastProperty is null and the
                // liked-message lookup receives null.
                val extra = event.cellResults[LastMessageCellKey]?.value as? ChatMessageExtra
                val lastProperty = extra?.lastMessageProperty
                val nameResult = event.cellResults[NameCellDescriptor]
                val hasName = nameResult?.value is String

                val converter = ChatSessionConverter
                // Looked up on every call; it is used both for the streak pair and for formatting
                // the last message.
                val imDeps = ServiceManager.get().getService(ISessionConverterDeps::class.java)
                val decorated = DecoratedText()

                // The labelled block lets each case exit with return@ok to the shared emoji and
                // result-copy steps below without leaving decorate.
                run ok@{
                    when {
                        conv.isGroupChat() -> {
                            val analytics = ChatMergeAnalyticsDefault
                            val groupType = analytics.getGroupType(conv)

                            when {
                                // Both ban branches set highlighted before checking banText, so a
                                // null ban text leaves the row highlighted and falls through to
                                // the liked, streak, bot and message cases.
                                groupType is SpecialChatType -> {
                                    val banText = analytics.getBanText(AppContextHolder6.application.applicationContext, conv, groupType)
                                    decorated.setHighlighted(true)
                                    if (banText != null) {
                                        decorated.setText(banText)
                                        // Each exit sets a distinct status key so the outcome can
                                        // be told apart later: ban temporarily, ban permanently,
                                        // liked, streak, bot, or the message type.
                                        decorated.setStatusKey("group_chat_ban_temporarily")
                                        return@ok
                                    }
                                }
                                groupType == PermanentBanChatType -> {
                                    val banText = analytics.getBanText(AppContextHolder6.application.applicationContext, conv, groupType)
                                    decorated.setHighlighted(true)
                                    if (banText != null) {
                                        decorated.setText(banText)
                                        decorated.setStatusKey("group_chat_ban_permanently")
                                        return@ok
                                    }
                                }
                            }
                        }
                    }

                    // When the provider returns null, the liked check is skipped.
                    val likedText = IDmHelperProvider.get()?.getLikedMessageText(conv, lastProperty)
                    if (likedText != null) {
                        decorated.setHighlighted(true)
                        decorated.setLiked(true)
                        decorated.setText(likedText)
                        decorated.setStatusKey("liked_your_msg")
                        return@ok
                    }

                    // Queried only for single or group chats; first becomes the text and second is
                    // passed to setStreakRemind.
                    val streakPair = if (!conv.isSingleChat() && !conv.isGroupChat()) null else imDeps.getStreakRemindPair(conv)
                    if (streakPair != null) {
                        decorated.setStreakRemind(streakPair.second)
                        decorated.setText(streakPair.first)
                        decorated.setStatusKey("streak_remind")
                        return@ok
                    }

                    val messageText: CharSequence
                    // Both the smart-reply eligibility and the bot check must pass; a null
                    // conversationId is passed as an empty string to each service.
                    if (IMSmartReplyServiceHolder.getService().isTextEligible(conv.conversationId ?: "") &&
                        BotServiceHolder.getService().isBotConversation(conv.conversationId ?: "")
                    ) {
                        decorated.setHighlighted(true)
                        val botName = BotServiceHolder.getService().getBotName(conv.conversationId ?: "")
                        decorated.setText(botName)
                        decorated.setStatusKey("bot_status")
                        return@ok
                    }

                    // With no last shown message, the block ends without setting any text here;
                    // only earlier steps, such as a ban branch's highlight, remain.
                    if (conv.lastShowMessage == null) return@ok

                    // Type 1824 uses the group-created fallback text unless both the public-group check and the config pass
                    messageText = if (conv.lastShowMessage?.msgType == 1824 &&
                        GroupTypeUtils.isPublicGroupById(conv.lastShowMessage?.conversationId) &&
                        GroupChatStickerConfig.isEnabled()
                    ) {
                        converter.formatLastMessage(conv.lastShowMessage, imDeps).toString()
                    } else if (conv.lastShowMessage?.msgType != 1824) {
                        converter.formatLastMessage(conv.lastShowMessage, imDeps).toString()
                    } else {
                        // Fallback name: the contact's display name for the current user's uid,
                        // else the user's nickname, else an empty string. This name is formatted
                        // into a string resource; if formatting throws, the error text is built
                        // and released through StringBuilderUtils and the preview becomes empty.
                        val me = CurrentUserProvider.getCurrentUser()
                        val displayName = ContactApiProvider.get()?.getRepository()
                            ?.getContact(me?.getUid(), null, "im_local_db")
                            ?.getDisplayName()
                            ?: if (me != null) me.getNickname() ?: "" else ""
                        try {
                            AppContextHolder6.application.applicationContext
                                .getString(2131832032, displayName)
                        } catch (e: Exception) {
                            StringBuilderUtils.release(
                                StringBuilderUtils.obtain()
                                    .append("formatGroupCreatedFallback failed: ")
                                    .append(e)
                            )
                            ""
                        }
                    }
                    decorated.setText(messageText)
                    // The status key is the message type as text, so type 7 gives "7"; a null type
                    // gives a null key.
                    decorated.setStatusKey(conv.lastShowMessage?.msgType?.toString())
                }

                // Runs after every exit from the block, so ban, liked, streak and bot texts also
                // pass through emoji-id replacement when the gate is on.
                if (ExperimentGate4.isMentionFormatEnabled()) {
                    decorated.setText(
                        EmojiIdMapper.replaceEmojiIds(
                            AppContextHolder6.application.applicationContext,
                            decorated.getText()
                        )
                    )
                }

                // Only text, status key, highlighted, liked and streak are copied in place; the
                // same-tab value and recall flag set at creation are not refreshed. A null
                // existing value stays null.
                if (result != null) {
                    val existing = result.value as ChatContentValue?
                    if (existing != null) {
                        existing.setText(decorated.getText())
                        existing.setStatusKey(decorated.getStatusKey())
                        existing.setHighlighted(decorated.getHighlighted())
                        existing.setLiked(decorated.getLiked())
                        existing.setStreakRemind(decorated.getStreakRemind())
                    }
                    (result as ChatCellResult<Any?, *>).value = existing
                    return result
                } else {
                    // A new value also carries the SameTabFilter output and whether the last
                    // message is recallable, which is false when there is no last message.
                    val lastShowMsg = conv.lastShowMessage
                    return ChatCellResult(
                        ContentCellDescriptor,
                        ChatContentValue(
                            decorated.getText(),
                            decorated.getStatusKey(),
                            decorated.getHighlighted(),
                            decorated.getLiked(),
                            decorated.getStreakRemind(),
                            SameTabFilter.filter(conv.lastShowMessage),
                            if (lastShowMsg != null) MessageUtils.isRecallable(lastShowMsg) else false
                        ),
                    )
                }
            }
            MessageRequestEntranceType -> {
                val payload = event.payload as? MessageRequestPayload
                // A missing payload or null text returns null before any result is touched.
                val text = payload?.text ?: return null

                if (result == null) {
                    return ChatCellResult(
                        ContentCellDescriptor,
                        ChatContentValue(text),
                    )
                }

                // Only the text changes; all other fields of the existing value are kept.
                val existing = result.value as ChatContentValue?
                val updated = if (existing != null) {
                    existing.setText(text)
                    existing
                } else {
                    null
                }
                (result as ChatCellResult<Any?, *>).value = updated
                return result
            }
            else -> return null
        }
    }
}
