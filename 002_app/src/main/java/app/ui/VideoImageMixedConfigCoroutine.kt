/*
 * Watches selection events and shows the clear-selection dialog on each placeholder event when the
 * config asks for confirmation and has no new picker result items.
 */
package app.ui

internal suspend fun VideoImageMixedALSController.setVideoImageMixedConfigCoroutine(config: MediaPickerParams) {
    albumApi.selectionFlow.collect { event ->
        if (event is SelectionEvent.PlaceholderAdded) {
            if (config.showConfirmDialogOnAddPlaceHolder &&
                ListUtils.isEmpty(config.pickerResultNewItems)
            ) {
                showClearSelectionDialog()
            }
        }
    }
}
