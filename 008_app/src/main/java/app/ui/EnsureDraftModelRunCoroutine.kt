/*
 * Launches the held task with the draft path taken from an earlier EffectResource result, then
 * forwards the awaited result to the callback.
 */
package app.ui

suspend fun AMEEnsureDraftModelWaveTask.run(launchContext: LaunchContext, loadCallback: LoadResultCallback) {
    TraceLogger.beginSection("AMEEnsureDraftModelWaveTask@3d29.run\$1")
    // Precondition: an EffectResource must already be in launchContext.results, or the cast fails.
    val prepareResult = launchContext.results.firstOrNull { it is EffectResource } as EffectResource
    val draftPath = prepareResult.draftPath
    Logger.i("AMEEnsureDraftModelWaveTask", "run, draftPath = " + draftPath)
    task.launchTask(StringHolder(draftPath), this)
    loadCallback.onResult(task.await(), false)
    TraceLogger.endSection("AMEEnsureDraftModelWaveTask@3d29.run\$1")
}
