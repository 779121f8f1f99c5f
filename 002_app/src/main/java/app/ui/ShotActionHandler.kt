/*
 * Starts the shot immediately, then submits a block that starts it again before running the start
 * action.
 */
package app.ui

class ShotActionHandler(shotStarter: ShotStarter): ActionHandler7 {
    val shotStarter: ShotStarterBase = shotStarter

    override fun handle(cameraApi2: CameraApi2, startAction: () -> Unit) {
        shotStarter.start()
        val api220: () -> Unit = {
            shotStarter.start()
            startAction()
        }
        cameraApi2.submit(api220)
    }
}
