/*
 * Immutable record of one scheduled task, pairing its action with the Runnable posted for the
 * delayed run.
 */
package app.ui

data class ProgressiveTask(
    val key: String,
    val priority: FrameStatus,
    val group: TaskGroup2?,
    val sequence: Long,
    val action: () -> Unit,
    val runnable: Runnable,
) {
    override fun toString(): String =
        "Task(key=$key, priority=$priority, group=$group, sequence=$sequence, action=$action, runnable=$runnable)"
}
