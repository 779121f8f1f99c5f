/*
 * A condition that holds only when the plan state's current state is one of the states given to
 * the constructor; a failed check reports NOT_IN_TARGET_STATES.
 */
package app.ui

import com.ss.android.ugc.aweme.zerorating.internal.state.State

/**
 * 当前状态需处于特定集合中才触发。
 */
class StateRestrictedCondition(
    private vararg val targetStates: State,
) : Condition(ConditionViolation.NOT_IN_TARGET_STATES) {

    override fun check(): Boolean {
        val current = PlanStateHolder.planState.currentState()
        return current in targetStates
    }

    companion object {
        val targetStatesLazy = lazy { StateRestrictedCondition() }

        val otherTargetStatesLazy = lazy { StateRestrictedCondition() }
    }
}
