/*
 * Runs a start action through a camera API; DEFAULT submits it directly.
 */
package app.ui

interface ActionHandler7 {
    fun handle(cameraApi2: CameraApi2, startAction: () -> Unit)

    companion object {
        val DEFAULT = DefaultActionHandler
    }
}
