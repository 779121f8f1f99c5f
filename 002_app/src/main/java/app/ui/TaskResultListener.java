/*
 * Callbacks for a task's completion, its error and its boolean result.
 */
package app.ui;

public interface TaskResultListener {
    void onComplete();

    void onError(Throwable th);

    void onResult(boolean z);
}
