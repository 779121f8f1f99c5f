/*
 * Holds one shared NoOpFlowListener for callers that need a listener but ignore its events.
 */
package app.ui;

public final class FlowListeners {
    public static final FlowListeners INSTANCE = new FlowListeners();
    public static final NoOpFlowListener noOp = new NoOpFlowListener();
}
