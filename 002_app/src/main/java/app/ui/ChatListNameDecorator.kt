/*
 * Supplies the title text of a chat list row for NameCellDescriptor, choosing it by chat type.
 * Single and bot chats use the user's alias or display name, group chats use the name from
 * ChatMergeAnalyticsDefault, and the message-request entry uses the payload title. Like the other
 * decorators, it overwrites the value of a passed result and returns that result, or else builds a
 * new one. The items list is chosen by the flag read at construction, either lazily from
 * NameItemsFactory or as a cached one-element list.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

class ChatListNameDecorator : ChatListDecorator {

    private val _flagValue = FeatureFlags52.VALUE
    private val _style: DecoratorStyle = DecoratorStyle.DEFAULT
    private val _tag: String = "ChatListNameDecorator"
    override val key: String = "name_decorator"
    override val enabled: Boolean = true
    var _itemsCache: List<ChatCellDescriptor<*, ChatListNameDecorator>>? = null
    /**
     * Exists only for a negative flag; the items getter relies on that with !!.
     */
    private val _itemsDeferred: LazyValue<List<ChatCellDescriptor<*, ChatListNameDecorator>>>? =
        if (_flagValue < 0) LazyFactory.create<List<ChatCellDescriptor<*, ChatListNameDecorator>>>(NameItemsFactory()) else null

    override val style: DecoratorStyleBase
        get() = _style

    // A negative flag value selects the lazily created descriptor list
    override val items: List<ChatCellDescriptor<*, *>>
        get() {
            val _local = if (_flagValue < 0) {
                _itemsDeferred!!.getValue()
            } else {
                _itemsCache ?: listOf(NameCellDescriptor).also { _itemsCache = it }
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
        // Any other descriptor returns null.
        if (descriptor != NameCellDescriptor) return null
        return when (event.type) {
            // Tried in order: alias, then displayName, then a fixed resource string; a missing or
            // non-IMUser extra goes straight to that string. As a result, these chat types always
            // receive a non-null name.
            SingleChatType, BotChatType -> {
                val user = event.extras[UserExtraKey]?.value
                val name = if (user is IMUser) {
                    AliasUtils.getAliasForImUser(user) ?: user.displayName ?: AppContextHolder6.application
                        .applicationContext.getString(2131831771)
                } else {
                    AppContextHolder6.application.applicationContext
                        .getString(2131831771)
                }
                if (result != null) {
                    (result as ChatCellResult<Any?, *>).value = name
                    result
                } else {
                    val created = ChatCellResult(
                        NameCellDescriptor,
                        name,
                    )
                    created
                }
            }
            GroupChatType -> {
                val conv = event.payload as? Conversation
                // Unlike the avatar cell, a null group name is not an early exit; it is stored as
                // the cell value.
                val groupName = ChatMergeAnalyticsDefault.getGroupName(conv)
                if (result != null) {
                    (result as ChatCellResult<Any?, *>).value = groupName
                    result
                } else {
                    ChatCellResult(
                        NameCellDescriptor,
                        groupName
                    )
                }
            }
            MessageRequestEntranceType -> {
                val payload = event.payload as? MessageRequestPayload
                // A missing payload or title returns null and leaves any existing result
                // unchanged.
                val title = payload?.title ?: return null
                if (result != null) {
                    (result as ChatCellResult<Any?, *>).value = title
                    result
                } else {
                    ChatCellResult(
                        NameCellDescriptor,
                        title
                    )
                }
            }
            else -> null
        }
    }
}
