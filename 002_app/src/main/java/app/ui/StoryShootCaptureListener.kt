package app.ui

/**
 * Listener that forwards the exit callback to the scene's cover capture.
 */
class StoryShootCaptureListener(
    private val scene: StoryShootTransitionScene
) : ExitListener {

    /**
     * Each capture calls the callback at most once.
     */
    override fun onCaptured(callback: () -> Unit) {
        scene.captureCover { callback() }
    }
}
