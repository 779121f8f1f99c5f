/*
 * Holds one queued task: key, priority, optional group, enqueue sequence, the action to run, and a
 * mutable budgetSkipCount starting at zero.
 */
package app.ui

/**
 * 队列中的任务条目
 */
data class BudgetedTask(
    val key: String,
    val priority: FrameStatus,
    val group: TaskGroup2?,
    val sequence: Long,
    val action: () -> Unit,
    var budgetSkipCount: Int = 0,
) {
    override fun toString(): String =
        "Task(key=$key, priority=$priority, group=$group, sequence=$sequence, action=$action, budgetSkipCount=$budgetSkipCount)"
}
