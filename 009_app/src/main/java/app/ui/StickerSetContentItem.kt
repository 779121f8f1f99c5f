/*
 * The content state of a sticker set, holding its info, preview stickers, a numeric status and an
 * optional conversation id, as one of the StickerSetState variants next to the loading and error
 * items. Identity goes through StickerSetDiffUtil.sameItem, and contents use full equality. A
 * payload marker singles out changes in which only the status differs.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo

class StickerSetContentItem(
    override val stickerSetId: String,
    val info: StickerSetInfo,
    val previewStickers: List<SetSticker>,
    val setStatus: Int,
    val conversationId: String?
) : StickerSetState {
    override fun toString() = buildString {
        append("Content(")
        append("stickerSetId=")
        append(stickerSetId)
        append(", info=")
        append(info)
        append(", previewStickers=")
        append(previewStickers)
        append(", setStatus=")
        append(setStatus)
        append(", conversationId=")
        append(conversationId)
        append(')')
    }

    override fun hashCode(): Int {
        var result = stickerSetId.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + previewStickers.hashCode()
        result = 31 * result + setStatus
        result = 31 * result + (conversationId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerSetContentItem) return false
        if (stickerSetId != other.stickerSetId) return false
        if (info != other.info) return false
        if (previewStickers != other.previewStickers) return false
        if (setStatus != other.setStatus) return false
        if (conversationId != other.conversationId) return false
        return true
    }

    override fun areItemTheSame(u: ListItem2): Boolean {
        return StickerSetDiffUtil.sameItem(this, u)
    }

    override fun areContentsTheSame(u: ListItem2): Boolean {
        return u == this
    }

    /**
     * Returns PayloadMarker.marker only when setStatus differs while info, previews and
     * conversation id are all equal. For example, status 0 changing to 1 with everything else the
     * same gives the marker; any other difference, or a non-content item, gives null.
     */
    override fun getChangePayload(u: ListItem2): Any? {
        if (u !is StickerSetContentItem) return null
        val statusChanged = setStatus != u.setStatus
        val otherChanged = info != u.info ||
            previewStickers != u.previewStickers ||
            conversationId != u.conversationId
        return if (statusChanged && !otherChanged) PayloadMarker.marker else null
    }
}
