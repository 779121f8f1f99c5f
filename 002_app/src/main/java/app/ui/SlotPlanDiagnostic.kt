/*
 * Immutable snapshot of one slot's planning outcome: how many rules timing filtered out, how many
 * triggered, each rule evaluation, a summary reason and whether an ancestor rule blocked it.
 * StrategyExecution builds these from the mutable form and logs them for relevant slots that
 * received no operations.
 */
package app.ui

/**
 * The constructor takes counts and evaluations first, while equals, hashCode and toString begin
 * with slotId; positional callers must follow the constructor order.
 */
class SlotPlanDiagnostic(
    val timingFilteredRuleCount: Int,
    val triggeredRuleCount: Int,
    val ruleEvaluations: List<RuleEvaluation>,
    val slotId: String,
    val summaryReason: String,
    val blockedByAncestorRule: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlotPlanDiagnostic) return false
        val that: SlotPlanDiagnostic = other
        if (this.slotId != that.slotId) return false
        if (this.summaryReason != that.summaryReason) return false
        if (this.blockedByAncestorRule != that.blockedByAncestorRule) return false
        if (this.timingFilteredRuleCount != that.timingFilteredRuleCount) return false
        if (this.triggeredRuleCount != that.triggeredRuleCount) return false
        if (this.ruleEvaluations != that.ruleEvaluations) return false
        return true
    }

    override fun hashCode(): Int {
        return ((((this.slotId.hashCode() * 31 + (this.summaryReason.hashCode())) * 31 + (blockedByAncestorRule.hashCode())) * 31 + this.timingFilteredRuleCount) * 31 + this.triggeredRuleCount) * 31 + this.ruleEvaluations.hashCode()
    }

    override fun toString(): String {
        return "SlotPlanDiagnostic(slotId=${this.slotId}, summaryReason=${this.summaryReason}, blockedByAncestorRule=${this.blockedByAncestorRule}, timingFilteredRuleCount=${this.timingFilteredRuleCount}, triggeredRuleCount=${this.triggeredRuleCount}, ruleEvaluations=${this.ruleEvaluations})"
    }
}
