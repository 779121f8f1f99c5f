/*
 * Restores a creation task for the handler: loads its saved create state by key, then updates the
 * title in draft mode or saves draft content otherwise, both with the tag from resolveTag, and
 * finally collects the task's state flow. A missing adapter, state or task info returns early
 * after closing the trace section.
 */
package app.ui

import Y.MappingFunction

suspend fun restoreTask(handler: PhaseController) {
    TraceLogger.begin("AILivePhotoRestoreTaskHandler@7924.restoreTask$1")
    val api0 = handler.workflowAdapter ?: run {
        TraceLogger.end("AILivePhotoRestoreTaskHandler@7924.restoreTask$1")
        return
    }
    val state = api0.loadCreateState(handler.key) ?: run {
        TraceLogger.end("AILivePhotoRestoreTaskHandler@7924.restoreTask$1")
        return
    }
    val info = state.taskInfo ?: run {
        TraceLogger.end("AILivePhotoRestoreTaskHandler@7924.restoreTask$1")
        return
    }
    if (handler.isDraftMode) {
        handler.workflowAdapter?.updateTitle(info.id, resolveTag(handler))
    } else {
        handler.workflowAdapter?.saveDraftContent(info.id, resolveTag(handler))
    }
    val api = handler.workflowAdapter ?: run {
        TraceLogger.end("AILivePhotoRestoreTaskHandler@7924.restoreTask$1")
        return
    }
    val flow = api.observeCreateState(info.id, null, false, false)
    if (flow != null) {
        flow.collect(MappingFunction(handler, 17))
    }
    TraceLogger.end("AILivePhotoRestoreTaskHandler@7924.restoreTask$1")
}

// Uses the lazy tag for a negative index, else the class name cached on the handler
private fun resolveTag(handler: PhaseController): String {
    return if (handler.tagIndex < 0) {
        handler.lazyTag.value
    } else {
        // The class name is computed once and stored in cachedTag, so later calls reuse it.
        handler.cachedTag ?: PhaseController::class.java.name.also { handler.cachedTag = it }
    }
}
