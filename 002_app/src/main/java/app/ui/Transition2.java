/*
 * Immutable record of one state change: source, target, the triggering action and its parameters.
 */
package app.ui;

/**
 * 状态机的一次状态切换
 */
public final class Transition2<STATE extends StateType, ACTION extends ActionType13> {

    public final STATE from;
    public final STATE to;
    public final ACTION action;
    public final Object params;

    /**
     * from holds the state before the change and to holds the state after it.
     */
    public Transition2(StateType oldState, StateType newState, LayoutEvent action, Object params) {
        super();
        this.from = (STATE) oldState;
        this.to = (STATE) newState;
        this.action = (ACTION) action;
        this.params = params;
    }
}
