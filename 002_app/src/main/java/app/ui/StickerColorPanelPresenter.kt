/*
 * Connects a color picker inside the given view group to the sticker panel scope, and hides the
 * panel when state or events call for it. Changes to the color-panel state or the panel state
 * redraw the picker. A ColorPanelEvent, or a change in edit mode, calls hidePanel. hidePanel sets
 * the shared panel state to GONE, but only when the editor is unlocked and the panel is visible.
 */
package app.ui

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import online.lihon.tiktok.R

class StickerColorPanelPresenter(val viewBinder: ViewGroup, val scope: TextStickerPanelScope) : BaseStickerPanel(scope) {
    val stickerFlow: StickerActionQueue<TextStickerModel> = scope.stickerFlow
    val lifecycleOwner: LifecycleOwner = scope.lifecycleOwner
    val editorContext = scope.editorContext
    /**
     * This is null when the view group has no such child; every use is a safe call, so the
     * presenter still works without a picker.
     */
    var colorPickerView: ColorPickerView2? = viewBinder.findViewById(R.id.efz)

    init {
        colorPickerView?.setColorChangeListener(ColorChangeListener(this))
        colorPickerView?.setOnColorShowListener(ColorShowListener(this))

        stickerFlow.liveState(ColorPanelStateKey).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) { colorPickerView?.invalidate() }
        stickerFlow.liveState(PanelStateKey).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) { colorPickerView?.invalidate() }
        scope.subscribeEvent({ hidePanel() }, ColorPanelEvent::class)
        scope.panelState.liveState(EditModeStateKey).LJIIIZ(scope.lifecycleOwner, Lifecycle.State.STARTED) { hidePanel() }
    }

    fun hidePanel() {
        if (scope.editor.isLocked) {
            return
        }

        val panelState = scope.panelState
        if (panelState.state.visibility == VisibilityState.VISIBLE) {
            panelState.dispatch({ copy(visibility = VisibilityState.GONE) }, true)
        }
    }
}
