/*
 * Wraps a message-request cell as a chat-list row whose selection state is fixed: it is never
 * selected, has no select callback and is always shown in multi-select mode. The session identity
 * check matches the bot wrapper, and the change check compares only name, content and unread
 * state.
 */
package app.ui

data class MessageRequestCellVOEntranceWrapper(
    override val priority: Int,
    override val timestamp: Long,
    override val type: Int,
    override val isUnread: Boolean,
    override val original: Any,
    override val isInMultiSelectMode: Boolean,
    override val isSwitchingMode: Boolean
) : BaseChatListItem(
    priority = priority,
    type = type,
    original = original,
    isUnread = isUnread,
    timestamp = timestamp
), ChatListEntrance<Any> {
    /**
     * These four values are set here rather than passed to the constructor, so every copy carries
     * the same values.
     */
    override val displayInMultiSelectMode = true
    override val enableSelect = false
    override val onSelect: ((ChatListEntrance<*>) -> Unit)? = null
    override val isSelected = false

    override fun itemUniqueId(): String? = sessionUniqueId(original)

    override fun areItemTheSame(other: ListItem2): Boolean {
        if (other !is MessageRequestCellVOEntranceWrapper) {
            return false
        }
        return when (val og = original) {
            is BaseSessionItem -> og.isSameSession(other.original)
            else -> false
        }
    }

    override fun isItemChanged(other: ListItem2): ItemChangeResult {
        if (other !is MessageRequestCellVOEntranceWrapper) {
            return changed("unknown")
        }
        val ou = original as? MessageRequestCellViewData
        // The fields are checked in the order name, content, unread state, and the first mismatch
        // is reported. If the old original has another type, ou is null, so a non-null new name
        // reports "name".
        val nu = other.original as? MessageRequestCellViewData ?: return changed("unknown")
        if (nu.name != ou?.name) {
            return changed("name")
        }
        if (nu.content != ou?.content) {
            return changed("content")
        }
        if (nu.sessionUnreadViewState != ou?.sessionUnreadViewState) {
            return changed("unread_state")
        }
        return unchanged()
    }

    override fun copyData(
        isInMultiSelectMode: Boolean,
        enableSelect: Boolean,
        isSelected: Boolean,
        isSwitchingMode: Boolean,
        displayInMultiSelectMode: Boolean,
        onSelect: ((ChatListEntrance<*>) -> Unit)?
    ): Any {
        // Only isInMultiSelectMode and isSwitchingMode are taken from the arguments; the other
        // arguments cannot change this row's fixed fields.
        return MessageRequestCellVOEntranceWrapper(
            priority = priority,
            timestamp = timestamp,
            type = type,
            isUnread = isUnread,
            original = original,
            isInMultiSelectMode = isInMultiSelectMode,
            isSwitchingMode = isSwitchingMode
        )
    }
}
