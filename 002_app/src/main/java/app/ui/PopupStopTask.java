package app.ui;

import com.bytedance.poplayer.core.PopupManager;

/**
 * Runnable that stops the PopupManager, wrapped in trace sections and the exception filter.
 */
public final class PopupStopTask implements Runnable {

    public static final PopupStopTask INSTANCE = new PopupStopTask();

    @Override
    public void run() {
        // Exceptions the filter reports as handled are swallowed, so the trace section still ends;
        // all others propagate.
        TraceLogger.begin("PopupManager@9e7f.stop$2");
        try {
            PopupManager.stopInternal();
        } catch (Throwable t) {
            if (!ExceptionFilter.isHandled(t)) {
                throw t;
            }
        }
        TraceLogger.end("PopupManager@9e7f.stop$2");
    }
}
