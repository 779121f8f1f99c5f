/*
 * Turns plugin events for the Tangram module into a success flag and an optional error, posting
 * the callback through the AppLogger's post rather than calling it inline.
 */
package app.ui

/**
 * Handler for Tangram module events. Posts the outcome to the callback through the given handler.
 */
private class TangramEventHandler(
    private val showAlertWindowLatency: AppLogger,
    val getHotCarProperties: (Boolean, Throwable?) -> Unit,
) : (PluginEvent) -> Unit {
    override fun invoke(event: PluginEvent) {
        // Events that are not ModuleEvents, or that belong to another module, are ignored.
        if (event !is ModuleEvent || event.name != "Tangram") {
            return
        }
        if (event is ModuleReadyEvent) {
            showAlertWindowLatency.post(Runnable { getHotCarProperties.invoke(true, null) })
        } else if (event is ModuleErrorEvent) {
            showAlertWindowLatency.post(
                Runnable {
                    getHotCarProperties.invoke(
                        false,
                        event.error
                    )
                }
            )
        } else if (event is ModuleStartEvent) {
            // A start event reports false with no error; other Tangram event types post nothing.
            showAlertWindowLatency.post(Runnable { getHotCarProperties.invoke(false, null) })
        }
    }
}
