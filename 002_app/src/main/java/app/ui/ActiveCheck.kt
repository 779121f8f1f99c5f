package app.ui

import com.ss.android.ugc.aweme.feed.model.banner.ConditionData
import kotlin.jvm.internal.AwS12S1010000_27_I1

/**
 * Active check of a node: passes while the condition data can still apply a slot.
 *
 * Invoked with a SignalContext; returns [Boolean] (true if the item can apply a slot).
 */
class ActiveCheck(
    val conditionData: ConditionData,
    scene: String,
    val nodeKey: String
) : Function1<SignalContext, Boolean> {
    override fun invoke(context: SignalContext): Boolean {
        // This reads the flag SignalAcceptCheck derives from slotConsumeTimes, so the check fails
        // until an accepted signal sets it.
        val isActive = conditionData.canApplySlot

        val reason = if (!isActive) "active check failed" else null
        val record = MapUtils2.build(
            Pair("biz_active", isActive),
            Pair("can_apply_slot", conditionData.canApplySlot)
        )
        // A null reason marks a pass; the record is written either way.
        context.record(reason, record)

        AwS12S1010000_27_I1(nodeKey, isActive, 3)
        DebugReporter.report()

        return isActive
    }
}
