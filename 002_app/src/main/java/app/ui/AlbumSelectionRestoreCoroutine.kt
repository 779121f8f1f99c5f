/*
 * Reports the current selection count to the scene after every selection event, until the
 * collecting coroutine is cancelled.
 */
package app.ui

internal suspend fun AlbumSelectionDataApi.observeSelectionDataEvents(scene: AlbumRestoreScene) {
    selectionFlow.collect { event ->
        scene.onSelectionChanged(this.getSelectedMedia().size)
    }
}
