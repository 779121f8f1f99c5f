/*
 * Publishes the given preview tip by emitting it on the holder's previewTipEvents.
 */
package app.ui

suspend fun showPreviewTipSuspend(behaviour: ScopedStateHolder, tip: SubtitleListener) {
    behaviour.previewTipEvents.emit(tip)
}
