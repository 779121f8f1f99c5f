/*
 * Shared singleton LogSink2 whose onLog discards every level and message.
 */
package app.ui;

public final class NoopLogListener implements LogSink2 {
    public static final NoopLogListener INSTANCE = new NoopLogListener();

    @Override
    public final void onLog(int i, String str) {
    }
}
