/*
 * Stops a workflow by passing the adapter and id to BaseAIGCWorkflowAdapter.stopWorkflow.
 */
package app.ui

internal suspend fun stopTaskByTaskIdAsync(it: AIGCArchWorkflowAdapter, id: String) {
    BaseAIGCWorkflowAdapter.stopWorkflow(it, id)
}
