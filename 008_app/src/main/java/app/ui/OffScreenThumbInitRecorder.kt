/*
 * Builds a ModelState by running two async jobs in the given scope, applying the path one of them
 * returns, enabling preview with a null surface and logging each step's timing.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun initRecorder(coroutineScope: CoroutineScope, editModel: EditModel, isInitSdkJob: EditModelRole?): ModelState {
    TraceLogger.beginSection("OffScreenThumbGenerator@4b96.initRecorder\$2")
    val modelState = ModelState()
    // Recorder setup and model path lookup run concurrently.
    val recorderInitJob = coroutineScope.async(block = RecorderInitJob(modelState, editModel, isInitSdkJob, null))
    val thumbSaveJob = coroutineScope.async(block = ThumbSaveJob(isInitSdkJob, null))
    // Both jobs are already running, so awaiting the path first does not serialize them; the path
    // is needed before updateModelPath.
    val modelPath: String = thumbSaveJob.await()
    val initRecorderCost: Long = recorderInitJob.await()
    // Each cost is wall-clock milliseconds around one step and is used only in the log line.
    val updateStart = System.currentTimeMillis()
    modelState.updateModelPath(modelPath)
    val updateModelPathCost = System.currentTimeMillis() - updateStart
    val previewStart = System.currentTimeMillis()
    modelState.setPreviewEnabled(true)
    modelState.previewController().setSurface(null)
    val startPreviewCost = System.currentTimeMillis() - previewStart
    Logger.d("OffScreenThumbGenerator", "initRecorder -> initRecorderCost:" + initRecorderCost + " \n updateModelPathCost:" + updateModelPathCost + " \n startPreviewCost:" + startPreviewCost + " \n ")
    TraceLogger.endSection("OffScreenThumbGenerator@4b96.initRecorder\$2")
    return modelState
}
