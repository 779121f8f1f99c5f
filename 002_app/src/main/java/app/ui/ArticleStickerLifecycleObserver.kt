/*
 * Reconciles the preview and saved sticker models when the preview is closed. A confirmed event
 * writes the preview model, repositioned by the view, into the saved holder. Any other event
 * pushes the saved model back into both animation queues. In both cases the view then animates
 * from the preview toward the saved position.
 */
package app.ui

class ArticleStickerLifecycleObserver(val stickerView: ArticleStickerView2) {

    fun onLifecycleEvent(event: StickerLifecycleEvent) {
        val isConfirmed = event == StickerLifecycleEvent.ON_CONFIRMED

        val previewModel = stickerView.previewStickerHolder.value
        val savedModel = stickerView.savedStickerHolder.get()
        // Carries the preview container height over to the saved model, so both branches keep the
        // current layout height.
        val updatedSavedModel = savedModel.copy(previewContainerHeightPx = previewModel.previewContainerHeightPx)

        if (isConfirmed) {
            val newStyleState = previewModel.styleState?.copy(isManuallyUpdated = false)
            val newModel = previewModel.copy(
                baseStickerModel = stickerView.adjustStickerForPreview(updatedSavedModel.baseStickerModel, stickerView.isArticleStickerHidden()),
                styleState = newStyleState
            )
            stickerView.savedStickerHolder.set(newModel)
        } else {
            stickerView.previewStickerHolder.enqueue({ updatedSavedModel.copy() }, true)
            stickerView.animStickerHolder.enqueue({ updatedSavedModel.copy() }, true)
            stickerView.savedStickerHolder.set(updatedSavedModel)
        }

        stickerView.animateFromPreview(isConfirmed)
    }
}
