/*
 * Gathers the sticker id, sticker type, creator uid, create source and variant from the item and
 * passes them, with the cell's view, to the sticker store helper's popup action under the
 * "ai_self_tab" and "long_press" labels. A begin/end trace pair wraps every exit path.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.AISelfStickerPageCell

// Opens the sticker store popup for a long-pressed sticker of the AI self tab.
suspend fun AiSelfStickerPopupActionCoroutine(
  cell: AISelfStickerPageCell,
  item: StickerItem
) {
  TraceLogger.begin("AISelfStickerPageCell@d323.onPopupActionClicked$1")
  val iStickerStoreHelper = StickerStoreHelperProvider.get()
  val itemView = cell.itemView
  val stickerBase = item.stickerBase
  val id = stickerBase?.id
  // With no sticker id the popup is not opened, and the trace is ended first so begin and end stay
  // paired.
  if (stickerBase == null || id == null) {
    TraceLogger.end("AISelfStickerPageCell@d323.onPopupActionClicked$1")
    return
  }
  val stickerId = id.toLong()
  val typeStickerBase = item.stickerBase
  val stickerType = typeStickerBase?.stickerType
  // A missing sticker type also ends the action without a popup.
  if (typeStickerBase == null || stickerType == null) {
    TraceLogger.end("AISelfStickerPageCell@d323.onPopupActionClicked$1")
    return
  }
  val typeValue = stickerType.toInt()
  val userInfo = item.userInfo
  // A null userInfo or creatorUid gives an empty creator string and does not stop the popup.
  val creatorUid = userInfo?.creatorUid?.toString() ?: ""
  val createSource = item.createSource
  // An absent createSource falls back to the UNKNOWN source value.
  val sourceValue = createSource?.toInt() ?: StickerSourceType.UNKNOWN.source
  val stickerVariant = item.stickerVariant
  iStickerStoreHelper.performPopupAction("ai_self_tab", "long_press", itemView, stickerId, null, typeValue, creatorUid, null, null, null, false, sourceValue, stickerVariant, false, null, StickerSourceConfig.TOP, null, null, false)
  TraceLogger.end("AISelfStickerPageCell@d323.onPopupActionClicked$1")
}
