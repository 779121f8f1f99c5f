/*
 * Lifecycle listener whose enter and exit callbacks only read the current log level.
 */
package app.ui;

public final class NoOpListenerA implements LifecycleListener4 {
    @Override
    public final void onEnter() {
        int i = LogConfig.logLevel;
    }

    @Override
    public final void onExit() {
        int i = LogConfig.logLevel;
    }
}
