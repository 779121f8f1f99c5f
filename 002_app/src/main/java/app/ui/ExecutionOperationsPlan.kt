/*
 * Bundles the result of one planning pass: planned operations grouped by slot, the sorted ids of
 * slots that got operations, the slots relevant to the current timing, the signature list each
 * touched slot will carry next, per-slot diagnostics and the total operation count. Equality,
 * hashing and text form cover all six fields, so two plans built from the same inputs compare
 * equal.
 */
package app.ui

class ExecutionOperationsPlan(
    val operationsBySlot: Map<String, List<OperationPlan>>,
    val touchedSlotIds: List<String>,
    val relevantSlots: List<String>,
    val nextSignaturesBySlot: Map<String, List<SignatureEntry>>,
    val diagnostics: SlotPlanningDiagnostics,
    val scheduledOperationCount: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExecutionOperationsPlan) return false
        val that: ExecutionOperationsPlan = other
        if (this.operationsBySlot != that.operationsBySlot) return false
        if (this.touchedSlotIds != that.touchedSlotIds) return false
        if (this.relevantSlots != that.relevantSlots) return false
        if (this.nextSignaturesBySlot != that.nextSignaturesBySlot) return false
        if (this.diagnostics != that.diagnostics) return false
        if (this.scheduledOperationCount != that.scheduledOperationCount) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the six field hashes in declaration order with factor 31, adding the operation
        // count as its raw Int value.
        return (((((this.operationsBySlot.hashCode() * 31 + (this.touchedSlotIds.hashCode())) * 31 + (this.relevantSlots.hashCode())) * 31 + this.nextSignaturesBySlot.hashCode()) * 31 + this.diagnostics.hashCode()) * 31 + this.scheduledOperationCount)
    }

    override fun toString(): String {
        return "ExecutionOperationsPlan(operationsBySlot=${this.operationsBySlot}, touchedSlotIds=${this.touchedSlotIds}, relevantSlots=${this.relevantSlots}, nextSignaturesBySlot=${this.nextSignaturesBySlot}, diagnostics=${this.diagnostics}, scheduledOperationCount=${this.scheduledOperationCount})"
    }
}
