/*
 * Generic state machine that holds states keyed by int id, the current state, and the data passed
 * to each state when it is entered.
 */
package app.ui;

import android.util.SparseArray;

public class StateMachine2<DATA, T extends ViewStateNode<DATA>> implements StateTransitioner<DATA, T> {
    public T currentState;
    public DATA data;
    public boolean active;
    public final SparseArray<T> states = new SparseArray<>();

    /**
     * Destroys the current state and clears the data, so later transitionTo calls do nothing until
     * data is set again.
     */
    public final void reset() {
        this.active = false;
        T t = this.currentState;
        if (t != null) {
            t.destroy();
        }
        this.currentState = null;
        this.data = null;
    }

    @Override
    public final void transitionTo(int i) {
        // No transition is possible while data is null.
        DATA data2 = this.data;
        if (data2 != null) {
            ViewStateNode<DATA> nextState = this.states.get(i);
            T t = this.currentState;
            // -2 stands for "no current state"
            if ((t != null ? t.getState() : -2) != i && nextState != null) {
                T t2 = this.currentState;
                if (t2 != null) {
                    // The old state is destroyed before the new one is entered.
                    t2.destroy();
                }
                PaymentLogger logger = PaymentLogger.INSTANCE;
                StringBuilder append = StringBuilderUtils.newBuilder().append("transToState from state = ");
                T t3 = this.currentState;
                logger.getClass();
                PaymentLogger.log(StringBuilderUtils.finish(append.append(t3 != null ? Integer.valueOf(t3.getState()) : null).append(", to state = ").append(i)));
                T t4 = this.currentState;
                // onEnter gets the previous id, or null on the first entry. currentState is
                // replaced only after onEnter returns, so during onEnter the machine still reports
                // the old state.
                nextState.onEnter(data2, t4 != null ? Integer.valueOf(t4.getState()) : null);
                this.currentState = (T) nextState;
            }
        }
    }
}
