/*
 * The single operation for moving a state machine to the state with the given id. BaseStateMachine
 * implements it.
 */
package app.ui;

public interface StateSwitcher<DATA, T extends ViewState2<DATA>> {

    void transitionToState(int toState);

}
