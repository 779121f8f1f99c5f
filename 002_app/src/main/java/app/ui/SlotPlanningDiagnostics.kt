/*
 * Maps slot ids to their diagnostics for one planning pass; StrategyExecution inserts entries in
 * slot-id order, but equality compares map contents and ignores that order.
 */
package app.ui

class SlotPlanningDiagnostics(
    val bySlot: Map<String, SlotPlanDiagnostic>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlotPlanningDiagnostics) return false
        val that: SlotPlanningDiagnostics = other
        if (this.bySlot != that.bySlot) return false
        return true
    }

    override fun hashCode(): Int {
        return this.bySlot.hashCode()
    }

    override fun toString(): String {
        return "SlotPlanningDiagnostics(bySlot=${this.bySlot})"
    }
}
