/*
 * List entry that pairs a notice with its close action for list diffing.
 */
package app.ui

class DecorationPanelNoticeItem(
    val notice: DecorationPanelNotice,
    val onClose: () -> Unit,
) : DiffItem<Any> {

    /**
     * Rows match by notice id; contents match only when the notices are equal, so a different
     * message counts as changed content.
     */
    override fun areContentsTheSame(new: Any): Boolean {
        return new is DecorationPanelNoticeItem && new.notice == notice
    }

    override fun areItemsTheSame(new: Any): Boolean {
        return new is DecorationPanelNoticeItem && new.notice.id == notice.id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DecorationPanelNoticeItem) return false

        if (notice != other.notice) return false
        // The lambda is compared by equality, so two items with equal notices but separate lambdas
        // are not equal.
        if (onClose != other.onClose) return false

        return true
    }

    override fun hashCode(): Int {
        var result = notice.hashCode()
        result = 31 * result + onClose.hashCode()
        return result
    }

    override fun toString(): String {
        return "DecorationPanelNoticeItem(notice=$notice, onClose=$onClose)"
    }

}
