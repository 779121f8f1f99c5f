/*
 * Reports whether the flow config's user_register_optimize value names either benefit-group
 * variant; a null map yields false.
 */
package app.ui

object BenefitGroupChecker {
    @JvmStatic
    fun isBenefitGroupOptimized(flowConfig: HashMap<String, String>?): Boolean {
        if (flowConfig == null) return false
        val optimize = flowConfig["user_register_optimize"]
        return optimize == "flow_and_text_benefit_group" ||
            optimize == "flow_benefit_group"
    }
}
