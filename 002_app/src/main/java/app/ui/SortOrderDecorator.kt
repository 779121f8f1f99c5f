/*
 * Supplies each cell's sort order for SortOrderDescriptor: bot and IM conversations and groups
 * read it from their Conversation, and request entries from their MessageRequestInfo. Any other
 * chat type, or a target of the wrong class, returns null.
 */
package app.ui

class SortOrderDecorator : ChatListDecorator {

    override val tag = "ChatListSortOrderDecorator"

    override val key = "sort_order_decorator"
    override val type = DecoratorStyle.ITEM
    override val isEnabled = true

    override val decorators by lazy {
        listOf(SortOrderDescriptor)
    }

    override fun decorate(
        session: ChatSession,
        wrapper: ChatWrapper<*>,
        descriptor: ChatCellDescriptor<*, *>,
        result: ChatCellResult<*, *>?
    ): ChatCellResult<*, *>? {
        if (descriptor == SortOrderDescriptor) {
            val value: Long? = when (wrapper.chatType) {
                ChatType.BOT_CONVERSATION, ChatType.IM -> {
                    val target = wrapper.target as? Conversation ?: return null
                    target.sortOrder
                }
                ChatType.REQUEST_CONVERSATION -> {
                    val target = wrapper.target as? MessageRequestInfo ?: return null
                    target.sortOrder
                }
                ChatType.GROUP -> {
                    val target = wrapper.target as? Conversation
                    // With the group flag on only the last three digits count: 1234567 becomes
                    // 567, and a negative order keeps its sign, so -1234 becomes -234.
                    if (SortOrderFlags.isEnableTaskBUseListVisibilityForGroup) {
                        (target ?: return null).sortOrder % 1000
                    } else {
                        (target ?: return null).sortOrder
                    }
                }
                else -> return null
            }

            if (value != null) {
                // An existing result gets its data overwritten and is returned; otherwise a new
                // result is built.
                if (result != null) {
                    @Suppress("UNCHECKED_CAST")
                    (result as ChatCellResult<*, Any?>).data = value
                    return result
                }
                return ChatCellResult(
                    SortOrderDescriptor,
                    value
                )
            }
        }
        return null
    }
}
