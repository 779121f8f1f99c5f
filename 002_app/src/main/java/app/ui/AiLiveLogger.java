/*
 * Hands each caller tag and message to the shared logger under one fixed module tag, at info,
 * debug or warn level.
 */
package app.ui;

public final class AiLiveLogger {
    public static final int DEFAULT_LEVEL = 0;

    public static void logInfo(String tag, String msg) {
        Logger11.info(LogTag5.TAG, tag, msg);
    }
    public static void logDebug(String tag, String msg) {
        Logger11.debug(LogTag5.TAG, tag, msg);
    }
    public static void logWarn(String tag, String msg) {
        Logger11.warn(LogTag5.TAG, tag, msg);
    }
}
