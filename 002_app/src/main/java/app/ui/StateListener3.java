/*
 * Callback set for a task's lifecycle: start, stop, success and failure.
 */
package app.ui;

public interface StateListener3 {
    void onStart();

    void onStop();

    void onSuccess();

    void onFailure();
}
