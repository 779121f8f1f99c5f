/*
 * Callbacks that report when a cancel request starts, when it succeeds, and when it fails, with
 * the error that caused the failure.
 */
package app.ui;

public interface CancelCallback {
    void onCancelError(Throwable th);

    void onCancelRequest();

    void onCancelSuccess();
}
