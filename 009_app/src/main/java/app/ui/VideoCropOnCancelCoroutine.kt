/*
 * A suspending cancel hook that runs the component's throttled editor commit.
 */
package app.ui

internal suspend fun Video2StickerPreviewComponent.awaitCancelCommit() {
    commitEditorThrottled()
}
