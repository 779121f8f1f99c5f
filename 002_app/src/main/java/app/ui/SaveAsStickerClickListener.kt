/*
 * Click handler for the save-as-sticker popup. It logs the click with the same keys as the
 * function-show event, asks StickerSaver to save the comment's image using an extra built from the
 * cell, and then closes the popup. The sub photo type and comment id come from the long-press
 * handler that built the popup.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.comment.model.PhotoToStickerExtra
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.comment.model.fromPage
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.BaseCommentCell

class SaveAsStickerClickListener(
    val cell: BaseCommentCell<CellItem>,
    val index: Int?,
    val subPhotoType: String?,
    val commentId: String?,
) : View.OnClickListener {

    override fun onClick(p1: View?) {
        CommentTracker.trackClick(
            null,
            enterFrom(this.cell.contextSource),
            LinkedHashMap<String, String?>().apply {
                put("message_type", CommentMessageType.fromComment((this@SaveAsStickerClickListener.cell.item as CommentItem2?)?.comment))
                put("function_type", "save_as_sticker")
                put("photo_type", CommentTracker.resolvePhotoType((this@SaveAsStickerClickListener.cell.item as CommentItem2?)?.comment))
                put("sub_photo_type", this@SaveAsStickerClickListener.subPhotoType)
                put("comment_id", this@SaveAsStickerClickListener.commentId)
            }
        )
        // The second flag in the extra is true only when the cell's source page is
        // "graphic_detail"; the comment is null when the cell's item is null.
        StickerSaver.saveSticker(
            (this.cell.item as CommentItem2?)?.comment,
            this.cell.fragment?.activity,
            PhotoToStickerExtra(
                false,
                fromPage(this.cell.contextSource) == "graphic_detail",
                this.cell.aweme,
                this.index,
                this.cell.eventType,
                0,
                null,
                null,
            ),
        )
        // Closes the popup that the long-press handler stored on the cell.
        this.cell.popupWindow?.dismiss()
    }
}
