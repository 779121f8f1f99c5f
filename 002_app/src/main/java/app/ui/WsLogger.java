/*
 * Logs websocket module messages through the error reporter, but only while reporting is enabled.
 * Each tag gets the prefix "WsModule - ", so the tag "conn" becomes "WsModule - conn". Errors are
 * reported at level 6 and info messages at level 4.
 */
package app.ui;

public final class WsLogger {
    public static final WsLogger instance;

    public static final void logError(String tag, String message) {
        if (ErrorReporter.enabled) {
            ErrorReporter.report(6, StringBuilderUtils.toString(StringBuilderUtils.create().append("WsModule - ").append(tag)), message);
        }
    }

    public static final void logInfo(String tag, String message) {
        if (ErrorReporter.enabled) {
            ErrorReporter.report(4, StringBuilderUtils.toString(StringBuilderUtils.create().append("WsModule - ").append(tag)), message);
        }
    }

    static {
        // The single shared instance is created when the class loads.
        WsLogger wsLogger = new WsLogger();
        instance = wsLogger;
    }
}
