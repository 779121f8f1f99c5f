/*
 * Holds two flows, state and pendingState, and StateFlowFactory starts each one at null.
 */
package app.ui;

public final class StateHolder13 {
    public final MutableValueFlow state;
    public final MutableValueFlow pendingState;

    public StateHolder13() {
        this.state = StateFlowFactory.create(null);
        this.pendingState = StateFlowFactory.create(null);
    }
}
