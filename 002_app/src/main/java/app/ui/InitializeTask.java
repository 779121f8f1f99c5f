/*
 * Runnable whose run only opens and closes a trace section for initialization.
 */
package app.ui;

public final class InitializeTask implements Runnable {
    @Override
    public final void run() {
        TraceLogger.begin("AGameScriptLoader@1397.initialize$1L");
        TraceLogger.end("AGameScriptLoader@1397.initialize$1L");
    }
}
