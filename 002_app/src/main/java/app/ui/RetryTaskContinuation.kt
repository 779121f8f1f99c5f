/*
 * Follows the same load steps as restoreTask, but moves the draft with the handler's result
 * message before collecting the task's state flow through a MappingFunction built with 18. A
 * missing adapter, state or task info returns early after closing the trace section.
 */
package app.ui

import Y.MappingFunction

suspend fun retryTask(handler: PhaseController) {
    TraceLogger.begin("AILivePhotoRestoreTaskHandler@7924.retryTask$1")
    val api0 = handler.workflowAdapter ?: run {
        TraceLogger.end("AILivePhotoRestoreTaskHandler@7924.retryTask$1")
        return
    }
    val state = api0.loadCreateState(handler.key) ?: run {
        TraceLogger.end("AILivePhotoRestoreTaskHandler@7924.retryTask$1")
        return
    }
    val info = state.taskInfo ?: run {
        TraceLogger.end("AILivePhotoRestoreTaskHandler@7924.retryTask$1")
        return
    }
    handler.workflowAdapter?.moveDraft(info.id, handler.resultMessage)
    val api = handler.workflowAdapter ?: run {
        TraceLogger.end("AILivePhotoRestoreTaskHandler@7924.retryTask$1")
        return
    }
    val flow = api.observeCreateState(info.id, null, false, false)
    if (flow != null) {
        flow.collect(MappingFunction(handler, 18))
    }
    TraceLogger.end("AILivePhotoRestoreTaskHandler@7924.retryTask$1")
}
