package app.ui

import java.util.Collections
import kotlin.jvm.internal.AFwS159S0000000_34_I1

class LifecycleStateMachine(
    @JvmField val onBind: () -> Unit,
    @JvmField val onBindView: () -> Unit,
    @JvmField val onSelected: () -> Unit,
    @JvmField val onResume: () -> Unit,
    @JvmField val onPaused: () -> Unit,
    @JvmField val onUnselected: () -> Unit,
    @JvmField val onUnbind: () -> Unit,
    @JvmField val nextStateProvider: () -> Int
) {

    @JvmField
    var currentState: Int = LiveWidgetState.INITIALIZING.getState()
    @JvmField
    var isBound: Boolean = false
    @JvmField
    var isDispatching: Boolean = false

    constructor() : this(
        AFwS159S0000000_34_I1.`get$arr$`(341),
        AFwS159S0000000_34_I1.`get$arr$`(342),
        AFwS159S0000000_34_I1.`get$arr$`(343),
        AFwS159S0000000_34_I1.`get$arr$`(344),
        AFwS159S0000000_34_I1.`get$arr$`(345),
        AFwS159S0000000_34_I1.`get$arr$`(346),
        AFwS159S0000000_34_I1.`get$arr$`(347),
        AFwS159S0000000_34_I1.`get$arr$`(348)
    )

    // Walks through the intermediate states towards the target, then asks the provider
    // for the next target until it matches the current state. Re-entrant calls are ignored.
    fun transitionTo(targetState: Int) {
        if (isDispatching) {
            return
        }
        if (currentState == targetState) {
            return
        }
        try {
            isDispatching = true
            var nextState = targetState
            while (currentState != nextState) {
                val path = getTransitionStates(nextState)
                if (path.isEmpty()) {
                    return
                }

                for (step in path) {
                    dispatch(step)
                    currentState = step

                    if (step == LiveWidgetState.BIND.getState()) {
                        isBound = true
                    } else if (step == LiveWidgetState.UNBIND.getState()) {
                        isBound = false
                    }
                }

                val resolvedNextState = nextStateProvider()
                if (resolvedNextState == currentState) {
                    return
                }
                nextState = resolvedNextState
            }
        } finally {
            isDispatching = false
        }
    }

    // Forward states run from BIND up to the target while unbound; backward states are entered directly.
    fun getTransitionStates(target: Int): List<Int> {
        if (currentState == target) {
            return EmptyList
        }

        if (target != LiveWidgetState.BIND.getState() && 
            target != LiveWidgetState.BIND_VIEW.getState() &&
            target != LiveWidgetState.SELECTED.getState() && 
            target != LiveWidgetState.RESUME.getState()) {
            if (target == LiveWidgetState.PAUSE.getState() || 
                target == LiveWidgetState.UNSELECTED.getState() || 
                target == LiveWidgetState.UNBIND.getState()) {
                return Collections.singletonList(target)
            }
            return EmptyList
        } else {
            if (!isBound) {
                return ListUtils3.toList(LiveWidgetState.BIND.getState()..target)
            }

            if (target == LiveWidgetState.BIND.getState()) {
                return EmptyList
            }

            return Collections.singletonList(target)
        }
    }

    fun dispatch(state: Int) {
        if (state == LiveWidgetState.BIND.getState()) {
            onBind()
        } else if (state == LiveWidgetState.BIND_VIEW.getState()) {
            onBindView()
        } else if (state == LiveWidgetState.SELECTED.getState()) {
            onSelected()
        } else if (state == LiveWidgetState.RESUME.getState()) {
            onResume()
        } else if (state == LiveWidgetState.PAUSE.getState()) {
            onPaused()
        } else if (state == LiveWidgetState.UNSELECTED.getState()) {
            onUnselected()
        } else if (state == LiveWidgetState.UNBIND.getState()) {
            onUnbind()
        }
    }
}
