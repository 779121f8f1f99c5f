/*
 * The loading state of a sticker set, keyed by stickerSetId and carrying an optional initial
 * title.
 */
package app.ui

class StickerSetLoadingItem(
    override val stickerSetId: String,
    val initialTitle: String?
) : StickerSetState {
    override fun toString() = buildString {
        append("Loading(")
        append("stickerSetId=")
        append(stickerSetId)
        append(", initialTitle=")
        append(initialTitle)
        append(')')
    }

    override fun hashCode(): Int {
        var result = stickerSetId.hashCode()
        // A null initialTitle hashes as 0, which agrees with equals, where two null titles compare
        // equal.
        result = 31 * result + (initialTitle?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerSetLoadingItem) return false
        if (stickerSetId != other.stickerSetId) return false
        if (initialTitle != other.initialTitle) return false
        return true
    }

    /**
     * Identity goes through StickerSetDiffUtil like the other sticker set states, so a title
     * change under the same id is a content change with no payload.
     */
    override fun areItemTheSame(u: ListItem2): Boolean {
        return StickerSetDiffUtil.sameItem(this, u)
    }

    override fun areContentsTheSame(u: ListItem2): Boolean {
        return u == this
    }

    override fun getChangePayload(u: ListItem2): Any? {
        return null
    }
}
