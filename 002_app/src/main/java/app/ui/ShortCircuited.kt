/*
 * Task result naming the task that stopped the run and why.
 */
package app.ui

data class ShortCircuited(
    val event: EventIdentifiable,
    val executedTasks: List<String>,
    val byTask: String,
    val reason: String
) : TaskResult2()
