/*
 * Reports whether the comment's sticker is a favorite. A missing comment, sticker, sticker id or
 * store helper each yields false.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment
import com.ss.android.ugc.aweme.util.IStickerStoreHelper

/** CommentLongPressFragment$loadLongPressItems$2$isFavSticker$1 */
internal suspend fun favStickerChecker(fragment: CommentLongPressFragment): Boolean {
    val sticker = fragment.comment?.stickerStruct ?: return false
    val id = sticker.id ?: return false
    return IStickerStoreHelper.getInstance()?.isFavoriteSticker(id) ?: false
}
