/*
 * Callback that receives a message as three int codes and a String payload.
 */
package app.ui;

public interface MessageListener4 {
    void onMessageReceived(int what, int arg1, int arg2, String message);
}
