/*
 * Runs the service manager init step of a wave inside a trace span. It logs the container list
 * together with the hash of the task's instance, sets that instance up with Unit as its input,
 * then suspends on await and passes the result to the callback.
 */
package app.ui

/** Body of the coroutine launched by the service manager init wave task's run. */
class AMEServiceManagerInitWaveTaskRunCoroutine(
    private val containerList: app.ui.EditModelContainerList,
    private val task: app.ui.ServiceInitTask,
    private val callback: app.ui.ResultEmitter,
) {
    suspend fun run() {
        app.ui.TraceLogger.begin("AMEServiceManagerInitWaveTask@d87b.run$1")
        app.ui.AppLogger.log(
            "AMEServiceManagerInitWaveTask",
            app
                .ui
                .StringBuilderPool
                .toStringAndRelease(
                    app.ui.StringBuilderPool.obtain()
                        .append("AMEServiceManagerInitWaveTask: ")
                        .append(containerList)
                        .append(", initTask: ")
                        .append(
                            (task as app.ui.LazyInstanceHolder)
                                .getOrCreateInstance()
                                .hashCode(),
                        ),
                ),
        )

        (task as app.ui.LazyInstanceHolder).getOrCreateInstance().setup(Unit, task)

        // The result goes to the callback with false, just as it came from await. The trace span
        // closes only after emit returns.
        callback.emit((task as app.ui.LazyInstanceHolder).getOrCreateInstance().await(), false)
        app.ui.TraceLogger.end("AMEServiceManagerInitWaveTask@d87b.run$1")
    }
}
