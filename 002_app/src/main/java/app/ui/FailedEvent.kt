/*
 * Records a failed task event with the tasks already run, the failing task and its error. Two
 * instances are equal only when all four values are equal.
 */
package app.ui

class FailedEvent(
    event: TaskEvent,
    val executedTasks: List<String>,
    val byTask: String,
    val error: Any,
) : TaskResult2() {
    /**
     * The event is stored under the EventIdentifiable type, so equals and hashCode depend on that
     * type's own equality.
     */
    val event: EventIdentifiable = event

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedEvent) return false

        if (event != other.event) return false
        if (executedTasks != other.executedTasks) return false
        if (byTask != other.byTask) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = event.hashCode()
        result = 31 * result + executedTasks.hashCode()
        result = 31 * result + byTask.hashCode()
        result = 31 * result + error.hashCode()
        return result
    }

    override fun toString(): String {
        return "Failed(event=$event, executedTasks=$executedTasks, byTask=$byTask, error=$error)"
    }
}
