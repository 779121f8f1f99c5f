/*
 * List item wrapping a MentionUser whose equality depends on MentionDiffSetting, and so do both
 * diff checks. When the setting is disabled, Any's identity equality and hash are used. When it is
 * enabled, two items match if their user and suggestResult are equal.
 */
package app.ui

/**
 * Define mention item
 */
data class VideoCaptionSearchMentionItem(
    val user: MentionUser
) : ListItem2 {
    override fun hashCode(): Int {
        if (!MentionDiffSetting.enabled()) {
            return super.hashCode()
        }
        // Combines the same two fields that equals compares, so equal items hash equally. A null
        // suggestResult contributes 0.
        return user.user.hashCode() * 31 + (user.suggestResult?.hashCode() ?: 0)
    }

    override fun areContentsTheSame(other: ListItem2): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: ListItem2): Boolean {
        return other == this
    }

    override fun equals(other: Any?): Boolean {
        if (!MentionDiffSetting.enabled()) {
            return super.equals(other)
        }
        if (this === other) return true
        if (VideoCaptionSearchMentionItem::class.java != other?.javaClass) return false
        other as VideoCaptionSearchMentionItem
        if (user.user != other.user.user) return false
        if (user.suggestResult != other.user.suggestResult) return false
        return true
    }

    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }
}
