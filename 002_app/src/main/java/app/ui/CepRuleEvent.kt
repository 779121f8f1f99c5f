/*
 * Carries an optional aweme id and rule id, and treats two events as equal when both ids match,
 * not only when they are the same object.
 */
package app.ui

class CepRuleEvent(val awemeId: String? = null, val ruleId: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CepRuleEvent) return false
        if (awemeId != other.awemeId) return false
        if (ruleId != other.ruleId) return false
        return true
    }
}
