package app.ui;

/**
 * Supplies a flow of results for the given session.
 */
public interface AsyncActionSource extends Port {
    /**
     * Returns the results flow, driven by the given session.
     */
    Flow<DetectionResult2> openAction(DetectionSession stateFlow);
}
