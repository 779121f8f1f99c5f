/*
 * Saves a draft of the AI live photo task, inside a named trace section, but only when the model
 * reports a pending task with a non-null id and a workflow API exists.
 */
package app.ui

class InitTaskFromFlowCoroutine(private val handler: AILiveTaskHandler) {
    suspend fun run() {
        TraceLogger.beginSection("AILiveTaskHandler@e060.initTaskFromFlow\$1")
        if (handler.getEditModel().getAILivePhotoModel().hasPendingTask()) {
            handler.getEditModel().getAILivePhotoModel().getTaskId()?.let { taskId ->
                handler.getWorkflowApi()?.saveDraftContent(taskId, "AILiveTaskHandler")
            }
        }
        TraceLogger.endSection("AILiveTaskHandler@e060.initTaskFromFlow\$1")
    }
}
