/*
 * Immutable holder for one PaymentData3, the type GlobalState keeps as currentState.
 */
package app.ui;

public final class StateHolder16 {
    public final PaymentData3 state;

    public StateHolder16(PaymentData3 state) {
        this.state = state;
    }
}
