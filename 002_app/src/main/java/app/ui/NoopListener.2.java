package app.ui;

/**
 * Lifecycle listener that ignores both start and stop. It fits where a listener is required but no
 * work is needed.
 */
public final class NoopListener implements CardLifecycleListener {
    @Override
    public final void onStop() {
    }

    @Override
    public final void onStart() {
    }
}
