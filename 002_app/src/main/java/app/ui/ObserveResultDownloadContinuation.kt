/*
 * Observes download progress for one task by getting the workflow adapter, asking it for a
 * progress flow keyed by the task's id, and feeding each value to a collector built from the
 * handler, the task and 10. A missing adapter or flow returns early, and each exit closes the
 * trace section first.
 */
package app.ui

import Y.MultiCaseFlowCollector

suspend fun observeResultDownload(processHandler: PhaseStore, taskInfo: AICreateTaskInfo) {
    TraceLogger.begin("AILivePhotoProcessHandler@a1bc.observeResultDownload$2")
    val api = AILiveWorkflowProvider.getWorkflowAdapter() ?: run {
        TraceLogger.end("AILivePhotoProcessHandler@a1bc.observeResultDownload$2")
        return
    }
    val flow = api.observeProgress(taskInfo.id)
    if (flow == null) {
        TraceLogger.end("AILivePhotoProcessHandler@a1bc.observeResultDownload$2")
        return
    }
    // collect suspends until the progress flow completes, so the closing trace call runs only
    // after that.
    flow.collect(MultiCaseFlowCollector(processHandler, taskInfo, 10))
    TraceLogger.end("AILivePhotoProcessHandler@a1bc.observeResultDownload$2")
}
