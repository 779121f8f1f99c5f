/*
 * Accumulates planning diagnostics for one slot while its rules are evaluated. Every field except
 * the slot id is mutable and starts as null, false, zero or an empty list. StrategyExecution later
 * copies these fields into an immutable SlotPlanDiagnostic.
 */
package app.ui

class MutableSlotPlanDiagnostic(
    val slotId: String,
) {
    /**
     * Null means no reason was recorded; when StrategyExecution makes the immutable copy, it
     * replaces null with no_rule_matched.
     */
    var summaryReason: String? = null
    var blockedByAncestorRule: Boolean = false
    var timingFilteredRuleCount: Int = 0
    var triggeredRuleCount: Int = 0
    val ruleEvaluations: MutableList<RuleEvaluation> = mutableListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MutableSlotPlanDiagnostic) return false
        val that: MutableSlotPlanDiagnostic = other
        if (this.slotId != that.slotId) return false
        if (this.summaryReason != that.summaryReason) return false
        if (this.blockedByAncestorRule != that.blockedByAncestorRule) return false
        if (this.timingFilteredRuleCount != that.timingFilteredRuleCount) return false
        if (this.triggeredRuleCount != that.triggeredRuleCount) return false
        if (this.ruleEvaluations != that.ruleEvaluations) return false
        return true
    }

    /**
     * The hash depends on mutable fields, so it changes as the diagnostic is filled in; an
     * instance used as a hash key before mutation can no longer be found afterwards.
     */
    override fun hashCode(): Int {
        return ((((this.slotId.hashCode() * 31 + (this.summaryReason?.hashCode() ?: 0)) * 31 + (blockedByAncestorRule.hashCode())) * 31 + this.timingFilteredRuleCount) * 31 + this.triggeredRuleCount) * 31 + this.ruleEvaluations.hashCode()
    }

    override fun toString(): String {
        return "MutableSlotPlanDiagnostic(slotId=${this.slotId}, summaryReason=${this.summaryReason}, blockedByAncestorRule=${this.blockedByAncestorRule}, timingFilteredRuleCount=${this.timingFilteredRuleCount}, triggeredRuleCount=${this.triggeredRuleCount}, ruleEvaluations=${this.ruleEvaluations})"
    }
}
