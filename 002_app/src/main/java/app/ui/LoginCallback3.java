package app.ui;

/**
 * Callback invoked when a login hook step has finished.
 */
public interface LoginCallback3 {
    /**
     * Called when the step's work is done; the implementations shown either resume a coroutine or
     * advance the hook chain.
     */
    void onFinished();
}
