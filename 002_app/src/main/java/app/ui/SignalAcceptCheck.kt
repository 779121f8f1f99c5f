/*
 * Decides whether a signal reaches a node, records the decision in the SignalContext and, on
 * acceptance, updates the node's slot flags in ConditionData. A signal aimed at this node through
 * its "nodeKeys" parameter is accepted at once. Any other signal must match the expected source,
 * share at least one timing with the node's outreach timings and pass the handler's optional
 * enable check.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.banner.ConditionData

/**
 * Checks whether an incoming signal should be accepted for a node.
 *
 * Invoked with ([SignalContext], signal). Returns `true` when the signal
 * should be delivered to the node, `false` otherwise.
 */
class SignalAcceptCheck(
    val nodeKey: String,
    val conditionData: ConditionData,
    val extraParams: Map<String, Any?>?,
    val signalHandler: SignalHandler,
    query: String
) : Function2<SignalContext, Any?, Boolean> {
    override fun invoke(context: SignalContext, signalArg: Any?): Boolean {
        // An argument that is not a Signal counts as no signal: the check passes and nothing is
        // recorded.
        val signal = signalArg as? Signal
        // Without a signal this check passes.
        var accepted = true

        if (signal != null) {
            val nodeKey = nodeKey
            val conditionData = conditionData
            val extras = extraParams
            val enableSignalCheck = signalHandler.enableSignalCheck

            // The "timingList" parameter wins when it is a List; otherwise the single value from
            // timings() is wrapped in a list.
            val timings = signal.getParameter("timingList") as? List<*>
                ?: CollectionUtils.listOf(signal.timings())

            val conditions = signal.getParameter("conditions") as? Map<*, *>
                ?: signal.getParameters()

            val source = signal.getSource()

            val signalNodeKeys = signal.getParameter("nodeKeys") as? List<*>
            // A targeted signal skips the source and timing checks, so the decision stays null and
            // accepted stays true.
            val isTargetedToThisNode = signalNodeKeys?.contains(nodeKey) == true

            val decision = if (isTargetedToThisNode) {
                null
            } else {
                val extraSource = extras?.get("fcp_signal_source") as? String
                // && binds tighter than ||. With no configured source, only "outreach" matches.
                // With a configured source, only an equal source matches. For example, configured
                // "x" with incoming "x" matches, but configured "x" with incoming "outreach" does
                // not.
                val sourceMatches = extraSource == null && source == "outreach" || extraSource == source
                if (!sourceMatches) {
                    MismatchLog(nodeKey, extraSource, source)
                    DebugReporter.report()
                    accepted = false
                    "don't handle signal"
                } else {
                    // Null outreach timings become an empty list, so such a node rejects every
                    // untargeted signal.
                    val hasOverlap = ListUtils2.intersect(
                        conditionData.outreachTimings ?: emptyList<Any>(),
                        ListUtils2.toSet(timings)
                    ).isNotEmpty()
                    val timingOk = if (!hasOverlap) {
                        false
                    } else {
                        val enabler = enableSignalCheck
                        // Without an enable check, a timing overlap alone is enough.
                        enabler?.invoke(signal, nodeKey) ?: true
                    }
                    accepted = timingOk
                    if (!timingOk) {
                        "don't handle signal".also {
                            // A timing rejection is recorded here and again by the final record
                            // below.
                            context.record(
                                it,
                                MapUtils2.build(
                                    Pair("incoming_signal", timings),
                                    Pair("is_accepted", false)
                                )
                            )
                        }
                    }
                    AcceptLog(nodeKey, hasOverlap, timingOk, accepted)
                    DebugReporter.report()
                    if (timingOk) null else "don't handle signal"
                }
            }

            // The result record reads the signal's timing list again.
            val timingOverride = signal.getParameter("timingList") as? List<*>
                ?: CollectionUtils.listOf(signal.timings())

            // Every Signal produces this record, holding the decision reason, or null, and whether
            // it was accepted.
            context.record(
                decision,
                MapUtils2.build(
                    Pair("incoming_signal", timingOverride),
                    Pair("is_accepted", accepted)
                )
            )

            if (accepted) {
                // Slot and display availability follow the remaining slot consumptions.
                val itemSlots = conditionData.slotConsumeTimes
                // slotConsumeTimes 3 sets canApplySlot and canApplyDisplay to true; 0 sets both to
                // false. ActiveCheck reads canApplySlot from this same ConditionData.
                conditionData.canApplySlot = itemSlots > 0
                val applySlot = conditionData.canApplySlot
                conditionData.canApplyDisplay = applySlot

                CollectionUtils.listOf(signal.timings())
                signal.getSource()
            }
        }

        return accepted
    }
}
