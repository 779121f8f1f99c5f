/*
 * The failed state of a sticker set, keyed by stickerSetId and flagged with whether the network
 * was unavailable.
 */
package app.ui

class StickerSetErrorItem(
    override val stickerSetId: String,
    val isNetworkUnavailable: Boolean
) : StickerSetState {
    override fun toString() = buildString {
        append("Error(")
        append("stickerSetId=")
        append(stickerSetId)
        append(", isNetworkUnavailable=")
        append(isNetworkUnavailable)
        append(')')
    }

    override fun hashCode(): Int {
        var result = stickerSetId.hashCode()
        result = 31 * result + isNetworkUnavailable.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerSetErrorItem) return false
        if (stickerSetId != other.stickerSetId) return false
        if (isNetworkUnavailable != other.isNetworkUnavailable) return false
        return true
    }

    /**
     * Identity is delegated to StickerSetDiffUtil, and contents compare both fields. A flip of
     * isNetworkUnavailable is therefore a content change, and it arrives without a payload because
     * getChangePayload returns null.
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
