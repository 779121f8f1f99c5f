/*
 * Retries a task by id through the old workflow manager or the new workflow path, as the id's
 * framework state selects.
 */
package app.ui

internal suspend fun retryTaskByTaskIdAsync(it: AIGCArchWorkflowAdapter, id: String) {
    when (it.getFrameworkState(id)) {
        DraftState2.OLD_FRAMEWORK -> {
            it.getArchWorkflowManager()?.retryTask(id)
        }

        DraftState2.NEW_FRAMEWORK -> {
            BaseAIGCWorkflowAdapter.retryWorkflow(it, id)
        }

        // Ids with no framework state are left untouched.
        DraftState2.NONE -> return
    }
    return
}
