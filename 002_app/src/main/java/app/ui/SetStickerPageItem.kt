/*
 * List item for one sticker-set page, identified only by its emoji panel source.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

class SetStickerPageItem(val emojiType: EmojiPanelSource) : ListItem2 {
    /**
     * Two items count as the same when the sticker panel service maps their sources to equal set
     * ids; an item of another type is looked up as a null source.
     */
    override fun areItemTheSame(other: ListItem2) =
        IMStickerApi.get().imStickerInputPanelService.getStickerSetId(emojiType) ==
            IMStickerApi.get().imStickerInputPanelService.getStickerSetId((other as? SetStickerPageItem)?.emojiType)

    override fun areContentsTheSame(other: ListItem2) = true

    override fun getChangePayload(other: ListItem2) = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetStickerPageItem) return false

        if (emojiType != other.emojiType) return false

        return true
    }

    override fun hashCode() = emojiType.hashCode()

    override fun toString() = "BasicSetStickerPageItem(emojiType=$emojiType)"
}
