/*
 * Wraps the ordered list of operations planned for all slots in one pass; equality and hashing
 * delegate to that list, so operation order matters.
 */
package app.ui

class SlotExecutionPlan(
    val operations: List<OperationPlan>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlotExecutionPlan) return false
        val that: SlotExecutionPlan = other
        if (this.operations != that.operations) return false
        return true
    }

    override fun hashCode(): Int {
        return this.operations.hashCode()
    }

    override fun toString(): String {
        return "SlotExecutionPlan(operations=${this.operations})"
    }
}
