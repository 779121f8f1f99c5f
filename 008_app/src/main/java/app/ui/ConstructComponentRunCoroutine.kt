/*
 * Launches the held task on the current activity, suspends for its result and forwards it to the
 * callback.
 */
package app.ui

suspend fun AMEConstructComponentWaveTask.run(launchContext: LaunchContext, loadCallback: LoadResultCallback) {
    TraceLogger.beginSection("AMEConstructComponentWaveTask@509e.run\$1")
    Logger.i("AMEConstructComponentWaveTask", "AMEConstructComponentWaveTask: " + launchContext)
    val activity = ActivityProvider.tracker()?.currentActivity()
    // With no activity, the callback gets a FAILED status and the trace section is closed before
    // returning, so begin and end stay paired.
    if (activity == null) {
        loadCallback.onResult(FetchStatus(PrefabLoadStatus.FAILED), false)
        TraceLogger.endSection("AMEConstructComponentWaveTask@509e.run\$1")
        return
    }
    task.launchTask(activity, this)
    loadCallback.onResult(task.await(), false)
    TraceLogger.endSection("AMEConstructComponentWaveTask@509e.run\$1")
}
