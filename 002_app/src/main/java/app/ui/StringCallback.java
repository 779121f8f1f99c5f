package app.ui;

/**
 * Callback that receives a single string message identifier.
 */
public interface StringCallback {
    void onMessage(String messageId);
}
