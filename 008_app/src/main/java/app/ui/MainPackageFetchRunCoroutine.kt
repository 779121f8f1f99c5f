/*
 * Launches the held task without input, suspends until it finishes and reports its result to the
 * callback; the log includes the task's hash code.
 */
package app.ui

suspend fun AMEMainPackageFetchWaveTask.run(launchContext: LaunchContext, loadCallback: LoadResultCallback) {
    TraceLogger.beginSection("AMEMainPackageFetchWaveTask@bf55.run\$1")
    Logger.i("AMEMainPackageFetchWaveTask", "AMEMainPackageFetchWaveTask: " + launchContext + ", mainPackageFetchTask hashCode: " + task.hashCode())
    task.launchTask(Unit, this)
    loadCallback.onResult(task.await(), false)
    TraceLogger.endSection("AMEMainPackageFetchWaveTask@bf55.run\$1")
}
