/*
 * Pairs an execution plan with the per-slot diagnostics gathered while building it.
 * StrategyExecution builds an empty pair when no strategy is active and otherwise fills both parts
 * from one planning pass.
 */
package app.ui

class SlotExecutionPlanWithDiagnostics(
    val plan: SlotExecutionPlan,
    val diagnostics: SlotPlanningDiagnostics,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlotExecutionPlanWithDiagnostics) return false
        val that: SlotExecutionPlanWithDiagnostics = other
        if (this.plan != that.plan) return false
        if (this.diagnostics != that.diagnostics) return false
        return true
    }

    override fun hashCode(): Int {
        return this.plan.hashCode() * 31 + (this.diagnostics.hashCode())
    }

    override fun toString(): String {
        return "SlotExecutionPlanWithDiagnostics(plan=${this.plan}, diagnostics=${this.diagnostics})"
    }
}
