/*
 * Handlers for the panel being shown, a layout change with its enabled flag, and the panel being
 * hidden.
 */
package app.ui

class CameraLayoutCallbacks(
    val onShow: () -> Unit,
    val onLayoutChanged: (CameraLayoutItem, Boolean) -> Unit,
    val onHide: () -> Unit,
) {
}
