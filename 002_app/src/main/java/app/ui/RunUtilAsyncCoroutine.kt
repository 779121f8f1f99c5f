/*
 * Clears the workflow API's cache for the current AI live photo task inside a trace section,
 * skipping the call when the task id or the workflow API is null.
 */
package app.ui

class RunUtilAsyncCoroutine(
    private val handler: AILiveTaskHandler
) {
    suspend fun run() {
        TraceLogger.beginSection("AILiveTaskHandler@e060.runUtilAsyncIfNeed$1")
        val taskId = handler.getEditModel().getAILivePhotoModel().getTaskId()
        if (taskId != null) {
            val mgr = handler.getWorkflowApi()
            mgr?.clearCache(taskId)
        }
        TraceLogger.endSection("AILiveTaskHandler@e060.runUtilAsyncIfNeed$1")
    }
}
