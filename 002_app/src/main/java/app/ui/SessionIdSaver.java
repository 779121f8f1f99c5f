/*
 * Shared singleton runnable that writes AppLog's current session id to storage under a fixed key.
 */
package app.ui;

import com.bytedance.applog.AppLog;

public final class SessionIdSaver implements Runnable {
    public static final SessionIdSaver INSTANCE = new SessionIdSaver();

    @Override
    public final void run() {
        TraceLogger.begin("BSRDropFrameHandler@fa9.endScroll$8");
        try {
            StorageManager manager = StorageManager.getInstance();
            String sessionId = AppLog.getSessionId();
            manager.storeString("last_app_session_for_scroll_drop_frame", sessionId);
        } catch (Throwable th) {
            // A throwable that the filter handles is swallowed and the trace closes normally; an
            // unhandled one is rethrown before TraceLogger.end runs.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("BSRDropFrameHandler@fa9.endScroll$8");
    }
}
