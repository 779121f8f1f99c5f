/*
 * Decides which rules one execution pass treats as relevant to its timing.
 */
package app.ui

class TimingContext(
    val isDefaultExecution: Boolean,
    val timingSet: Set<String>,
) {
    /**
     * In default execution a rule without slot ids always matches, and one with slot ids matches
     * only if it has an availability. Otherwise a rule matches when any of its slot ids is in
     * timingSet: slotIds [x, y] with set {y} match, while null or empty slotIds never match.
     */
    fun matches(rule: SortItem2): Boolean {
        if (isDefaultExecution) {
            val list: List<String>? = rule.slotIds
            if (list != null && list.isNotEmpty()) {
                if (rule.availability == null) return false
            }
            return true
        } else {
            val list: List<String>? = rule.slotIds
            if (list != null && list.isNotEmpty()) {
                for (entry in list) {
                    if (timingSet.contains(entry)) {
                        return true
                    }
                }
            }
            return false
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimingContext) return false
        val that: TimingContext = other
        if (this.timingSet != that.timingSet) return false
        if (this.isDefaultExecution != that.isDefaultExecution) return false
        return true
    }

    override fun hashCode(): Int {
        return this.timingSet.hashCode() * 31 + (isDefaultExecution.hashCode())
    }

    override fun toString(): String {
        return "TimingContext(timingSet=${this.timingSet}, isDefaultExecution=${this.isDefaultExecution})"
    }
}
