/*
 * Wraps a bot chat session as a chat-list row and gives the list its identity and change checks.
 * areItemTheSame matches two rows through the wrapped session object, and isItemChanged compares
 * selected fields of the wrapped BotChatSessionVOWrapper, returning a label for the first one that
 * differs. copyData rebuilds the row with new selection state while keeping the session data and
 * ordering fields.
 */
package app.ui

data class BotChatSessionVOEntranceWrapper(
    override val priority: Int,
    override val timestamp: Long,
    override val type: Int,
    override val isUnread: Boolean,
    override val original: Any,
    override val isInMultiSelectMode: Boolean,
    override val isSelected: Boolean,
    override val isSwitchingMode: Boolean,
    override val onSelect: ((ChatListEntrance<*>) -> Unit)?,
    override val displayInMultiSelectMode: Boolean
) : BaseChatListItem(
    priority = priority,
    type = type,
    original = original,
    isUnread = isUnread,
    timestamp = timestamp
), ChatListEntrance<Any> {
    /**
     * Fixed for every instance and not a constructor parameter, so copies from copyData also keep
     * it false.
     */
    override val enableSelect = false

    /**
     * The id comes from the wrapped session object, so a copy made by copyData, which passes the
     * same original, keeps the same id.
     */
    override fun itemUniqueId(): String? = sessionUniqueId(original)

    override fun areItemTheSame(other: ListItem2): Boolean {
        if (other !is BotChatSessionVOEntranceWrapper) {
            return false
        }
        // Only a BaseSessionItem original can match; any other original type never counts as the
        // same item, even against an identical wrapper.
        return when (val og = original) {
            is BaseSessionItem -> og.isSameSession(other.original)
            else -> false
        }
    }

    /**
     * Checks run in a fixed order and the first mismatch wins, e.g. old title "A" to new "B" with
     * a new timestamp as well reports only "middle-title". Middle checks are skipped when the new
     * middleViewVO is null, and right checks are skipped when the new rightViewVO is null.
     */
    override fun isItemChanged(other: ListItem2): ItemChangeResult {
        if (other !is BotChatSessionVOEntranceWrapper) {
            return changed("unknown")
        }
        val ou = original as? BotChatSessionVOWrapper
        // A new original of another type reports "unknown". An old original of another type leaves
        // ou null, so any non-null new middle field compares against null and counts as a change.
        val nu = other.original as? BotChatSessionVOWrapper ?: return changed("unknown")
        if (nu.middleViewVO != null && nu.middleViewVO?.title != ou?.middleViewVO?.title) {
            return changed("middle-title")
        }
        if (nu.middleViewVO != null && nu.middleViewVO?.showVerifyIcon != ou?.middleViewVO?.showVerifyIcon) {
            return changed("middle-showVerifyIcon")
        }
        if (nu.middleViewVO != null && nu.middleViewVO?.chatStatus != ou?.middleViewVO?.chatStatus) {
            return changed("middle-chatStatus")
        }
        if (nu.middleViewVO != null && nu.middleViewVO?.contentType != ou?.middleViewVO?.contentType) {
            return changed("middle-contentType")
        }
        if (nu.middleViewVO != null && nu.middleViewVO?.timestamp != ou?.middleViewVO?.timestamp) {
            return changed("middle-timestamp")
        }
        if (nu.middleViewVO != null &&
            nu.middleViewVO?.sessionUnreadViewState != ou?.middleViewVO?.sessionUnreadViewState
        ) {
            return changed("middle-sessionUnreadViewState")
        }
        if (nu.middleViewVO != null && nu.middleViewVO?.chatHint != ou?.middleViewVO?.chatHint) {
            return changed("middle-newRequestHint")
        }
        if (nu.rightViewVO != null &&
            nu.rightViewVO?.rightOperationType != ou?.rightViewVO?.rightOperationType
        ) {
            // A placeholder on the current item does not count as a change
            if (ou?.rightViewVO?.rightOperationType !is Placeholder) {
                // The label includes the old operation type's string form, and becomes
                // "right-null" when the old item has none.
                return changed("right-${ou?.rightViewVO?.rightOperationType}")
            }
        }
        if (nu.activityStatusViewData != ou?.activityStatusViewData) {
            // An activity status difference only counts when the old status is active, so a change
            // from inactive to active falls through to unchanged.
            if (ActivityStatusChecker.isActive(ou?.activityStatusViewData)) {
                return changed("active_status")
            }
        }
        // Fields not checked above never make the row redraw.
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
        // displayInMultiSelectMode is taken from this instance rather than from the argument, and
        // the enableSelect argument has no effect.
        return BotChatSessionVOEntranceWrapper(
            priority = priority,
            type = type,
            original = original,
            onSelect = onSelect,
            isUnread = isUnread,
            isInMultiSelectMode = isInMultiSelectMode,
            isSelected = isSelected,
            isSwitchingMode = isSwitchingMode,
            timestamp = timestamp,
            displayInMultiSelectMode = this.displayInMultiSelectMode
        )
    }
}
