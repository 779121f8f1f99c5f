/*
 * Listener interface whose single callback, onMessage, receives a String message.
 */
package app.ui;

public interface MessageListener9 {
    void onMessage(String msg);
}
