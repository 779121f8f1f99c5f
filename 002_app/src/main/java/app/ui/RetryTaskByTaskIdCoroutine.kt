/*
 * Retries a task by asking EffectWorkflowAdapter which framework owns it. Old-framework tasks only
 * have their legacy cache cleared, and tasks with no framework are left alone. New-framework tasks
 * get a workflow action applied through the creation service, chosen by whether their
 * AIGCLegacyWorkflowServerNode already holds a success state. Every exit path closes the trace
 * span opened at the start.
 */
package app.ui

/**
 * Retries the task with the given id through the framework that owns it.
 * Tasks of the new framework are retried with a workflow action picked from the
 * state of their AIGCLegacyWorkflowServerNode.
 */
private suspend fun retryTaskByTaskId(taskId: String) {
    TraceLogger.begin("I2VEffectWorkflowManagerAdapter@87e2.retryTaskByTaskId$1")
    when (EffectWorkflowAdapter.frameworkFor(taskId)) {
        DraftState2.OLD_FRAMEWORK -> {
            EffectWorkflowAdapter.legacyTaskManager?.clearCache(taskId)
            // Closed here because the early return skips the end call at the bottom.
            TraceLogger.end("I2VEffectWorkflowManagerAdapter@87e2.retryTaskByTaskId$1")
            return
        }
        DraftState2.NONE -> {
            TraceLogger.end("I2VEffectWorkflowManagerAdapter@87e2.retryTaskByTaskId$1")
            return
        }
        DraftState2.NEW_FRAMEWORK -> {
            // Fall through to new framework logic below
        }
    }

    // If the AIGCLegacyWorkflowServerNode already succeeded, retry with NoopWorkflowAction
    var serverNodeSuccessOutput: NodeSuccessOutput? = null
    val creationService = EffectWorkflowAdapter.creationService
    if (creationService != null) {
        val taskEntry = creationService.getTaskEntry(taskId)
        val nodeId = taskEntry?.nodes?.values
            ?.firstOrNull { it.node.nodeName == "AIGCLegacyWorkflowServerNode" }
            ?.nodeId

        if (nodeId != null) {
            val creationTaskResult = creationService.getCreationResult(taskId)
            // Any other state type, or no state for that node, leaves this null.
            serverNodeSuccessOutput = creationTaskResult?.states?.get(nodeId) as? NodeSuccessOutput
        }
    }

    // A succeeded server node gets NoopWorkflowAction; a missing service, entry, node or state
    // falls back to DefaultWorkflowAction.
    val workflowAction = if (serverNodeSuccessOutput != null) {
        NoopWorkflowAction.INSTANCE
    } else {
        DefaultWorkflowAction.INSTANCE
    }

    EffectWorkflowAdapter.creationService?.applyWorkflowAction(taskId, workflowAction)
    TraceLogger.end("I2VEffectWorkflowManagerAdapter@87e2.retryTaskByTaskId$1")
}
