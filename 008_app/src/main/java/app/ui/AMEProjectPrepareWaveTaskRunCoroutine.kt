/*
 * Runs the project prepare step of a wave. It logs the container list and the hash of the task's
 * instance. It then takes the first ParentJobHandle and the first MainPackageFetchResult from the
 * container list and combines the fetched package path with that handle into a
 * ProjectPrepareInput. The instance is set up with that input, and its awaited result is emitted
 * to the callback.
 */
package app.ui

/** Body of the coroutine launched by the project prepare wave task's run. */
class AMEProjectPrepareWaveTaskRunCoroutine(
    private val containerList: app.ui.EditModelContainerList,
    private val task: app.ui.ProjectPrepareTask,
    private val callback: app.ui.ResultEmitter,
) {
    suspend fun run() {
        app.ui.TraceLogger.begin("AMEProjectPrepareWaveTask@36f5.run$1")
        app.ui.AppLogger.log(
            "AMEProjectPrepareWaveTask",
            app
                .ui
                .StringBuilderPool
                .toStringAndRelease(
                    app.ui.StringBuilderPool.obtain()
                        .append("AMEProjectPrepareWaveTask: ")
                        .append(containerList)
                        .append(", projectPrepareTask: ")
                        .append(
                            (task as app.ui.LazyInstanceHolder)
                                .getOrCreateInstance()
                                .hashCode(),
                        ),
                ),
        )
        // Each lookup casts its first match to a non-null type. If the list holds no item of that
        // type, firstOrNull yields null and the cast throws, so setup is never reached.
        val resourceData = containerList.items.firstOrNull { it is app.ui.ParentJobHandle } as app.ui.ParentJobHandle
        val fetch = containerList.items.firstOrNull { it is app.ui.MainPackageFetchResult } as app.ui.MainPackageFetchResult

        // A null packagePath becomes an empty string rather than ending the run.
        val packagePath = fetch.packagePath ?: ""
        val input = app.ui.ProjectPrepareInput(packagePath, resourceData)
        (task as app.ui.LazyInstanceHolder).getOrCreateInstance().setup(input, task)
        callback.emit((task as app.ui.LazyInstanceHolder).getOrCreateInstance().await(), false)
        app.ui.TraceLogger.end("AMEProjectPrepareWaveTask@36f5.run$1")
    }
}
