/*
 * Empty suspending hook that awaitPageState launches once assets load successfully.
 */
package app.ui

suspend inline fun AIEffectCameraLaunchComponent.cameraInitDone() {
}
