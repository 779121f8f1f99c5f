/*
 * Immutable snapshot grouping async tasks by outcome, plus a count of tasks still processing.
 */
package app.ui

data class AsyncTasksStates(
    val completedTasks: List<AsyncTaskState> = emptyList(),
    val uncompletedTasks: List<AsyncTaskState> = emptyList(),
    val failedTasks: List<AsyncTaskState> = emptyList(),
    val numOfProcessingTasks: Int = 0,
)
