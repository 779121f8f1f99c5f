/*
 * Wraps a chat session record as a group-chat row of the chat list. The row carries its sort
 * priority, timestamp, unread flag and multi-select state, and passes the shared fields up to
 * BaseChatListItem. The list calls areItemTheSame to pair rows by session, then isItemChanged to
 * decide whether a paired row needs redrawing. isItemChanged inspects only ChatSessionViewData
 * fields and returns either a tagged change reason or UNCHANGED. copyData rebuilds the row with
 * new selection state and keeps the session data.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VORightOperationType

/**
 * 群聊会话VO的聊天列表Wrapper
 */
public data class GroupChatSessionEntranceWrapper(
    override val priority: Int,
    override val type: Int,
    override val timestamp: Long,
    override val original: Any,
    override val onSelect: ((entrance: ChatListEntrance<*>) -> Unit)?,
    override val isUnread: Boolean,
    override val isInMultiSelectMode: Boolean,
    override val enableSelect: Boolean,
    override val isSelected: Boolean,
    override val isSwitchingMode: Boolean,
) : BaseChatListItem(
    original = original,
    type = type,
    timestamp = timestamp,
    priority = priority,
    isUnread = isUnread,
), ChatListEntrance<GroupChatSessionEntranceWrapper> {

    /**
     * Group session rows stay listed when the chat list switches into multi-select mode.
     */
    override val displayInMultiSelectMode: Boolean
        get() = true


    /**
     * The list's stable key comes from the wrapped original through sessionIdOf, not from any
     * field of this wrapper.
     */
    override fun itemUniqueId(): String {
        return sessionIdOf(original)
    }

    /**
     * Two rows match only when both are this class and this row's original is a BaseSessionItem.
     * Its isSameSession then decides against the other row's original, so a row with a non-session
     * original never matches, not even itself.
     */
    override fun areItemTheSame(u: ListItem2): Boolean {
        if (u !is GroupChatSessionEntranceWrapper) {
            return false
        }
        return when (original) {
            is BaseSessionItem -> {
                val rg = original as? BaseSessionItem
                if (rg != null) {
                    rg.isSameSession(u.original)
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * Compares the incoming row's ChatSessionViewData (rgh) with this row's (rgh1) and returns at
     * the first difference, so the tag names only that field. For example, titles "A" and "B" give
     * "middle-title" and the later fields are never examined. A foreign row type or a
     * non-ChatSessionViewData original yields "unknown".
     */
    override fun isItemChanged(u: ListItem2): ItemChangeResult {
        if (u !is GroupChatSessionEntranceWrapper) {
            return changed("unknown")
        }
        val other = u.original
        if (other !is ChatSessionViewData) {
            return changed("unknown")
        }
        val rgh = other as? ChatSessionViewData
        // If this row's original is not ChatSessionViewData, rgh1 is null and every own-side value
        // below reads as null, so any non-null incoming value counts as a change.
        val rgh1 = original as? ChatSessionViewData


        if (rgh != null) {
            // Middle-section fields are compared only when the incoming row has a middleViewVO.
            // When it has none, each of these checks is skipped.
            val middleViewVO = rgh.middleViewVO
            if (middleViewVO != null) {
                val ownTitle = rgh.middleViewVO?.title
                val otherTitle = rgh1?.middleViewVO?.title
                if (ownTitle != otherTitle) {
                    return changed("middle-title")
                }
            } else {
                if (rgh == null) {
                    return ItemChangeFactory.UNCHANGED
                }
            }
            val middleViewVO2 = rgh.middleViewVO
            if (middleViewVO2 != null) {
                val ownShowVerifyIcon = rgh.middleViewVO?.showVerifyIcon
                val otherShowVerifyIcon = rgh1?.middleViewVO?.showVerifyIcon
                if (ownShowVerifyIcon != otherShowVerifyIcon) {
                    return changed("middle-showVerifyIcon")
                }
            } else {
                if (rgh == null) {
                    return ItemChangeFactory.UNCHANGED
                }
            }
            val middleViewVO3 = rgh.middleViewVO
            if (middleViewVO3 != null) {
                val ownChatStatus = rgh.middleViewVO?.chatStatus
                val otherChatStatus = rgh1?.middleViewVO?.chatStatus
                if (ownChatStatus != otherChatStatus) {
                    return changed("middle-chatStatus")
                }
            } else {
                if (rgh == null) {
                    return ItemChangeFactory.UNCHANGED
                }
            }
        }

        if (rgh != null) {
            val middleViewVO = rgh.middleViewVO
            if (middleViewVO != null) {
                val ownContentType = rgh.middleViewVO?.contentType
                val otherContentType = rgh1?.middleViewVO?.contentType
                if (ownContentType != otherContentType) {
                    return changed("middle-contentType")
                }
            } else {
                if (rgh == null) {
                    return ItemChangeFactory.UNCHANGED
                }
            }
            val middleViewVO2 = rgh.middleViewVO
            if (middleViewVO2 != null) {
                val ownTimestamp = rgh.middleViewVO?.timestamp
                val otherTimestamp = rgh1?.middleViewVO?.timestamp
                if (ownTimestamp != otherTimestamp) {
                    return changed("middle-timestamp")
                }
            } else {
                if (rgh == null) {
                    return ItemChangeFactory.UNCHANGED
                }
            }
            val middleViewVO3 = rgh.middleViewVO
            if (middleViewVO3 != null) {
                val ownUnreadState = rgh.middleViewVO?.sessionUnreadViewState
                val otherUnreadState = rgh1?.middleViewVO?.sessionUnreadViewState
                if (ownUnreadState != otherUnreadState) {
                    return changed("middle-sessionUnreadViewState")
                }
            } else {
                if (rgh == null) {
                    return ItemChangeFactory.UNCHANGED
                }
            }
            val middleViewVO4 = rgh.middleViewVO
            if (middleViewVO4 != null) {
                val ownChatHint = rgh.middleViewVO?.chatHint
                val otherChatHint = rgh1?.middleViewVO?.chatHint
                if (ownChatHint != otherChatHint) {
                    return changed("middle-chatHint")
                }
            } else {
                if (rgh == null) {
                    return ItemChangeFactory.UNCHANGED
                }
            }
            //右侧部分改变需要过滤掉 ActivityStatusPlaceholder
            val rightViewVO = rgh.rightViewVO
            // The right-side check runs only when the incoming row carries a rightViewVO.
            if (rightViewVO != null) {
                val ownRightOperation: VORightOperationType? =
                    rgh.rightViewVO?.rightOperationType
                val otherRightOperation: VORightOperationType? =
                    rgh1?.rightViewVO?.rightOperationType
                // A differing right operation is ignored when this row's operation type is an
                // ActivityStatusPlaceholder. The tag embeds this row's type, giving "right-null"
                // when it has none.
                if (ownRightOperation != otherRightOperation && otherRightOperation !is ActivityStatusPlaceholder) {
                    return changed(msg = "right-${rgh1?.rightViewVO?.rightOperationType}")
                }
            } else {
                if (rgh == null) {
                    return ItemChangeFactory.UNCHANGED
                }
            }
        }
        // A differing activity status forces a redraw only if ActivityStatusChecker judges this
        // row's own status active. When that status is inactive, the difference is ignored.
        if (rgh?.activityStatusViewData != rgh1?.activityStatusViewData) {
            if (ActivityStatusChecker.isActive(rgh1?.activityStatusViewData)) {
                return changed("active_status")
            }
        }
        // Reached when no compared field differs. Properties outside these checks, such as
        // priority or selection flags, never produce a change result here.
        return ItemChangeFactory.UNCHANGED
    }


    /**
     * Keeps original, type, timestamp, priority and the unread flag from this row, and takes only
     * the selection flags and onSelect from the arguments.
     */
    override fun copyData(
        isInMultiSelectMode: Boolean,
        enableSelect: Boolean,
        isSelected: Boolean,
        isSwitchingMode: Boolean,
        updatePriority: Boolean,
        onSelect: ((entrance: ChatListEntrance<*>) -> Unit)?,
    ): GroupChatSessionEntranceWrapper {
        return GroupChatSessionEntranceWrapper(
            original = original,
            type = type,
            timestamp = timestamp,
            priority = priority,
            isUnread = isUnread,
            onSelect = onSelect,
            isInMultiSelectMode = isInMultiSelectMode,
            enableSelect = enableSelect,
            isSelected = isSelected,
            isSwitchingMode = isSwitchingMode
        )
    }

    /**
     * Replaces the generated data-class equality with an explicit comparison over all ten
     * constructor properties, including onSelect. Two rows showing the same session can therefore
     * compare unequal when their callback objects are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupChatSessionEntranceWrapper) return false

        if (priority != other.priority) return false
        if (timestamp != other.timestamp) return false
        if (type != other.type) return false
        if (isUnread != other.isUnread) return false
        if (original != other.original) return false
        if (isInMultiSelectMode != other.isInMultiSelectMode) return false
        if (enableSelect != other.enableSelect) return false
        if (isSelected != other.isSelected) return false
        if (isSwitchingMode != other.isSwitchingMode) return false
        if (onSelect != other.onSelect) return false

        return true
    }

    /**
     * Folds the same properties as equals, in the same order, with the multiply-by-31 step, so
     * rows that are equal hash equally. Int overflow simply wraps. With priority 2, the first step
     * gives 31 * 2 + timestamp.hashCode().
     */
    override fun hashCode(): Int {
        var result = priority
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + type
        result = 31 * result + isUnread.hashCode()
        result = 31 * result + original.hashCode()
        result = 31 * result + isInMultiSelectMode.hashCode()
        result = 31 * result + enableSelect.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isSwitchingMode.hashCode()
        result = 31 * result + (onSelect?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, including original and onSelect, so the output is only as readable as
     * their own toString results.
     */
    override fun toString(): String {
        return "GroupChatSessionVOEntranceWrapper(priority=$priority, timestamp=$timestamp, type=$type, isUnread=$isUnread, original=$original, isInMultiSelectMode=$isInMultiSelectMode, enableSelect=$enableSelect, isSelected=$isSelected, isSwitchingMode=$isSwitchingMode, onSelect=$onSelect)"
    }


}
