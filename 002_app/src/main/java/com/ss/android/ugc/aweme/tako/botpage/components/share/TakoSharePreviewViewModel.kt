/*
 * Holds the preview bubble's state. `showImagePreview` replaces the whole preview and
 * `hidePreview` clears it. `isPreviewShown` reports whether one is set. Alpha is stored beside the
 * preview, and neither show nor hide resets it.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.share

import app.ui.PreviewImage
import app.ui.PreviewSlot
import app.ui.PreviewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem

/**
 * 保存：预览气泡的数据和展示
 */
class TakoSharePreviewViewModel : AssemViewModel<PreviewState>(),
    TakoSharePreviewAbility {
    override fun defaultState(): PreviewState = PreviewState()

    /**
     * True exactly when `showImagePreview` has run without a later `hidePreview`.
     */
    override fun isPreviewShown(): Boolean = state.preview != null

    override fun setPreviewAlpha(alpha: Float) =
        setState { copy(alpha = alpha) }

    /**
     * Any earlier preview and its `onDismiss` are overwritten, and alpha keeps its current value.
     */
    override fun showImagePreview(
        image: TakoContentPreviewItem.Image,
        slot: PreviewSlot,
        onDismiss: () -> Unit,
        visible: Boolean
    ) = setState {
        copy(
            preview = PreviewImage(
                image = image,
                slot = slot,
                onDismiss = onDismiss,
                visible = visible
            )
        )
    }

    override fun hidePreview() {
        // Returning early skips a state update when the preview is already hidden.
        if (state.preview == null) {
            return
        }
        setState {
            copy(
                preview = null
            )
        }
    }
}
