/*
 * Runs the VE SDK init step of a wave inside a trace span. It logs the container list with the
 * hash of the task's instance, sets the instance up with Unit, then waits on await. The result is
 * handed unchanged to the callback.
 */
package app.ui

/** Body of the coroutine launched by the VE SDK init wave task's run. */
class AMEVESdkInitWaveTaskRunCoroutine(
    private val containerList: app.ui.EditModelContainerList,
    private val task: app.ui.VeSdkInitWaveTask,
    private val callback: app.ui.ResultEmitter,
) {
    suspend fun run() {
        app.ui.TraceLogger.begin("AMEVESdkInitWaveTask@2eac.run$1")

        app.ui.AppLogger.log(
            "AMEVESdkInitWaveTask",
            app
                .ui
                .StringBuilderPool
                .toStringAndRelease(
                    app.ui.StringBuilderPool.obtain()
                        .append("AMEVESdkInitWaveTask: ")
                        .append(containerList)
                        .append(", veSdkInitTask hashCode: ")
                        .append(
                            (task as app.ui.LazyInstanceHolder)
                                .getOrCreateInstance()
                                .hashCode(),
                        ),
                ),
        )

        (task as app.ui.LazyInstanceHolder).getOrCreateInstance().setup(Unit, task)

        // The end trace call runs only after await has resumed and emit has returned.
        callback.emit((task as app.ui.LazyInstanceHolder).getOrCreateInstance().await(), false)
        app.ui.TraceLogger.end("AMEVESdkInitWaveTask@2eac.run$1")
    }
}
