/*
 * Each player state change schedules the owner's saveIfNecessary on the main thread.
 */
package app.ui

class PlayerStateListener4(private val owner: CameraComponent2) : PlayerEventListener {
    override fun onStateChanged(state: Int) {
        MainThreadExecutor4.runOnMain(owner::saveIfNecessary)
    }

    override fun onOtherChanged(type: Int) {
        //ignore
    }
}
