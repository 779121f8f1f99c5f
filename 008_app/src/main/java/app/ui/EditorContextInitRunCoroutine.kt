/*
 * Starts the held task with Unit input and suspends on await, so the callback fires only after the
 * task finishes; the log also records the task's hash code.
 */
package app.ui

suspend fun AMEEditorContextInitTaskWaveTask.run(launchContext: LaunchContext, loadCallback: LoadResultCallback) {
    TraceLogger.beginSection("AMEEditorContextInitTaskWaveTask@c15a.run\$1")
    Logger.i("AMEEditorContextInitTaskWaveTask", "AMEEditorContextInitTaskWaveTask: " + launchContext + ", editorContextInitTask hashCode: " + task.hashCode())
    task.launchTask(Unit, this)
    loadCallback.onResult(task.await(), false)
    TraceLogger.endSection("AMEEditorContextInitTaskWaveTask@c15a.run\$1")
}
