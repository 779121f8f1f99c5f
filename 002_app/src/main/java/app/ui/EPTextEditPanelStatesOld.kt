/*
 * Immutable state of the text edit panel: the sticker model, its owner params, the panel
 * visibility and an optional edit listener.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

   /**
 * 编辑面板状态
    */
data class EPTextEditPanelStatesOld(
       val textStickerModel: TextStickerModel,
     val stickerObjectContainer: StickerOwnerParams,
      val editPanelUIState: VisibilityState,
     val stickerEditListener: StickerEditListener?
) {
/**
 * Default state: an empty model, default owner params, a hidden panel and no listener.
 */
constructor() : this(
      TextStickerModel(),
     StickerOwnerParams(),
      VisibilityState.GONE,
      null
   )

     companion object {
           @JvmStatic
           fun copyWithState(state: EPTextEditPanelStatesOld, newState: VisibilityState): EPTextEditPanelStatesOld {
                // Replaces only the visibility; setState callers use this to show or hide the
                // panel.
                return state.copy(editPanelUIState = newState)
      }
   }
}
