/*
 * Logs and cancels the server-side task through the owner's task client, skipping empty ids, and
 * closes the trace span on both paths.
 */
package app.ui

/**
 * Cancels the server-side task of [owner] when [taskId] is not empty.
 */
private suspend fun cancelServerTask(
    taskId: String,
    owner: AIGCWorkflowPollingNode
) {
    TraceLogger.begin("AIGCWorkflowPollingNode@6d19.run$2")
    if (taskId.length > 0) {
        AigcLogger.i(AigcLogTags.tag, "AIGCWorkflowPollingNode", StringBuilderUtils.obtain().append("Canceling server-side AIGC task: ").append(taskId).release())
        owner.taskClient.cancelTask(taskId)
    }
    TraceLogger.end("AIGCWorkflowPollingNode@6d19.run$2")
}
