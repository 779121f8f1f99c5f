package app.ui

import kotlin.jvm.internal.AwS12S1010000_27_I1

/**
 * Priority-list membership check (enable check).
 *
 * Invoked with a SignalContext; returns [Boolean] indicating presence in the priority list.
 */
class PriorityListCheck(
    val handler: SignalHandler,
    val nodeKey: String,
    unused: String
) : Function1<SignalContext, Boolean> {
    override fun invoke(context: SignalContext): Boolean {
        // The check passes only when the node's key is inside the priority list.
        val priorityList = handler.priorityData?.priorityList
        // A missing priorityData or priorityList counts as not present, so the check fails.
        val inPriorityList = priorityList?.contains(nodeKey) == true

        val reason = if (inPriorityList) null else "check enable failed"
        val record = MapUtils.single(Pair("in_priority_list", inPriorityList))
        // A null reason marks a pass; the record is written on both outcomes.
        context.record(reason, record)

        AwS12S1010000_27_I1(nodeKey, inPriorityList, 5)
        DebugReporter.report()

        return inPriorityList
    }
}
