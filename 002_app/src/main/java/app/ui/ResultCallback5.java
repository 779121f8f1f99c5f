/*
 * Callback with success, plain failure, and an error carrying a code, message and fallback flag.
 */
package app.ui;

public interface ResultCallback5 {
    void onError(int result, String message, boolean triggerFallback);

    void onFailed();

    void onSuccess();
}
