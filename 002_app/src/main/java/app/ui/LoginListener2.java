package app.ui;

/**
 * Listener notified when the login hook chain starts and ends.
 */
public interface LoginListener2 {
    /**
     * Called by notifyStart.
     */
    void onStart();

    /**
     * Called when notifyNext finds no step left, or when notifyEnd is called directly.
     */
    void onEnd();
}
