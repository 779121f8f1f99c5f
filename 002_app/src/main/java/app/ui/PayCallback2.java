/*
 * Callbacks for a payment run: start, loading changes, failure, result and end.
 */
package app.ui;

public interface PayCallback2 {
    void end();

    void onFail(int code, String message, boolean retry);

    void onLoadingChanged(boolean loading);

    void onResult(boolean success);

    void onStart();
}
