/*
 * Keeps a current state and a table from each state to the actions it accepts and the state each
 * action leads to. addTransitions fills the table, and dispatch then looks up the current state
 * and action. On a match it logs, publishes a Transition2 through transitionSubject (also wrapped
 * as stateObservable for observers), and moves to the target state. Otherwise it only logs and
 * leaves the state as it is. The machine starts in LayoutMachineState.DISABLED.
 */
package app.ui;

import java.util.HashMap;
import java.util.List;

/**
 * 状态机，按动作在状态之间切换
 */
public final class StateMachine<STATE extends StateType, ACTION extends ActionType13> {

    public static final int INITIAL_FLAG = 0;

    public STATE currentState;
    public final EventSubject<Transition2<STATE, ACTION>> transitionSubject;
    public final ObservableWrapper stateObservable;
    /**
     * Outer key is the source state, inner key is the action, and the value is the target state.
     */
    public final HashMap<STATE, HashMap<ACTION, STATE>> transitionTable;

    public StateMachine() {
        super();
        // The start state is fixed to DISABLED whatever the generic STATE type is, so transitions
        // must be registered from DISABLED to leave it.
        this.currentState = (STATE) LayoutMachineState.DISABLED;
        this.transitionSubject = new EventSubject<>();
        this.stateObservable = new ObservableWrapper(this.transitionSubject);
        this.transitionTable = new HashMap<>();
    }

    /**
     * 推进状态机
     *
     * @param action
     * @param params
     */
    public final void dispatch(LayoutEvent action, Object params) {
        // A state with no registered transitions gives null here, and that leads to the
        // no-transition branch.
        HashMap<ACTION, STATE> actions = this.transitionTable.get(this.currentState);
        STATE next = actions == null ? null : actions.get(action);
        if (next != null) {
            Logger40.log("StateMachine", StringBuilderUtils.build(StringBuilderUtils.create()
                    .append("Transitioning from [")
                    .append(this.currentState)
                    .append("] to [")
                    .append(next)
                    .append("] by action ")
                    .append(action)
                    .append(" params: ")
                    .append(params)));
            // The event is emitted before currentState changes, so during onNext the field still
            // holds the old state, which matches the transition's from value.
            this.transitionSubject.onNext(new Transition2<>(this.currentState, next, action, params));
            this.currentState = next;
        } else {
            // no valid action
            Logger40.log("StateMachine", StringBuilderUtils.build(StringBuilderUtils.create()
                    .append("No transition from [")
                    .append(this.currentState)
                    .append("] by action ")
                    .append(action)));
        }

    }

    /**
     * Maps every action in the list from oldState to newState. For example, registering [a, b]
     * from DISABLED to S and then dispatching a moves DISABLED to S. Registering the same action
     * from the same state again overwrites its earlier target.
     */
    public final void addTransitions(LayoutMachineState oldState, LayoutMachineState newState, List action) {

        HashMap<ACTION, STATE> actions = this.transitionTable.get(oldState);
        // Reuses the existing inner map, so the new actions are merged with those already
        // registered for oldState.
        if (actions == null) {
            actions = new HashMap<>();
        }

        // An empty list still stores an empty map for oldState, and every dispatch from that state
        // will then log no transition.
        for (Object item : action) {
            actions.put((ACTION) item, (STATE) newState);
        }

        ((HashMap) this.transitionTable).put(oldState, actions);
    }
}
