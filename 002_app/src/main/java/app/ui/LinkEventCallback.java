/*
 * Callback for string-keyed permission checks and for command and message results that carry codes
 * and messages.
 */
package app.ui;

public interface LinkEventCallback {
    boolean hasPermission(String str);

    void onCommandResult(int requestId, int code, CommandResult result, String message);

    void onMessageResult(int code, String roomId, LayoutCheckCallback callback, String message);
}
