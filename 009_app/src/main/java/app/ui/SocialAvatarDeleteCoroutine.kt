/*
 * Deletes the item's sticker as an aimoji static sticker through the cell's sticker service,
 * tracing the whole attempt.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.SocialAvatarStickersPageCell

suspend fun SocialAvatarDeleteCoroutine(
  stickerItem: StickerItem,
  cell: SocialAvatarStickersPageCell
) {
  TraceLogger.begin("SocialAvatarStickersPageCell@6f94.onDeleteClicked$2")
  try {
    val stickerBase = stickerItem.stickerBase
    // A missing stickerBase or id skips the delete without any error.
    if (stickerBase != null) {
      val id = stickerBase.id
      if (id != null) {
        cell.getStickerService().deleteSticker(StickerSource.AIMOJI_STICKER_STATIC.type, id, false)
      }
    }
  } catch (e: ApiError) {
    // A failed delete is ignored.
  }
  // Because the trace ends after the catch, it is closed both when the delete succeeds and when it
  // throws ApiError.
  TraceLogger.end("SocialAvatarStickersPageCell@6f94.onDeleteClicked$2")
}
