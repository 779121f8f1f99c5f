/*
 * Launches the held task with Unit as input, suspends until it completes and passes its result to
 * the callback, all inside one trace section.
 */
package app.ui

suspend fun AMEDBInitWaveTask.run(launchContext: LaunchContext, loadCallback: LoadResultCallback) {
    TraceLogger.beginSection("AMEDBInitWaveTask@901c.run\$1")
    Logger.i("AMEDBInitWaveTask", "AMEDBInitWaveTask: " + launchContext + ", dbInitTask hashCode: " + task.hashCode())
    task.launchTask(Unit, this)
    loadCallback.onResult(task.await(), false)
    TraceLogger.endSection("AMEDBInitWaveTask@901c.run\$1")
}
