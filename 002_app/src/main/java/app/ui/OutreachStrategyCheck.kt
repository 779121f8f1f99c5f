package app.ui

import kotlin.jvm.internal.AwS12S1010000_27_I1

/**
 * Enable check via the outreach density rule.
 *
 * Looks up the rule state for [scene], [nodeKey] and [outreachContent]; when the
 * rule is not hit, records "density check failed" and notifies the [handler]'s
 * miss callback. Invoked with a SignalContext; returns [Boolean].
 */
class OutreachStrategyCheck(
    val scene: String,
    val nodeKey: String,
    val outreachContent: String,
    val handler: SignalHandler
) : Function1<SignalContext, Boolean> {
    override fun invoke(context: SignalContext): Boolean {
        val ruleState = OutreachRules.findState(scene, nodeKey, outreachContent)
        val hitRule = RuleHitChecker.isHit(ruleState)

        val reason = if (!hitRule) "density check failed" else null
        // ruleState may be null; the record then holds a null outreach_strategy.
        val record = MapUtils.single(
            Pair("outreach_strategy", ruleState?.ruleStrategy)
        )
        context.record(reason, record)

        // The miss callback fires only on failure, after the record is written, and receives the
        // possibly null rule state.
        if (!hitRule) {
            // Notify the handler's miss callback when the density check fails.
            val miss = handler.onOutreachMiss
            val outreachKey = nodeKey
            OutreachHandlers.notify(miss, outreachKey, ruleState)
        }

        AwS12S1010000_27_I1(nodeKey, hitRule, 4)
        DebugReporter.report()
        return hitRule
    }
}
