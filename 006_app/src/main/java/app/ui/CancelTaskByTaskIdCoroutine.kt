/*
 * Suspending helper that hands the task id straight to the adapter's cancelWorkflow.
 */
package app.ui

internal suspend fun cancelTaskByTaskIdAsync(it: AIGCArchWorkflowAdapter, id: String) {
    it.cancelWorkflow(id)
}
