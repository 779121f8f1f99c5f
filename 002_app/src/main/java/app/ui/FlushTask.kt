/*
 * When the task is ready, this runs the optional clear and flush steps and then finishes the panel
 * host; cancelling does nothing.
 */
package app.ui

class FlushTask(
    @JvmField val clearFirst: Boolean,
    @JvmField val panelHost: PanelHost,
    @JvmField val flushOnExit: Boolean
) : PanelTask {
    override fun onReady() {
        if (clearFirst) {
            panelHost.contentController().clear { }
        }
        if (flushOnExit) {
            panelHost.flushController().flush()
        }
        // finish is posted through MainHandler rather than called inline.
        MainHandler.post {
            panelHost.finish()
        }
    }

    override fun onCancel() = Unit
}
