/*
 * Asks the cell's sticker service to update one sticker's animation, passing the given type and id
 * with a fixed 2 and null, inside a trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.SocialAvatarStickersPageCell

suspend fun SocialAvatarAnimationActionCoroutine(
  cell: SocialAvatarStickersPageCell,
  type: Int,
  stickerId: Long
) {
  TraceLogger.begin("SocialAvatarStickersPageCell@6f94.onAnimationActionClicked$1")
  cell.getStickerService().updateStickerAnimation(type, stickerId, 2, null)
  TraceLogger.end("SocialAvatarStickersPageCell@6f94.onAnimationActionClicked$1")
}
