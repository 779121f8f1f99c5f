/*
 * Task result recording an event and the names of tasks that ran.
 */
package app.ui

data class Completed(
    val event: EventIdentifiable,
    val executedTasks: List<String>
) : TaskResult2()
