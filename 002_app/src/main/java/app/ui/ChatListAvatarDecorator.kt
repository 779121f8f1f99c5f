/*
 * Supplies the avatar cell of a chat list row, answering only for AvatarCellDescriptor and
 * choosing the avatar by the event's chat type. Single and bot chats use the user's avatar, group
 * chats use a group avatar URL, and the message-request entry uses a fixed icon. When the caller
 * passes a result, its value is replaced and the same object is returned; otherwise a new result
 * is built. Null means this decorator adds nothing. FeatureFlags52.VALUE, read once at
 * construction, decides whether items comes from a lazy factory or from a one-element list cached
 * on first read.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import online.lihon.tiktok.R

class ChatListAvatarDecorator : ChatListDecorator {

    private val _flagValue = FeatureFlags52.VALUE
    private val _style: DecoratorStyle = DecoratorStyle.DEFAULT
    private val _tag: String = "ChatListAvatarDecorator"
    override val key: String = "avatar_decorator"
    override val enabled: Boolean = true
    var _itemsCache: List<ChatCellDescriptor<*, ChatListAvatarDecorator>>? = null
    /**
     * Created only when the flag is negative; the items getter dereferences it with !! under the
     * same test, so both conditions must stay identical.
     */
    private val _itemsDeferred: LazyValue<List<ChatCellDescriptor<*, ChatListAvatarDecorator>>>? =
        if (_flagValue < 0) LazyFactory.create<List<ChatCellDescriptor<*, ChatListAvatarDecorator>>>(AvatarItemsFactory()) else null

    override val style: DecoratorStyleBase
        get() = _style

    // A negative flag value selects the lazily created descriptor list
    override val items: List<ChatCellDescriptor<*, *>>
        get() {
            val _local = if (_flagValue < 0) {
                _itemsDeferred!!.getValue()
            } else {
                // Built on the first read and stored; later reads return the stored list, or
                // whatever another caller assigned to this public var.
                _itemsCache ?: listOf(AvatarCellDescriptor).also { _itemsCache = it }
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
        // Any other descriptor yields null, so this decorator never touches other cells.
        if (descriptor != AvatarCellDescriptor) return null

        return when (event.type) {
            SingleChatType, BotChatType -> {
                // A missing extra, a value that is not an IMUser, or a user without displayAvatar
                // all return null, which leaves any existing avatar as it was.
                val user = event.extras[UserExtraKey]?.value as? IMUser
                    ?: return null
                val avatar = user.displayAvatar ?: return null
                if (result != null) {
                    (result as ChatCellResult<Any?, *>).value = UrlModelAvatar(avatar)
                    result
                } else {
                    ChatCellResult(
                        AvatarCellDescriptor,
                        UrlModelAvatar(avatar)
                    )
                }
            }

            GroupChatType -> {
                val conv = event.payload as? Conversation
                // A payload that is not a Conversation is still passed on, as null; only a null
                // URL aborts.
                val url = ChatMergeAnalyticsDefault.getGroupAvatarUrl(conv) ?: return null
                if (result != null) {
                    (result as ChatCellResult<Any?, *>).value = UrlStringAvatar(url)
                    result
                } else {
                    ChatCellResult(
                        AvatarCellDescriptor,
                        UrlStringAvatar(url)
                    )
                }
            }

            MessageRequestEntranceType -> {
                if (result != null) {
                    (result as ChatCellResult<Any?, *>).value = IconAvatar(R.drawable.c5a)
                    result
                } else {
                    ChatCellResult(
                        AvatarCellDescriptor,
                        IconAvatar(R.drawable.c5a)
                    )
                }
            }

            else -> null
        }
    }
}
