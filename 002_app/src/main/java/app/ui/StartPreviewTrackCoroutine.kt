/*
 * Creates a new effect track on the helper, then runs StartPreviewTrackWork on the IO dispatcher
 * within a trace section.
 */
package app.ui

suspend fun EffectPreviewHelper.startPreviewTrack(onStarted: () -> Unit) {
    TraceLogger.beginSection("LiveEffectPreviewHelper@7d76.startPreview$2")
    val previewHelperObj = this
    
    previewHelperObj.effectTrack = EffectManager.inst().createEffectTrack()
    CoroutineLauncher.withContext(IoDispatcher.instance, StartPreviewTrackWork(previewHelperObj, onStarted, null))
    TraceLogger.endSection("LiveEffectPreviewHelper@7d76.startPreview$2")
}
