package app.ui;

/**
 * Drops every report, for callers that need a monitor but send no events.
 */
public final class NoopModelReporter implements InferenceMonitor {
    @Override
    public void reportError(LangError error) {
        // Intentionally empty implementation
    }

    @Override
    public void reportSuccess(PerfInfo info) {
        // Intentionally empty implementation
    }
}
