package app.ui

import kotlin.jvm.functions.Function0

class DeferredAction(
    @JvmField val isDeferred: Boolean,
    @JvmField val panelHost: PanelHost,
    @JvmField val clearFirst: Boolean,
    @JvmField val flushOnExit: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // When deferred, the same work is queued and runs once the task is ready.
        if (isDeferred) {
            panelHost.scheduler().enqueue(
                FlushTask(clearFirst, panelHost, flushOnExit)
            )
            return
        }
        // Order is fixed: clear, then flush, then finish; FlushTask keeps the same order when the
        // work is deferred.
        if (clearFirst) {
            panelHost.contentController().clear { }
        }
        if (flushOnExit) {
            panelHost.flushController().flush()
        }
        panelHost.finish()
    }
}
