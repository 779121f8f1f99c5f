/*
 * Pairs a frequency rule config with an exit rule, with hand-written value equality over both, so
 * two rules match only when both configs are equal.
 */
package app.ui

internal class DynamicSyncRule(
    val frequencyRuleConfig: FrequencyRuleConfig,

    val exitRuleConfig: ExitRule2,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicSyncRule) return false

        if (frequencyRuleConfig != other.frequencyRuleConfig) return false
        if (exitRuleConfig != other.exitRuleConfig) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares, so equal rules hash alike.
     */
    override fun hashCode(): Int {
        var result = frequencyRuleConfig.hashCode()
        result = 31 * result + exitRuleConfig.hashCode()
        return result
    }

    /**
     * Printed as "Rule(...)", not as the class name.
     */
    override fun toString(): String {
        return "Rule(" +
            "frequencyRuleConfig=$frequencyRuleConfig, " +
            "exitRuleConfig=$exitRuleConfig" +
            ")"
    }
}
