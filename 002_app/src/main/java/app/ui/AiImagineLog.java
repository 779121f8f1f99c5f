/*
 * Static helpers that send info, warning and error messages through Logger11 under the shared
 * AiImagineLogger scene.
 */
package app.ui;

public final class AiImagineLog {
    public static final int defaultLevel = 0;

    public static void logInfo(String str, String str2) {
        Logger11.info(AiImagineLogger.INSTANCE, str, str2);
    }

    public static void logWarn(String str, String str2) {
        Logger11.warn(AiImagineLogger.INSTANCE, str, str2);
    }

    /**
     * A null throwable falls back to the plain error call, so callers may pass null when there is
     * no exception.
     */
    public static void logError(String str, String str2, Throwable th) {
        if (th != null) {
            Logger11.errorWithThrowable(AiImagineLogger.INSTANCE, str, str2, th);
        } else {
            Logger11.error(AiImagineLogger.INSTANCE, str, str2);
        }
    }
}
