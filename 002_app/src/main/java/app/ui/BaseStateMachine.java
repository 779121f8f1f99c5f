/*
 * Keeps registered view states keyed by state id and switches between them. It destroys the old
 * state before initialising the new one with the shared data and the old state's id. reset
 * destroys the current state and clears data, so transitions do nothing until data is set again.
 */
package app.ui;

import android.util.SparseArray;

public class BaseStateMachine<DATA, T extends ViewState2<DATA>> implements StateSwitcher<DATA,
        T> {

    public final SparseArray<T> viewStates = new SparseArray<>();
    public boolean initialized;
    public T currentState;
    public DATA data;


    @Override
    public final void transitionToState(int toState) {
        DATA d = data;
        if (d != null) {
            T viewState = viewStates.get(toState);
            T currentViewState = currentState;
            // -2 stands for no current state, so any registered target is entered. For example,
            // from state 0 a call with 2 destroys state 0 and then calls init(data, 0) on state 2.
            int currentState = currentViewState != null ? currentViewState.getState() : -2;
            if (currentState != toState && viewState != null) {
                if (currentViewState != null) {
                    currentViewState.destroy();
                }

                PaymentLogger.log("transToState from state = "
                        + (this.currentState == null ? null : this.currentState.getState())
                        + ", to state = " + toState);
                T cur = this.currentState;
                viewState.init(d, cur == null ? null : cur.getState());
                this.currentState = viewState;
            }
        }
    }

    public final void reset() {
        initialized = false;
        if (currentState != null) {
            currentState.destroy();
        }
        currentState = null;
        data = null;
    }
}
