/*
 * Writes one info-level line naming a sensitive API action and its parameters to the default
 * logger.
 */
package app.ui;

public final class SensitiveApiManager {
    public static final int DEFAULT_FLAG = 0;

    public static void logSensitiveApiCall(String actionName, String params) {
        Logger.getDefault().i(StringBuilderUtils.release(StringBuilderUtils.obtain().append("SensitiveApiManagement: call SensitiveApiAction: actionName: ").append(actionName).append(", params: ").append(params)));
    }
}
