/*
 * Adapts a single chat session to the chat list's entrance contract and carries its selection and
 * mode flags alongside the wrapped session object. areItemTheSame matches rows through the wrapped
 * session, and isItemChanged then decides whether a matched row differs, returning a reason for
 * the first field that differs. A story index is read from StoryFeature once, at construction, and
 * compared during that check. copyData builds a new wrapper when selection or mode state changes.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StoryFeature

/**
 * Construction requires original to be a SingleChatSessionVOWrapper, because the story index
 * initializer casts it without a check; any other type throws ClassCastException.
 */
class SingleChatSessionVOEntranceWrapper(
    override val priority: Int,
    override val type: Int,
    override val timestamp: Long,
    override val original: Any,
    override val onSelect: ((ChatListEntrance<*>) -> Unit)?,
    override val isUnread: Boolean,
    override val isInMultiSelectMode: Boolean,
    override val enableSelect: Boolean,
    override val isSelected: Boolean,
    override val isSwitchingMode: Boolean
) : BaseChatListItem(
    priority,
    timestamp,
    type,
    isUnread,
    original
), ChatListEntrance<Any> {

    // Story value for the session's uid; 0 when the story feature is unavailable
    private val storyIndex =
        StoryFeature.storyEnabled?.getStoryIndex((original as SingleChatSessionVOWrapper).uid) ?: 0

    /**
     * The id depends only on original, so wrappers that differ only in selection or mode flags
     * share one id.
     */
    override fun itemUniqueId(): String {
        return sessionIdOf(original)
    }

    /**
     * Matching is delegated to the wrapped BaseSessionItem, which is passed the other wrapper's
     * original. A non-wrapper argument gives false, and so does an original that is not a
     * BaseSessionItem.
     */
    override fun areItemTheSame(u: ListItem<*>): Boolean {
        if (u !is SingleChatSessionVOEntranceWrapper) {
            return false
        }
        val originalLeft = original
        return if (originalLeft is BaseSessionItem) {
            originalLeft.areItemTheSame(u.original)
        } else {
            false
        }
    }

    override fun isItemChanged(u: ListItem<*>): ItemChangeResult {
        if (u is SingleChatSessionVOEntranceWrapper) {
            val originalLeft = u.original
            if (originalLeft is SingleChatSessionVOWrapper) {
                // Despite the names, leftWrapper is this item's session and originalLeft is the
                // argument's. Each middle check runs only when the argument has a middle view
                // object. If this item lacks one, the safe call yields null, so any non-null field
                // on the argument reports a change.
                val leftWrapper = original as? SingleChatSessionVOWrapper

                // The middle and right checks only apply when the other item has that view data
                if (originalLeft.getMiddleViewVO() != null &&
                    leftWrapper?.getMiddleViewVO()?.title != originalLeft.getMiddleViewVO()?.title
                ) {
                    // The checks run in a fixed order and the first difference returns, so the
                    // reason names only that field.
                    return ItemChangeFactory.changed("middle-title")
                }

                if (originalLeft.getMiddleViewVO() != null &&
                    leftWrapper?.getMiddleViewVO()?.showVerifyIcon != originalLeft.getMiddleViewVO()?.showVerifyIcon
                ) {
                    return ItemChangeFactory.changed("middle-showVerifyIcon")
                }

                if (originalLeft.getMiddleViewVO() != null &&
                    leftWrapper?.getMiddleViewVO()?.chatStatus != originalLeft.getMiddleViewVO()?.chatStatus
                ) {
                    return ItemChangeFactory.changed("middle-chatStatus")
                }

                if (originalLeft.getMiddleViewVO() != null &&
                    leftWrapper?.getMiddleViewVO()?.contentType != originalLeft.getMiddleViewVO()?.contentType
                ) {
                    return ItemChangeFactory.changed("middle-contentType")
                }

                if (originalLeft.getMiddleViewVO() != null &&
                    leftWrapper?.getMiddleViewVO()?.timestamp != originalLeft.getMiddleViewVO()?.timestamp
                ) {
                    return ItemChangeFactory.changed("middle-timestamp")
                }

                if (originalLeft.getMiddleViewVO() != null &&
                    leftWrapper?.getMiddleViewVO()?.sessionUnreadViewState != originalLeft.getMiddleViewVO()?.sessionUnreadViewState
                ) {
                    return ItemChangeFactory.changed("middle-sessionUnreadViewState")
                }

                if (originalLeft.getMiddleViewVO() != null &&
                    leftWrapper?.getMiddleViewVO()?.chatHint != originalLeft.getMiddleViewVO()?.chatHint
                ) {
                    return ItemChangeFactory.changed("middle-chatHint")
                }

                if (originalLeft.getRightViewVO() != null &&
                    leftWrapper?.getRightViewVO()?.rightOperationType != originalLeft.getRightViewVO()?.rightOperationType
                ) {
                    // A differing right operation is ignored when this item's own type is
                    // ActivityStatusPlaceholder. Otherwise the reason embeds this item's type, for
                    // example right-null when this item has no right view object.
                    if (leftWrapper?.getRightViewVO()?.rightOperationType !is ActivityStatusPlaceholder) {
                        return ItemChangeFactory.changed("right-${leftWrapper?.getRightViewVO()?.rightOperationType}")
                    }
                }

                val map = leftWrapper?.getActivityStatusViewData()
                val currentMap = originalLeft.getActivityStatusViewData()

                // Differing activity status data counts as a change only when
                // ActivityStatusChecker accepts this item's data, so a switch to data it rejects
                // leaves the row unchanged.
                if (map != currentMap) {
                    if (ActivityStatusChecker.isValid(leftWrapper?.getActivityStatusViewData())) {
                        return ItemChangeFactory.changed("active_status")
                    }
                }

                val effectiveIndex = (u as SingleChatSessionVOEntranceWrapper).storyIndex

                // A story change is reported only when this item's index is positive. With 3 here
                // and 0 on the argument, the result is is_story; with 0 here and 2 on the
                // argument, the check falls through to unchanged.
                if (effectiveIndex != storyIndex && storyIndex > 0) {
                    return ItemChangeFactory.changed("is_story")
                }

                return ItemChangeFactory.unchanged()
            }
        }

        // This is reached for any other argument type, or when the argument's original is not a
        // SingleChatSessionVOWrapper.
        return ItemChangeFactory.changed("unknown")
    }

    /**
     * Priority, type, timestamp and original carry over, while the selection, mode and onSelect
     * values come from the arguments.
     */
    override fun copyData(
        isInMultiSelectMode: Boolean,
        enableSelect: Boolean,
        isSelected: Boolean,
        isSwitchingMode: Boolean,
        isUnread: Boolean,
        onSelect: ((ChatListEntrance<*>) -> Unit)?
    ): Any {
        // The unread flag of this item is kept
        return SingleChatSessionVOEntranceWrapper(
            priority,
            type,
            timestamp,
            original,
            onSelect,
            this.isUnread,
            isInMultiSelectMode,
            enableSelect,
            isSelected,
            isSwitchingMode
        )
    }

    override val displayInMultiSelectMode: Boolean
        get() = true

    override fun toString(): String {
        return "SingleChatSessionVOEntranceWrapper(priority=" + this.priority + ", timestamp=" + this.timestamp + ", type=" + this.type + ", isUnread=" + this.isUnread + ", original=" + this.original + ", isInMultiSelectMode=" + this.isInMultiSelectMode + ", enableSelect=" + this.enableSelect + ", isSelected=" + this.isSelected + ", isSwitchingMode=" + this.isSwitchingMode + ", onSelect=" + this.onSelect + ')'
    }

    /**
     * All ten constructor properties are compared, but storyIndex is left out, so two equal
     * wrappers can still report is_story to each other.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is SingleChatSessionVOEntranceWrapper -> return false
            this.priority != other.priority -> return false
            this.timestamp != other.timestamp -> return false
            this.type != other.type -> return false
            this.isUnread != other.isUnread -> return false
            this.original != other.original -> return false
            this.isInMultiSelectMode != other.isInMultiSelectMode -> return false
            this.enableSelect != other.enableSelect -> return false
            this.isSelected != other.isSelected -> return false
            this.isSwitchingMode != other.isSwitchingMode -> return false
            this.onSelect == other.onSelect -> return true
            else -> return false
        }
    }

    /**
     * The hash folds the same fields as equals with the multiplier 31 and counts a null onSelect
     * as 0, so equal wrappers hash alike.
     */
    override fun hashCode(): Int {
        return ((((((((this.priority * 31 +
                HashUtils.hashLong(this.timestamp)) * 31 +
                this.type) * 31 +
                HashUtils.hashBoolean(this.isUnread)) * 31 +
                this.original.hashCode()) * 31 +
                HashUtils.hashBoolean(this.isInMultiSelectMode)) * 31 +
                HashUtils.hashBoolean(this.enableSelect)) * 31 +
                HashUtils.hashBoolean(this.isSelected)) * 31 +
                HashUtils.hashBoolean(this.isSwitchingMode)) * 31 +
                (this.onSelect?.hashCode() ?: 0)
    }
}
