/*
 * Submits the start action to the camera API unchanged.
 */
package app.ui

object DefaultActionHandler: ActionHandler7 {
    override fun handle(cameraApi2: CameraApi2, startAction: () -> Unit) {
        cameraApi2.submit(startAction)
    }
}
