/*
 * Marks the camera launch page as loaded by emitting SUCCESS on pageStateFlow.
 */
package app.ui

suspend inline fun AIEffectCameraLaunchComponent.awaitReadyEmit() {
    this.pageStateFlow.emit(PageState.SUCCESS)
}
