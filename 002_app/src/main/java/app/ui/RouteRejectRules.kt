/*
 * Collects route rules for a context type C. Each add method wraps a NamedCallable in a RejectRule
 * under the callable's name, tagged REJECT or REQUIRE.
 */
package app.ui

import kotlin.jvm.internal.AwS565S0100000_31_I1

class RouteRejectRules<C> {

    /**
     * Rules are kept in the order they are added, and names are not checked, so adding a verifier
     * twice stores two entries.
     */
    val rules: MutableList<RouteRule<C>> = mutableListOf()

    /**
     * 添加拒绝规则
     *
     * @param verifier 验证逻辑
     */
    fun addRejectRule(verifier: NamedCallable) {
        rules.add(
            RejectRule(
                verifier.name,
                RouteRuleType.REJECT,
                AwS565S0100000_31_I1(verifier, 481)
            )
        )
    }

    /**
     * 添加要求规则
     *
     * @param verifier 验证逻辑
     */
    fun addRequireRule(verifier: NamedCallable) {
        rules.add(
            RejectRule(
                verifier.name,
                RouteRuleType.REQUIRE,
                AwS565S0100000_31_I1(verifier, 482)
            )
        )
    }
}
