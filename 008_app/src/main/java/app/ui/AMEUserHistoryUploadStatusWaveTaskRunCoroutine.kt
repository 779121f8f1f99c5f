/*
 * Runs the user history upload status step of a wave. It logs the container list and the hash of
 * the task's instance, then sets the instance up with Unit. It suspends until await delivers a
 * result and emits that result to the callback. All of this happens between a begin and end trace
 * call.
 */
package app.ui

/** Body of the coroutine launched by the user history upload status wave task's run. */
class AMEUserHistoryUploadStatusWaveTaskRunCoroutine(
    private val containerList: app.ui.EditModelContainerList,
    private val task: app.ui.UserHistoryUploadTask,
    private val callback: app.ui.ResultEmitter,
) {
    suspend fun run() {
        app.ui.TraceLogger.begin("AMEUserHistoryUploadStatusWaveTask@8dac.run$1")
        app.ui.AppLogger.log(
            "AMEUserHistoryUploadStatusWaveTask",
            app
                .ui
                .StringBuilderPool
                .toStringAndRelease(
                    app.ui.StringBuilderPool.obtain()
                        .append("AMEUserHistoryUploadStatusWaveTask: ")
                        .append(containerList)
                        .append(", userHistoryUploadStatusFetchTask hashCode: ")
                        .append(
                            (task as app.ui.LazyInstanceHolder)
                                .getOrCreateInstance()
                                .hashCode(),
                        ),
                ),
        )

        (task as app.ui.LazyInstanceHolder).getOrCreateInstance().setup(Unit, task)

        // The emitted value is whatever await returns, so any failure status has to come from the
        // instance itself.
        callback.emit((task as app.ui.LazyInstanceHolder).getOrCreateInstance().await(), false)
        app.ui.TraceLogger.end("AMEUserHistoryUploadStatusWaveTask@8dac.run$1")
    }
}
