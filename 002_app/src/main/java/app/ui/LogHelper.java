/*
 * Routes debug and info messages through a static LogService, throwing IllegalStateException when
 * none has been assigned and logging a null message as an empty string.
 */
package app.ui;

/** Static access to the log service; the service must be set before anything is logged. */
public final class LogHelper {

    /**
     * Must be assigned before either method runs; nothing in this class sets or clears it.
     */
    public static LogService logService;

    public static final void logDebug(String tag, String msg) {
        // Read once into a local, so the null check and the call use the same instance even if the
        // field is reassigned in between.
        LogService service = logService;
        if (service == null) {
            throw new IllegalStateException("Log service not initialized");
        }
        String value = msg;
        if (msg == null) {
            value = "";
        }
        service.d(tag, value);
    }

    public static final void logInfo(String msg) {
        LogService service = logService;
        if (service == null) {
            throw new IllegalStateException("Log service not initialized");
        }
        String value = msg;
        if (msg == null) {
            value = "";
        }
        service.i(value);
    }
}
